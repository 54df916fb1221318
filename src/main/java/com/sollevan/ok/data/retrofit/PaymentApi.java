/*
 * Declares the payment endpoints for credit and wallet checks, using credit, saving and looking up
 * payments, minimum amounts, QR verification, reporting and wallet balance. Every path is a single
 * segment with a leading slash, so all resolve directly under the host root with no controller
 * prefix, unlike the other interfaces here. Each call posts a caller-built body and returns an
 * Observable of its own response type.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.GetSucceededPaymentResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.MinPaymentValueResponse;
import com.sollevan.ok.domain.entities.payment.SavePaymentResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.VerifyResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetWalletCreditResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentApi {
    @POST("/CanUsePaymentCredit")
    Observable<CanUsePaymentCreditResponse> canUsePaymentCredit(@Body RequestBody jsonRequestBody);

    @POST("/UsePaymentCredit")
    Observable<UsePaymentCreditResponse> usePaymentCredit(@Body RequestBody jsonRequestBody);

    @POST("/GetMaxUsablePaymentCredit")
    Observable<MaxUsablePaymentCreditResponse> getMaxUsablePaymentCredit(@Body RequestBody jsonRequestBody);

    @POST("/CanUsePaymentWallet")
    Observable<CanUsePaymentWalletResponse> canUsePaymentWallet(@Body RequestBody jsonRequestBody);

    @POST("/SavePayment")
    Observable<SavePaymentResponse> savePayment(@Body RequestBody jsonRequestBody);

    @POST("/GetSucceededPayment")
    Observable<GetSucceededPaymentResponse> getSucceededPayment(@Body RequestBody jsonRequestBody);

    @POST("/GetMinPaymentValue")
    Observable<MinPaymentValueResponse> getMinPaymentValue(@Body RequestBody jsonRequestBody);

    @POST("/SepQRVerify")
    Observable<VerifyResponse> sepQRVerify(@Body RequestBody jsonRequestBody);

    /**
     * This is the only call here that returns the shared BaseServerResponse instead of a
     * payment-specific type.
     */
    @POST("/PaymentReport")
    Observable<BaseServerResponse> paymentReport(@Body RequestBody jsonRequestBody);

    /**
     * The trailing slash is part of the requested URL, and the response type comes from the
     * webapiresponse package, not the payment one.
     */
    @POST("/GetWalletCredit/")
    Observable<GetWalletCreditResponse> getWalletCredit(@Body RequestBody jsonRequestBody);
}
