package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.EditOffersClubMemberResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import fx.SUU_2;

/**
 * Club member offer editing.
 */
public interface CustomerClubApi {

    /**
     * The method name matches BusApi's, but this one calls CustomerClub/EditOffersClubMember.
     */
    @SUU_2("CustomerClub/EditOffersClubMember")
    Observable<EditOffersClubMemberResponse> GetPathList(@Body RequestBody body);

}
