/*
 * Declares the news and service category endpoints, each a POST whose raw request body the caller
 * builds and whose response arrives as an RxJava Observable.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.NewsDetailResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NewsGroupResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NewsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RelatedNewsResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewsApi {
    @POST("/News/GetNewsGroups")
    Observable<NewsGroupResponse> getNewsGroups(@Body RequestBody jsonRequestBody);

    @POST("/News/GetNewsByFilter")
    Observable<NewsResponse> getNewsByFilter(@Body RequestBody jsonRequestBody);

    @POST("/News/GetNewsById")
    Observable<NewsDetailResponse> GetNewsById(@Body RequestBody jsonRequestBody);

    /**
     * The trailing slash is sent as part of the URL, and the call returns the same NewsResponse
     * type as getNewsByFilter.
     */
    @POST("/News/GetNewsByGroupId/")
    Observable<NewsResponse> getNewsByGroupId(@Body RequestBody jsonRequestBody);

    /**
     * This is the only path in this interface without a leading slash, so it is appended to the
     * base URL path instead of being resolved from the host root.
     */
    @POST("News/GetServiceCategoryList")
    Observable<NewsGroupResponse> getServiceCategoryList(@Body RequestBody jsonRequestBody);

    @POST("/News/GetServiceCategoryByFilter")
    Observable<NewsGroupResponse> getServiceCategoryByFilter(@Body RequestBody jsonRequestBody);

    @POST("/News/GetNewsByTagIds")
    Observable<RelatedNewsResponse> getNewsByTagIds(@Body RequestBody jsonRequestBody);
}
