package com.sollevan.ok.interfaces.retrofit;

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
 * Master Web api services List
 */
public interface MasterDataApi {

    /**
     * Paths here are mixed: some start with "/" and some do not, and a few end with "/". Keep each
     * one exactly as it is, because with a base URL a leading "/" resolves from the host root
     * instead of after the base path.
     */
    @SUU_2("MasterData/iCRMGetContactInfo")
    WGR_2<ContactInfoResponse> iCRMGetContactInfo(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/iCRMLogin")
    WGR_2<LoginResponse> iCRMLogin(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/icrmActivationContact")
    WGR_2<ActivateContactResponse> icrmActivationContact(@NZV_2 JAZ_2 jsonBody);

    /**
     * Leading "/" here, unlike the iCRM calls above, so this path resolves differently against the
     * base URL.
     */
    @SUU_2("/MasterData/GetStaticImage")
    WGR_2<GetStaticImageResponse> getStaticImage(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/icrmResendVerificationCode")
    WGR_2<BaseServerResponse> icrmResendVerificationCode(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/icrmChangePassword")
    WGR_2<BaseServerResponse> icrmChangePassword(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/icrmSignUpContact")
    WGR_2<BaseServerResponse> icrmSignUpContact(@NZV_2 JAZ_2 jsonBody);

    /**
     * The OTP login runs in two steps. Step 1 returns OtpStep1Response, and step 2 returns the
     * same LoginResponse as iCRMLogin.
     */
    @SUU_2("/MasterData/LoginOTPStep1")
    WGR_2<OtpStep1Response> loginOTPStep1(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/LoginOTPStep2")
    WGR_2<LoginResponse> loginOTPStep2(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/icrmPasswordRecovery")
    WGR_2<BaseServerResponse> icrmPasswordRecovery(@NZV_2 JAZ_2 jsonBody);

    /**
     * The trailing "/" is part of the path. Removing it changes the URL that is requested.
     */
    @SUU_2("/MasterData/WelriTiaList/")
    WGR_2<JointVentureResponse> welriTiaList(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/icrmUpdateUser/")
    WGR_2<BaseServerResponse> updateUser(@NZV_2 JAZ_2 jsonBody);

    /**
     * Takes a typed CityRequest instead of a JAZ_2 body, unlike its neighbours.
     */
    @SUU_2("/MasterData/GetCity/")
    WGR_2<CityResponse> getCity(@NZV_2 CityRequest cityRequest);

    @SUU_2("MasterData/GetNotificationActivites")
    WGR_2<NotifyActivitisResponse> getNotificationActivites(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/GetCustomerFavorites")
    WGR_2<JointVentureFavoriteResponse> getCustomerFavorites(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/GetVersionNoApp")
    WGR_2<VersionControlRespons> getVersionNoApp(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/GetNearestCity")
    WGR_2<NearCityRespons> getNearestCity(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/ListEducationCode")
    WGR_2<EducationRespons> listEducationCode(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/GetCategoryJobs")
    WGR_2<JobRespons> listJobCode(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/ExistContact")
    WGR_2<ExistContactResponse> getExistContact(@NZV_2 JAZ_2 jsonBody);

    /**
     * Email verification also runs in two steps. Both return only BaseServerResponse.
     */
    @SUU_2("/MasterData/EmailVerificationStep1")
    WGR_2<BaseServerResponse> emailVerificationStep1(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/EmailVerificationStep2")
    WGR_2<BaseServerResponse> emailVerificationStep2(@NZV_2 JAZ_2 jsonBody);

    //post
    @SUU_2("MasterData/GetJointVentureMedia")
    WGR_2<JointVentureMediaResponse> getJointVentureMedia(@NZV_2 JAZ_2 jsonBody);


    //post
    @SUU_2("MasterData/GetWelritiaWeeklySchedule")
    WGR_2<WorkingHourResponse> getWelritiaWeeklySchedule(@NZV_2 JAZ_2 jsonBody);

    //post
    @SUU_2("MasterData/GetAccountListByName")
    WGR_2<JointVentureSearchResponse> getAccountListByName(@NZV_2 JAZ_2 jsonBody);

    //post
    @SUU_2("MasterData/SelectedPersonEventsTrading")
    WGR_2<EventsTradingResponse> selectedPersonEventsTrading(@NZV_2 JAZ_2 jsonBody);

    //post
    @SUU_2("/MasterData/GetCustomerPeresentInfo")
    WGR_2<GetCustomerPeresentResponse> getCustomerPeresentInfo(@NZV_2 JAZ_2 jsonBody);

    //post
    @SUU_2("MasterData/GetJVbranchesByJVid")
    WGR_2<BranchesResponse> getJVbranchesByJVid(@NZV_2 JAZ_2 jsonBody);

    /**
     * This is the only path that begins with "/Master/". The extra segment is needed to reach this
     * endpoint, and the body is a typed request.
     */
    @SUU_2("/Master/MasterData/LoginOTPStep2Data/GetjwtTokenAfterUpdate")
    WGR_2<GetjwtTokenAfterUpdateResponse> getjwtTokenAfterUpdate(@fx.NZV_2 GetjwtTokenAfterUpdateRequest getjwtTokenAfterUpdateRequest);

    @SUU_2("/MasterData/AddContactPresenterInfo")
    WGR_2<BaseServerResponse> addContactPresenterInfo(@NZV_2 JAZ_2 jsonBody);

    /**
     * The body is a typed GetRefreshTokenRequest, fully qualified as fx.NZV_2 like the one above.
     */
    @SUU_2("/MasterData/GetRefreshToken")
    WGR_2<GetRefreshTokenResponse> getRefreshToken(@fx.NZV_2 GetRefreshTokenRequest getRefreshTokenRequest);


    @SUU_2("/MasterData/GetCustomerPresentedMembers")
    WGR_2<PresentedMemberResponse> getCustomerPresentedMembers(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("/MasterData/GetMaxSizeFile")
    WGR_2<MaxFileSizeResponse> getMaxSizeFile(@NZV_2 JAZ_2 jsonBody);


    /**
     * Card calls return their own card response types, while cardMissing and allocationCard return
     * only BaseServerResponse.
     */
    @SUU_2("MasterData/GetCustomerCardList")
    WGR_2<CustomerCardInfo> getCustomerCardList(@NZV_2 JAZ_2 jsonBody);

    @SUU_2("MasterData/GetCreditCardList")
    WGR_2<CardListBankResponse> getCreditCardList(@NZV_2 JAZ_2 jsonBody);


    @SUU_2("MasterData/CardMissing")
    WGR_2<BaseServerResponse> cardMissing(@NZV_2 JAZ_2 jsonBody);

//اختصاص کارت
    @SUU_2("MasterData/AllocationCard")
    WGR_2<BaseServerResponse> allocationCard(@NZV_2 JAZ_2 jsonBody);

//ثبت درخواست اضافه شدن کارت
   @SUU_2("MasterData/CreateCreditCard")
   WGR_2<CreateCardRespons> createCreditCard(@NZV_2 JAZ_2 jsonBody);

    //حذف کارت
    @SUU_2("MasterData/DeleteCreditCard")
    WGR_2<DeleteCardRespons> deleteCreditCard(@NZV_2 JAZ_2 jsonBody);


    /**
     * Returns the generic ServerResponse, not BaseServerResponse.
     */
    @SUU_2("/MasterData/GetTimeSpan")
    WGR_2<ServerResponse> getTimeSpan(@NZV_2 JAZ_2 jsonBody);

    /**
     * The Java name says changePhoneNumber, but the path is UpdateContactPrimaryMobileStep1. The
     * paired code check is Step2 below.
     */
    @SUU_2("MasterData/UpdateContactPrimaryMobileStep1")
    WGR_2<BaseServerResponse> changePhoneNumber(@NZV_2 JAZ_2 jsonBody);

    /**
     * Second step of the primary mobile change. It is named with a capital V, unlike the other
     * methods.
     */
    @SUU_2("MasterData/UpdateContactPrimaryMobileStep2")
    WGR_2<BaseServerResponse> VerifyChangePhoneNumberCode(@NZV_2 JAZ_2 jsonBody);


}
