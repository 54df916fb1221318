/*
 * Declares the lottery-code request for a contact and a discount; the returned Disposable stops
 * it, and the callback receives the response.
 */
package com.sollevan.ok.domain.usecase.network.lottery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryCodesResponse;

import io.reactivex.disposables.Disposable;

public interface ILotteryAPIService {
    Disposable getLotteryCodes(String contactId, String discountId, Function1<? super GetLotteryCodesResponse, Unit> callback);
}
