/*
 * Declares the Retrofit calls for general app data, such as banners, menus, events, language
 * dictionaries, intro screens and base settings, plus two ExternalService logins. All paths are
 * relative, so they resolve under the base URL's path. Bodies are a mix of raw RequestBody, typed
 * requests and the shared BaseServerRequest. The GET calls pass the language in a "Language"
 * header instead of a body.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.GetBaseSettingResponse;
import com.sollevan.ok.domain.entities.itemServices.GetMenuItemsResponse;
import com.sollevan.ok.domain.entities.okala.LoginToOkalaRequest;
import com.sollevan.ok.domain.entities.okala.LoginToOkalaResponse;
import com.sollevan.ok.domain.entities.webapiresponse.CeoRespons;
import com.sollevan.ok.domain.entities.webapiresponse.EventResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryRequest;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.LoginToDelinoRequest;
import com.sollevan.ok.domain.entities.webapiresponse.OKMenuControllerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.OfoghKouroshRespons;
import com.sollevan.ok.domain.entities.webapiresponse.RadioUrlRespons;
import com.sollevan.ok.domain.entities.webapiresponse.RequestTokenDelino;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.SaveHistoryBanerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.GetTokenAndLoginToDelinoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.LoginToDelinoResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.GET;

public interface GeneralApi {
    @POST("General/GetBaners")
    Observable<GetBanersResponse> getBaners(@Body RequestBody body);

    @POST("General/GetMenuItems")
    Observable<GetMenuItemsResponse> getMenuItems(@Body RequestBody body);

    @POST("General/GetOKCEOInformation")
    Observable<CeoRespons> getOKCEOInformation(@Body RequestBody body);

    @POST("General/GetOkEvents")
    Observable<EventResponse> getOkEvents(@Body RequestBody body);

    @POST("General/LoginToOkala")
    Observable<LoginToOkalaResponse> getLoginToOkala(@Body LoginToOkalaRequest body);

    @POST("General/OKMenuController")
    Observable<OKMenuControllerResponse> oKMenuController();

    /**
     * Retrofit omits the Language header entirely when header is null, so the server then receives
     * no language value.
     */
    @GET("General/GetRadioOkUrl")
    Observable<RadioUrlRespons> getRadioOkUrl(@Header("Language")
                                                                      String header);

    @POST("General/SaveHistoryBaner")
    Observable<SaveHistoryBanerResponse> saveHistoryBaner(@Body RequestBody body);

    @POST("General/GetLanguageDictionary")
    Observable<GetLanguageDictionaryResponse> getLanguageDictionary(@Body GetLanguageDictionaryRequest body);

    /**
     * This call and the next go to the ExternalService controller while sharing this interface.
     * The first sends a RequestTokenDelino and the second a LoginToDelinoRequest, and each returns
     * its own response type.
     */
    @POST("ExternalService/GetTokenAndLoginToDelino")
    Observable<GetTokenAndLoginToDelinoResponse> getTokenAndLoginToDelino(@Body RequestTokenDelino body);
    @POST("ExternalService/LoginToDelino")
    Observable<LoginToDelinoResponse> loginToDelino(@Body LoginToDelinoRequest body);
    @POST("General/GetMenuSetting")
    Observable<GetMenuSettingResponse> getMenuSetting(@Body BaseServerRequest body);
    @POST("General/GetIntro")
    Observable<GetIntroResponse> getIntro(@Body BaseServerRequest body);
    /**
     * A parameterless GET; the request carries no header, query or body.
     */
    @GET("General/GetOkId")
    Observable<OfoghKouroshRespons> getOkId();

    /**
     * As with getRadioOkUrl, a null language drops the header from the request.
     */
    @GET("General/GetBaseSetting")
    Observable<GetBaseSettingResponse> getBaseSetting(@Header("Language")
                                                              String language);
    @POST("General/GetCountryAndLanguage")
    Observable<GetCountryAndLanguageResponse> getCountryAndLanguage(@Body BaseServerRequest body);
}
