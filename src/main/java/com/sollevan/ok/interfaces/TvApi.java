package com.sollevan.ok.interfaces;

import b.WGR_2;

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

import fx.ELX_2;
import fx.NZV_2;
import fx.OJW_2;
import fx.RPN_2;
import fx.SUU_2;
import fx.XTU_2;
import fx.YCE_2;

public interface TvApi {

    /**
     * These three values go as OJW_2("msisdn"), OJW_2("name") and OJW_2("password") entries, not
     * as a body. Renaming a key breaks the request.
     */
    @SUU_2("partner/users/v1/users")
    @YCE_2
    WGR_2<GetDeviceIdResponse> getDeviceId(@OJW_2("msisdn") String msisdn, @OJW_2("name") String name
            , @OJW_2("password") String password);

    /**
     * The Java parameter is named Mobile, but the value is sent under "ContactId". Keep the
     * annotation key, not the parameter name.
     */
    @XTU_2("ExternalService/GetTvChannelsUrlService")
    WGR_2<GetTvChannelsUrlServiceResponse> getTvChannelsUrl(@RPN_2("ContactId") String Mobile);

    @SUU_2("ExternalService/GetDeviceTokenOfTvChannels")
    WGR_2<GetDeviceTokenOfTvChannelsResponse> getDeviceTokenOfTvChannels(@NZV_2 GetDeviceTokenOfTvChannelsRequest request);

    /**
     * XTU_2 is left empty because the full address comes from the ELX_2 url argument. Every other
     * value is added under its RPN_2 key, so keys must match the stream server's names exactly.
     */
    @XTU_2()
    WGR_2<GetStreamResponse> getStream(
            @ELX_2 String url,
            @RPN_2("protocol") String protocol,
            @RPN_2("timezone") String timezone,
            @RPN_2("locale") String locale,
            @RPN_2("client_version") String client_version,
            @RPN_2("client_id") String client_id,
            @RPN_2("screen_height") String screen_height,
            @RPN_2("screen_width") String screen_width,
            @RPN_2("drm") String drm,
            @RPN_2("audio_codec") String audio_codec,
            @RPN_2("video_codec") String video_codec,
            @RPN_2("device_token") String device_token

    );

    /**
     * The comment, save-comment and save-like calls all share the "ExternalService/" prefix with
     * the channel URL calls and send typed request objects.
     */
    @SUU_2("ExternalService/GetCommentTvChannelAndVideo")
    WGR_2<GetCommentTvChannelAndVideoResponse> getCommentTvChannelAndVideo(@NZV_2 GetCommentTvChannelAndVideoRequest request);

    @SUU_2("ExternalService/SaveCommentTvChannelAndVideo")
    WGR_2<SaveCommentTvChannelAndVideoResponse> saveCommentTvChannelAndVideo(@NZV_2 SaveCommentTvChannelAndVideoRequest request);

    @SUU_2("ExternalService/SaveLikeTvChannelAndVideo")
    WGR_2<SaveLikeTvChannelAndVideoResponse> saveLikeTvChannelAndVideo(@NZV_2 SaveLikeTvChannelAndVideoRequest request);
}
