/*
 * Declares the Retrofit endpoints behind TV features: registering a device id through a form post,
 * fetching channel URLs and a device token, loading a stream from a caller-supplied address with
 * client details in headers, and reading or saving comments and likes. Every path except
 * getStream's is relative and is resolved against the client's base URL, while getStream replaces
 * it with its Url argument. Each method returns an RxJava Observable, so a request goes out only
 * when the result is subscribed.
 */
package com.sollevan.ok.interfaces;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.tv.GetCommentTvChannelAndVideoRequest;
import com.sollevan.ok.domain.entities.tv.GetCommentTvChannelAndVideoResponse;
import com.sollevan.ok.domain.entities.tv.GetDeviceIdResponse;
import com.sollevan.ok.domain.entities.tv.GetDeviceTokenOfTvChannelsRequest;
import com.sollevan.ok.domain.entities.tv.GetDeviceTokenOfTvChannelsResponse;
import com.sollevan.ok.domain.entities.tv.GetStreamResponse;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.sollevan.ok.domain.entities.tv.SaveCommentTvChannelAndVideoRequest;
import com.sollevan.ok.domain.entities.tv.SaveCommentTvChannelAndVideoResponse;
import com.sollevan.ok.domain.entities.tv.SaveLikeTvChannelAndVideoRequest;
import com.sollevan.ok.domain.entities.tv.SaveLikeTvChannelAndVideoResponse;

import retrofit2.http.Url;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;

public interface TvApi {

    /**
     * These three values go as Field("msisdn"), Field("name") and Field("password") entries, not
     * as a body. Renaming a key breaks the request.
     */
    @POST("partner/users/v1/users")
    @FormUrlEncoded
    Observable<GetDeviceIdResponse> getDeviceId(@Field("msisdn") String msisdn, @Field("name") String name
            , @Field("password") String password);

    /**
     * Sends no body; the contact id travels only in the ContactId header.
     */
    @GET("ExternalService/GetTvChannelsUrlService")
    Observable<GetTvChannelsUrlServiceResponse> getTvChannelsUrl(@Header("ContactId") String contactId);

    /**
     * The request object is turned into the body by the converter the Retrofit client is built
     * with.
     */
    @POST("ExternalService/GetDeviceTokenOfTvChannels")
    Observable<GetDeviceTokenOfTvChannelsResponse> getDeviceTokenOfTvChannels(@Body GetDeviceTokenOfTvChannelsRequest request);

    /**
     * GET is left empty because the full address comes from the Url url argument. Every other
     * value is added under its Header key, so keys must match the stream server's names exactly.
     */
    @GET()
    Observable<GetStreamResponse> getStream(
            @Url String url,
            @Header("protocol") String protocol,
            @Header("timezone") String timezone,
            @Header("locale") String locale,
            @Header("client_version") String client_version,
            @Header("client_id") String client_id,
            @Header("screen_height") String screen_height,
            @Header("screen_width") String screen_width,
            @Header("drm") String drm,
            @Header("audio_codec") String audio_codec,
            @Header("video_codec") String video_codec,
            @Header("device_token") String device_token

    );

    /**
     * This call and the two save calls below share one shape: a typed request object as body and a
     * typed response back.
     */
    @POST("ExternalService/GetCommentTvChannelAndVideo")
    Observable<GetCommentTvChannelAndVideoResponse> getCommentTvChannelAndVideo(@Body GetCommentTvChannelAndVideoRequest request);

    @POST("ExternalService/SaveCommentTvChannelAndVideo")
    Observable<SaveCommentTvChannelAndVideoResponse> saveCommentTvChannelAndVideo(@Body SaveCommentTvChannelAndVideoRequest request);

    /**
     * Like saving mirrors comment saving, differing only in path and in request and response
     * types.
     */
    @POST("ExternalService/SaveLikeTvChannelAndVideo")
    Observable<SaveLikeTvChannelAndVideoResponse> saveLikeTvChannelAndVideo(@Body SaveLikeTvChannelAndVideoRequest request);
}
