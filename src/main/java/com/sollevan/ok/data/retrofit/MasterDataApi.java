package com.sollevan.ok.data.retrofit;

import b.WGR_2;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.GetRefreshTokenRequest;
import com.sollevan.ok.domain.entities.GetjwtTokenAfterUpdateRequest;
import com.sollevan.ok.domain.entities.card.CustomerCardInfo;
import com.sollevan.ok.domain.entities.webapiresponse.ActivateContactResponse;
import com.sollevan.ok.domain.entities.webapiresponse.BranchesResponse;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.EducationRespons;
import com.sollevan.ok.domain.entities.webapiresponse.EventsTradingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ExistContactResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerPeresentResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetRefreshTokenResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetStaticImageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetjwtTokenAfterUpdateResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JobRespons;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureFavoriteResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureMediaResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.domain.entities.webapiresponse.LoginResponse;
import com.sollevan.ok.domain.entities.webapiresponse.MaxFileSizeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NearCityRespons;
import com.sollevan.ok.domain.entities.webapiresponse.NotifyActivitisResponse;
import com.sollevan.ok.domain.entities.webapiresponse.OtpStep1Response;
import com.sollevan.ok.domain.entities.webapiresponse.PresentedMemberResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.VersionControlRespons;
import com.sollevan.ok.domain.entities.webapiresponse.WorkingHourResponse;
import com.sollevan.ok.domain.entities.webapiresponse.card.CardListBankResponse;
import com.sollevan.ok.domain.entities.webapiresponse.card.CreateCardRespons;
import com.sollevan.ok.domain.entities.webapiresponse.card.DeleteCardRespons;

import et.JAZ_2;

import fx.NZV_2;
import fx.SUU_2;

/**
 * Each method maps one server path to one typed response and sends its argument as the request
 * body. Most methods take the raw body type JAZ_2, so the caller builds the payload, and the shape
 * it sends must match what the server expects for that path.
 */
public interface


