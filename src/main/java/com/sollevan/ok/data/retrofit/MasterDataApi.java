/*
 * Declares the Retrofit endpoints for contact accounts, login and OTP login, token refresh, lookup
 * lists such as cities, jobs and education codes, joint-venture data, bank and customer cards, and
 * presenter info. Retrofit builds the implementation from the annotations, and each call returns
 * an RxJava Observable that carries the parsed response of one POST. Paths come in two forms.
 * Those starting with a slash are resolved from the host root of the base URL, while those without
 * one are appended to the base URL's own path. The two forms reach the same server path only when
 * the base URL has no path segment.
 */
package com.sollevan.ok.data.retrofit;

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
 * Each method maps one server path to one typed response and sends its argument as the request
 * body. Most methods take the raw body type RequestBody, so the caller builds the payload, and the shape
 * it sends must match what the server expects for that path.
 */
public interface


MasterDataApi {
    /**
     * With no leading slash, this path is appended to the path of the base URL rather than
     * replacing it, and Retrofit requires that base URL to end in a slash for it to resolve as one
     * more segment.
     */
    @POST("MasterData/iCRMGetContactInfo")
    Observable<ContactInfoResponse> iCRMGetContactInfo(@Body RequestBody body);

    @POST("MasterData/GetVersionNoApp")
    Observable<VersionControlRespons> getVersionNoApp(@Body RequestBody body);

    /**
     * The leading slash makes this path absolute from the host, so any path segment in the base
     * URL is dropped. Adding or removing the slash changes which URL is hit when the base URL has
     * a path.
     */
    @POST("/MasterData/ListEducationCode")
    Observable<EducationRespons> listEducationCode(@Body RequestBody body);

    @POST("/MasterData/GetCategoryJobs")
    Observable<JobRespons> listJobCode(@Body RequestBody body);

    @POST("/MasterData/GetNearestCity")
    Observable<NearCityRespons> getNearestCity(@Body RequestBody body);

    /**
     * One of three methods here that take a typed object instead of RequestBody. The converter
     * registered on the Retrofit instance turns the CityRequest into the body, while RequestBody
     * arguments elsewhere are sent as given with their own media type. The trailing slash stays in
     * the request URL.
     */
    @POST("/MasterData/GetCity/")
    Observable<CityResponse> getCity(@Body CityRequest cityRequest);

    /**
     * Returns the same LoginResponse type as loginOTPStep2, so password login and the OTP second
     * step can share response handling.
     */
    @POST("MasterData/iCRMLogin")
    Observable<LoginResponse> iCRMLogin(@Body RequestBody body);

    /**
     * Like most account actions below, this path returns only the shared BaseServerResponse, so
     * callers get no path-specific fields back.
     */
    @POST("/MasterData/icrmSignUpContact")
    Observable<BaseServerResponse> icrmSignUpContact(@Body RequestBody body);

    @POST("MasterData/icrmActivationContact")
    Observable<ActivateContactResponse> icrmActivationContact(@Body RequestBody body);

    @POST("MasterData/icrmResendVerificationCode")
    Observable<BaseServerResponse> icrmResendVerificationCode(@Body RequestBody body);

    /**
     * The method name drops the icrm prefix of the path, and the trailing slash is sent as part of
     * the URL.
     */
    @POST("/MasterData/icrmUpdateUser/")
    Observable<BaseServerResponse> updateUser(@Body RequestBody body);

    @POST("MasterData/icrmPasswordRecovery")
    Observable<BaseServerResponse> icrmPasswordRecovery(@Body RequestBody body);

    @POST("MasterData/icrmChangePassword")
    Observable<BaseServerResponse> icrmChangePassword(@Body RequestBody body);

    /**
     * ServerResponse is a different type from the BaseServerResponse used by other calls and comes
     * from the webapiresponse package.
     */
    @POST("/MasterData/GetTimeSpan")
    Observable<ServerResponse> getTimeSpan(@Body RequestBody body);


    @POST("/MasterData/GetMaxSizeFile")
    Observable<MaxFileSizeResponse> getMaxSizeFile(@Body RequestBody body);

    @POST("/MasterData/GetStaticImage")
    Observable<GetStaticImageResponse> getStaticImage(@Body RequestBody body);

    @POST("/MasterData/WelriTiaList/")
    Observable<JointVentureResponse> welriTiaList(@Body RequestBody body);

    @POST("MasterData/SelectedPersonEventsTrading")
    Observable<EventsTradingResponse> selectedPersonEventsTrading(@Body RequestBody body);

    @POST("MasterData/GetNotificationActivites")
    Observable<NotifyActivitisResponse> getNotificationActivites(@Body RequestBody body);

    @POST("MasterData/GetCustomerFavorites")
    Observable<JointVentureFavoriteResponse> getCustomerFavorites(@Body RequestBody body);

    @POST("MasterData/GetJVbranchesByJVid")
    Observable<BranchesResponse> getJVbranchesByJVid(@Body RequestBody body);

    @POST("MasterData/GetWelritiaWeeklySchedule")
    Observable<WorkingHourResponse> getWelritiaWeeklySchedule(@Body RequestBody body);

    @POST("MasterData/GetJointVentureMedia")
    Observable<JointVentureMediaResponse> getJointVentureMedia(@Body RequestBody body);

    //otp--------------->
    @POST("/MasterData/LoginOTPStep1")
    Observable<OtpStep1Response> loginOTPStep1(@Body RequestBody body);

    /**
     * Unlike iCRMLogin, this path has a leading slash and so resolves from the host root, yet it
     * parses into the same LoginResponse.
     */
    @POST("/MasterData/LoginOTPStep2")
    Observable<LoginResponse> loginOTPStep2(@Body RequestBody body);

    /**
     * The typed request body is serialized by the registered converter rather than built by the
     * caller.
     */
    @POST("/MasterData/GetRefreshToken")
    Observable<GetRefreshTokenResponse> getRefreshToken(@Body GetRefreshTokenRequest body);

    /**
     * Only this path puts a Master segment before MasterData and nests two more segments after it;
     * the leading slash makes it resolve from the host root. Its typed request is serialized by
     * the converter.
     */
    @POST("/Master/MasterData/LoginOTPStep2Data/GetjwtTokenAfterUpdate")
    Observable<GetjwtTokenAfterUpdateResponse> getjwtTokenAfterUpdate(@Body GetjwtTokenAfterUpdateRequest body);

    @POST("MasterData/GetCreditCardList")
    Observable<CardListBankResponse> getCreditCardList(@Body RequestBody body);

    @POST("MasterData/CreateCreditCard")
    Observable<CreateCardRespons> createCreditCard(@Body RequestBody body);

    @POST("MasterData/DeleteCreditCard")
    Observable<DeleteCardRespons> deleteCreditCard(@Body RequestBody body);

    @POST("MasterData/AllocationCard")
    Observable<BaseServerResponse> allocationCard(@Body RequestBody body);

    /**
     * The response type is CustomerCardInfo from the card entities package, parsed directly rather
     * than through a type from webapiresponse.
     */
    @POST("MasterData/GetCustomerCardList")
    Observable<CustomerCardInfo> getCustomerCardList(@Body RequestBody body);

    @POST("MasterData/CardMissing")
    Observable<BaseServerResponse> cardMissing(@Body RequestBody body);

    @POST("MasterData/GetAccountListByName")
    Observable<JointVentureSearchResponse> getAccountListByName(@Body RequestBody body);

    @POST("/MasterData/ExistContact")
    Observable<ExistContactResponse> getExistContact(@Body RequestBody body);

    @POST("/MasterData/EmailVerificationStep1")
    Observable<BaseServerResponse> emailVerificationStep1(@Body RequestBody body);

    @POST("/MasterData/EmailVerificationStep2")
    Observable<BaseServerResponse> emailVerificationStep2(@Body RequestBody body);

    /**
     * Method names for this pair do not follow the path: changePhoneNumber calls Step1 and
     * VerifyChangePhoneNumberCode calls Step2, so trace server behaviour by path.
     */
    @POST("MasterData/UpdateContactPrimaryMobileStep1")
    Observable<BaseServerResponse> changePhoneNumber(@Body RequestBody body);

    @POST("MasterData/UpdateContactPrimaryMobileStep2")
    Observable<BaseServerResponse> VerifyChangePhoneNumberCode(@Body RequestBody body);

    @POST("/MasterData/GetCustomerPeresentInfo")
    Observable<GetCustomerPeresentResponse> getCustomerPeresentInfo(@Body RequestBody body);

    @POST("/MasterData/GetCustomerPresentedMembers")
    Observable<PresentedMemberResponse> getCustomerPresentedMembers(@Body RequestBody body);

    @POST("/MasterData/AddContactPresenterInfo")
    Observable<BaseServerResponse> addContactPresenterInfo(@Body RequestBody body);
}
