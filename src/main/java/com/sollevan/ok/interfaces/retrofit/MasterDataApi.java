/*
 * Lists the Retrofit endpoints of the master-data service: password and one-time-code sign-in,
 * sign-up, activation and password flows, contact updates, joint-venture and city lookups,
 * presenter and card management, and token refresh. Most methods take a prebuilt okhttp3
 * RequestBody, which Retrofit sends unchanged, so the caller fixes both the body text and its
 * media type; getCity, getjwtTokenAfterUpdate and getRefreshToken take typed objects that the
 * client's converter serializes instead. Paths starting with a slash resolve from the host root
 * and drop any path in the base URL, while the others are appended to it.
 */
package com.sollevan.ok.interfaces.retrofit;

import io.reactivex.Observable;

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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Master Web api services List
 */
public interface MasterDataApi {

    /**
     * No leading slash, so Retrofit appends this path to whatever path the base URL already has;
     * the slash-prefixed paths further down do not.
     */
    @POST("MasterData/iCRMGetContactInfo")
    Observable<ContactInfoResponse> iCRMGetContactInfo(@Body RequestBody jsonBody);

    /**
     * Password login returns the same LoginResponse type that loginOTPStep2 returns, so both
     * sign-in routes end with one response shape.
     */
    @POST("MasterData/iCRMLogin")
    Observable<LoginResponse> iCRMLogin(@Body RequestBody jsonBody);

    @POST("MasterData/icrmActivationContact")
    Observable<ActivateContactResponse> icrmActivationContact(@Body RequestBody jsonBody);

    /**
     * Leading slash: if the base URL carries a path prefix, it is dropped here and the request
     * goes to /MasterData/GetStaticImage on the same host.
     */
    @POST("/MasterData/GetStaticImage")
    Observable<GetStaticImageResponse> getStaticImage(@Body RequestBody jsonBody);

    @POST("MasterData/icrmResendVerificationCode")
    Observable<BaseServerResponse> icrmResendVerificationCode(@Body RequestBody jsonBody);

    @POST("MasterData/icrmChangePassword")
    Observable<BaseServerResponse> icrmChangePassword(@Body RequestBody jsonBody);

    @POST("/MasterData/icrmSignUpContact")
    Observable<BaseServerResponse> icrmSignUpContact(@Body RequestBody jsonBody);

    /**
     * First step of one-time-code sign-in; its OtpStep1Response is a different type from the
     * LoginResponse that the second step yields.
     */
    @POST("/MasterData/LoginOTPStep1")
    Observable<OtpStep1Response> loginOTPStep1(@Body RequestBody jsonBody);

    @POST("/MasterData/LoginOTPStep2")
    Observable<LoginResponse> loginOTPStep2(@Body RequestBody jsonBody);

    @POST("MasterData/icrmPasswordRecovery")
    Observable<BaseServerResponse> icrmPasswordRecovery(@Body RequestBody jsonBody);

    /**
     * The trailing slash is part of the path sent, so removing it changes the URL; the same holds
     * for icrmUpdateUser and GetCity below.
     */
    @POST("/MasterData/WelriTiaList/")
    Observable<JointVentureResponse> welriTiaList(@Body RequestBody jsonBody);

    @POST("/MasterData/icrmUpdateUser/")
    Observable<BaseServerResponse> updateUser(@Body RequestBody jsonBody);

    /**
     * Takes a typed CityRequest instead of a RequestBody body, unlike its neighbours.
     */
    @POST("/MasterData/GetCity/")
    Observable<CityResponse> getCity(@Body CityRequest cityRequest);

    @POST("MasterData/GetNotificationActivites")
    Observable<NotifyActivitisResponse> getNotificationActivites(@Body RequestBody jsonBody);

    @POST("MasterData/GetCustomerFavorites")
    Observable<JointVentureFavoriteResponse> getCustomerFavorites(@Body RequestBody jsonBody);

    @POST("MasterData/GetVersionNoApp")
    Observable<VersionControlRespons> getVersionNoApp(@Body RequestBody jsonBody);

    @POST("/MasterData/GetNearestCity")
    Observable<NearCityRespons> getNearestCity(@Body RequestBody jsonBody);

    @POST("/MasterData/ListEducationCode")
    Observable<EducationRespons> listEducationCode(@Body RequestBody jsonBody);

    @POST("/MasterData/GetCategoryJobs")
    Observable<JobRespons> listJobCode(@Body RequestBody jsonBody);

    @POST("/MasterData/ExistContact")
    Observable<ExistContactResponse> getExistContact(@Body RequestBody jsonBody);

    @POST("/MasterData/EmailVerificationStep1")
    Observable<BaseServerResponse> emailVerificationStep1(@Body RequestBody jsonBody);

    @POST("/MasterData/EmailVerificationStep2")
    Observable<BaseServerResponse> emailVerificationStep2(@Body RequestBody jsonBody);

