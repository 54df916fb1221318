/*
 * Declares the social-activity endpoints for comments, votes, likes and activity counts as a
 * Retrofit interface. Each call posts a JSON body and emits one parsed response through an RxJava
 * Observable.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.CommentResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NewCommentRespons;
import com.sollevan.ok.domain.entities.webapiresponse.RateResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SocialActivityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.VoteTradingResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SocialActivityApi {

    @POST("/SocialActivity/CommentList")
    Observable<CommentResponse> commentList(
            @Body RequestBody json
    );

    @POST("/SocialActivity/NewComment")
    Observable<NewCommentRespons> newComment(
            @Body RequestBody json
    );

    @POST("/SocialActivity/VoteTrading")
    Observable<VoteTradingResponse> voteTrading(
            @Body RequestBody json
    );

    /**
     * Returns only the generic BaseServerResponse envelope of success flag, message and status,
     * with no payload.
     */
    @POST("/SocialActivity/LikeTrading")
    Observable<BaseServerResponse> likeTrading(
            @Body RequestBody json
    );

    @POST("/SocialActivity/SocialActivityCount")
    Observable<SocialActivityResponse> socialActivityCount(
            @Body RequestBody json
    );
    /**
     * This call and the one below both map to RateResponse, so the same parsing and display code
     * can handle either result.
     */
    @POST("/SocialActivity/GetVoteList")
    Observable<RateResponse> getVoteList(
            @Body RequestBody json
    );
    @POST("/SocialActivity/GetVoteByMobileAndRegarding")
    Observable<RateResponse> getVoteByMobileAndRegarding(
            @Body RequestBody json
    );
}
