package com.sollevan.ok.data.retrofit;

import b.WGR_2;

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

import et.JAZ_2;

import fx.NZV_2;
import fx.SUU_2;

/**
 * Every path is directly under the root with no controller prefix, unlike the other interfaces.
 * These requests therefore land at the host root, not under any base URL path.
 */
public interface PaymentApi {
    /**
     * Credit use is checked first, then the maximum usable amount, then the credit is applied.
     * Each is a separate call, so no shared state holds between them.
     */
    @SUU_2("/CanUsePaymentCredit")
    WGR_2<CanUsePaymentCreditResponse> canUsePaymentCredit(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/UsePaymentCredit")
    WGR_2<UsePaymentCreditResponse> usePaymentCredit(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/GetMaxUsablePaymentCredit")
    WGR_2<MaxUsablePaymentCreditResponse> getMaxUsablePaymentCredit(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/CanUsePaymentWallet")
    WGR_2<CanUsePaymentWalletResponse> canUsePaymentWallet(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/SavePayment")
    WGR_2<SavePaymentResponse> savePayment(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/GetSucceededPayment")
    WGR_2<GetSucceededPaymentResponse> getSucceededPayment(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/GetMinPaymentValue")
    WGR_2<MinPaymentValueResponse> getMinPaymentValue(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/SepQRVerify")
    WGR_2<VerifyResponse> sepQRVerify(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/PaymentReport")
    WGR_2<BaseServerResponse> paymentReport(@NZV_2 JAZ_2 jsonRequestBody);

    /**
     * This path keeps a trailing slash; keep it as written.
     */
    @SUU_2("/GetWalletCredit/")
    WGR_2<GetWalletCreditResponse> getWalletCredit(@NZV_2 JAZ_2 jsonRequestBody);
}
