/*
 * Declares two relative POSTs to the ExternalService controller. One lists lotteries and the other
 * runs one, and each serializes its typed request with the registered converter.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryRequest;
import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryListRequest;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryListResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExternalServices {

    @POST("ExternalService/GetLotteryList")
    Observable<GetLotteryListResponse> getLotteryList(@Body GetLotteryListRequest body);

    /**
     * The reply arrives as DoLotteryResponse in an Observable.
     */
    @POST("ExternalService/DoLottery")
    Observable<DoLotteryResponse> doLottery(@Body DoLotteryRequest body);
}