MasterDataApi {
    /**
     * Some paths here start with "/" and others do not. Under standard relative URL resolution, a
     * leading slash resolves from the host root, while a path without it is appended to the base
     * URL's path. Keep each path exactly as written, or the request may go to a different address.
     */
    @SUU_2("MasterData/iCRMGetContactInfo")
    WGR_2<ContactInfoResponse> iCRMGetContactInfo(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetVersionNoApp")
    WGR_2<VersionControlRespons> getVersionNoApp(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/ListEducationCode")
    WGR_2<EducationRespons> listEducationCode(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/GetCategoryJobs")
    WGR_2<JobRespons> listJobCode(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/GetNearestCity")
    WGR_2<NearCityRespons> getNearestCity(@NZV_2 JAZ_2 body);

    /**
     * This path keeps a trailing slash. The server may treat it as a distinct route, so do not
     * trim it. This is one of the few methods that takes a typed request object instead of a raw
     * body.
     */
    @SUU_2("/MasterData/GetCity/")
    WGR_2<CityResponse> getCity(@NZV_2 CityRequest cityRequest);

    /**
     * Password login and the OTP login below both return LoginResponse, so any code that handles
     * that response serves both flows.
     */
    @SUU_2("MasterData/iCRMLogin")
    WGR_2<LoginResponse> iCRMLogin(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/icrmSignUpContact")
    WGR_2<BaseServerResponse> icrmSignUpContact(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/icrmActivationContact")
    WGR_2<ActivateContactResponse> icrmActivationContact(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/icrmResendVerificationCode")
    WGR_2<BaseServerResponse> icrmResendVerificationCode(@NZV_2 JAZ_2 body);

    /**
     * This is another path with a trailing slash; keep it as written.
     */
    @SUU_2("/MasterData/icrmUpdateUser/")
    WGR_2<BaseServerResponse> updateUser(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/icrmPasswordRecovery")
    WGR_2<BaseServerResponse> icrmPasswordRecovery(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/icrmChangePassword")
    WGR_2<BaseServerResponse> icrmChangePassword(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/GetTimeSpan")
    WGR_2<ServerResponse> getTimeSpan(@NZV_2 JAZ_2 body);


    @SUU_2("/MasterData/GetMaxSizeFile")
    WGR_2<MaxFileSizeResponse> getMaxSizeFile(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/GetStaticImage")
    WGR_2<GetStaticImageResponse> getStaticImage(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/WelriTiaList/")
    WGR_2<JointVentureResponse> welriTiaList(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/SelectedPersonEventsTrading")
    WGR_2<EventsTradingResponse> selectedPersonEventsTrading(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetNotificationActivites")
    WGR_2<NotifyActivitisResponse> getNotificationActivites(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetCustomerFavorites")
    WGR_2<JointVentureFavoriteResponse> getCustomerFavorites(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetJVbranchesByJVid")
    WGR_2<BranchesResponse> getJVbranchesByJVid(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetWelritiaWeeklySchedule")
    WGR_2<WorkingHourResponse> getWelritiaWeeklySchedule(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetJointVentureMedia")
    WGR_2<JointVentureMediaResponse> getJointVentureMedia(@NZV_2 JAZ_2 body);

    //otp--------------->
    @SUU_2("/MasterData/LoginOTPStep1")
    WGR_2<OtpStep1Response> loginOTPStep1(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/LoginOTPStep2")
    WGR_2<LoginResponse> loginOTPStep2(@NZV_2 JAZ_2 body);

    /**
     * The refresh call takes a typed request rather than a raw body. Changing
     * GetRefreshTokenRequest changes the body sent here.
     */
    @SUU_2("/MasterData/GetRefreshToken")
    WGR_2<GetRefreshTokenResponse> getRefreshToken(@NZV_2 GetRefreshTokenRequest body);

    /**
     * Unlike the rest of this interface, this path is under "/Master/" and nests the step name, so
     * it does not follow the "MasterData/Name" pattern. Keep it verbatim.
     */
    @SUU_2("/Master/MasterData/LoginOTPStep2Data/GetjwtTokenAfterUpdate")
    WGR_2<GetjwtTokenAfterUpdateResponse> getjwtTokenAfterUpdate(@NZV_2 GetjwtTokenAfterUpdateRequest body);

    @SUU_2("MasterData/GetCreditCardList")
    WGR_2<CardListBankResponse> getCreditCardList(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/CreateCreditCard")
    WGR_2<CreateCardRespons> createCreditCard(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/DeleteCreditCard")
    WGR_2<DeleteCardRespons> deleteCreditCard(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/AllocationCard")
    WGR_2<BaseServerResponse> allocationCard(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetCustomerCardList")
    WGR_2<CustomerCardInfo> getCustomerCardList(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/CardMissing")
    WGR_2<BaseServerResponse> cardMissing(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/GetAccountListByName")
    WGR_2<JointVentureSearchResponse> getAccountListByName(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/ExistContact")
    WGR_2<ExistContactResponse> getExistContact(@NZV_2 JAZ_2 body);

    /**
     * Email verification is two calls. Step 1 and step 2 both return only the base response, so
     * success must be read from that response.
     */
    @SUU_2("/MasterData/EmailVerificationStep1")
    WGR_2<BaseServerResponse> emailVerificationStep1(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/EmailVerificationStep2")
    WGR_2<BaseServerResponse> emailVerificationStep2(@NZV_2 JAZ_2 body);

    /**
     * The Java name differs from the path. This is step 1 of updating the primary mobile number,
     * and the next method is step 2.
     */
    @SUU_2("MasterData/UpdateContactPrimaryMobileStep1")
    WGR_2<BaseServerResponse> changePhoneNumber(@NZV_2 JAZ_2 body);

    @SUU_2("MasterData/UpdateContactPrimaryMobileStep2")
    WGR_2<BaseServerResponse> VerifyChangePhoneNumberCode(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/GetCustomerPeresentInfo")
    WGR_2<GetCustomerPeresentResponse> getCustomerPeresentInfo(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/GetCustomerPresentedMembers")
    WGR_2<PresentedMemberResponse> getCustomerPresentedMembers(@NZV_2 JAZ_2 body);

    @SUU_2("/MasterData/AddContactPresenterInfo")
    WGR_2<BaseServerResponse> addContactPresenterInfo(@NZV_2 JAZ_2 body);
}
