/*
 * Declares the survey endpoints for fetching a survey, fetching a flat survey and saving answers,
 * as Retrofit calls with JSON bodies.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SurveyFlatResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SurveyResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * These paths have no leading "/", so Retrofit resolves them relative to the base URL's path
 * rather than the host root.
 */
public interface SurveyApi {

    @POST("Survey/GetSurveyByWelriTiaId")
    Observable<SurveyResponse> GetSurveyByWelriTiaId(
            @Body RequestBody json
    );

    @POST("Survey/GetFlatSurvey")
    Observable<SurveyFlatResponse> getFlatSurvey(
            @Body RequestBody json
    );

    @POST("Survey/SaveFlatSurvey")
    Observable<BaseServerResponse> saveFlatSurvey(
            @Body RequestBody json
    );
}
