/*
 * The one method, GetPathList, POSTs a raw body to CustomerClub/EditOffersClubMember and emits the
 * reply parsed as EditOffersClubMemberResponse.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.EditOffersClubMemberResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerClubApi {

    @POST("CustomerClub/EditOffersClubMember")
    Observable<EditOffersClubMemberResponse> GetPathList(@Body RequestBody body);

}