    //post
    @POST("MasterData/GetJointVentureMedia")
    Observable<JointVentureMediaResponse> getJointVentureMedia(@Body RequestBody jsonBody);


    //post
    @POST("MasterData/GetWelritiaWeeklySchedule")
    Observable<WorkingHourResponse> getWelritiaWeeklySchedule(@Body RequestBody jsonBody);

    //post
    @POST("MasterData/GetAccountListByName")
    Observable<JointVentureSearchResponse> getAccountListByName(@Body RequestBody jsonBody);

    //post
    @POST("MasterData/SelectedPersonEventsTrading")
    Observable<EventsTradingResponse> selectedPersonEventsTrading(@Body RequestBody jsonBody);

    //post
    @POST("/MasterData/GetCustomerPeresentInfo")
    Observable<GetCustomerPeresentResponse> getCustomerPeresentInfo(@Body RequestBody jsonBody);

    //post
    @POST("MasterData/GetJVbranchesByJVid")
    Observable<BranchesResponse> getJVbranchesByJVid(@Body RequestBody jsonBody);

    /**
     * Unlike every other path here it starts with /Master/ and nests a LoginOTPStep2Data segment;
     * being slash-prefixed, a base URL whose path is /api/ still yields
     * /Master/MasterData/LoginOTPStep2Data/GetjwtTokenAfterUpdate on that host. The fully
     * qualified retrofit2.http.Body is the same annotation as the imported Body.
     */
    @POST("/Master/MasterData/LoginOTPStep2Data/GetjwtTokenAfterUpdate")
    Observable<GetjwtTokenAfterUpdateResponse> getjwtTokenAfterUpdate(@retrofit2.http.Body GetjwtTokenAfterUpdateRequest getjwtTokenAfterUpdateRequest);

    @POST("/MasterData/AddContactPresenterInfo")
    Observable<BaseServerResponse> addContactPresenterInfo(@Body RequestBody jsonBody);

    /**
     * The body is a typed GetRefreshTokenRequest, fully qualified as retrofit2.http.Body like the one above.
     */
    @POST("/MasterData/GetRefreshToken")
    Observable<GetRefreshTokenResponse> getRefreshToken(@retrofit2.http.Body GetRefreshTokenRequest getRefreshTokenRequest);


    @POST("/MasterData/GetCustomerPresentedMembers")
    Observable<PresentedMemberResponse> getCustomerPresentedMembers(@Body RequestBody jsonBody);

    @POST("/MasterData/GetMaxSizeFile")
    Observable<MaxFileSizeResponse> getMaxSizeFile(@Body RequestBody jsonBody);


    /**
     * Card calls from here down use paths without a leading slash and stay under the base URL's
     * path; among the remaining calls only GetTimeSpan is host-rooted.
     */
    @POST("MasterData/GetCustomerCardList")
    Observable<CustomerCardInfo> getCustomerCardList(@Body RequestBody jsonBody);

    @POST("MasterData/GetCreditCardList")
    Observable<CardListBankResponse> getCreditCardList(@Body RequestBody jsonBody);


    /**
     * Reporting a missing card returns only a BaseServerResponse, as allocation does, while
     * creation and deletion below return CreateCardRespons and DeleteCardRespons.
     */
    @POST("MasterData/CardMissing")
    Observable<BaseServerResponse> cardMissing(@Body RequestBody jsonBody);

//اختصاص کارت
    @POST("MasterData/AllocationCard")
    Observable<BaseServerResponse> allocationCard(@Body RequestBody jsonBody);

//ثبت درخواست اضافه شدن کارت
   @POST("MasterData/CreateCreditCard")
   Observable<CreateCardRespons> createCreditCard(@Body RequestBody jsonBody);

    //حذف کارت
    @POST("MasterData/DeleteCreditCard")
    Observable<DeleteCardRespons> deleteCreditCard(@Body RequestBody jsonBody);


    /**
     * Returns the webapiresponse ServerResponse type rather than the BaseServerResponse used by
     * most other calls.
     */
    @POST("/MasterData/GetTimeSpan")
    Observable<ServerResponse> getTimeSpan(@Body RequestBody jsonBody);

    /**
     * changePhoneNumber maps to UpdateContactPrimaryMobileStep1 and VerifyChangePhoneNumberCode to
     * Step2, so trace this flow by path rather than by method name.
     */
    @POST("MasterData/UpdateContactPrimaryMobileStep1")
    Observable<BaseServerResponse> changePhoneNumber(@Body RequestBody jsonBody);

    /**
     * Retrofit builds the request from the annotation path alone, so renaming this method changes
     * only how callers refer to it, not the request.
     */
    @POST("MasterData/UpdateContactPrimaryMobileStep2")
    Observable<BaseServerResponse> VerifyChangePhoneNumberCode(@Body RequestBody jsonBody);


}
