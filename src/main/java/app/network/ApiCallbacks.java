/*
 * Holds listener interfaces, each pairing a success method for one parsed result type with some
 * mix of error, cancel, retry, progress and start methods. Every interface has two or three
 * abstract methods, so none can be written as a lambda; implementers use named or anonymous
 * classes. When one class implements several of these interfaces, methods with equal signatures,
 * such as onStart() or onError(String), become a single body. Suffixed names such as onError8 or
 * onCancel3 stay separate.
 */
package app.network;

import app.bill.BillPaymentResult;
import app.bill2.BillPayment;
import app.card2.CardTokensResponse;
import app.charge.PinChargeResult;
import app.merchant.MerchantVerifyResponse;
import app.merchant.ServiceCheckResponse;
import app.payment.model.OfflineResponse;
import app.payment.model.PaymentResponse;
import app.payment.model.TokenResponse;
import app.request.TokenRequest;
import app.response.PaymentResult;
import app.response.VerifyResult;
import app.topup2.SerialResult;
import app.topup2.TopupOperatorsResponse;
import app.transfer.SignedTransfer;
import app.transfer.TransferRequest;
import app.transfer.TransferResponse;
import ir.draritra.paymentmodule.Model.SdkConfig;
import ir.draritra.paymentmodule.Screen.CardToCard.CardToCardResponse;

public final class ApiCallbacks {
    /**
     * Takes a TokenRequest in onProgress2 and a PinChargeResult on success. Its onError8 name
     * keeps its error handling apart from the shared onError(String).
     */
    public interface PinChargeCallback {
        void onError8(String errorMessage);

        void onProgress2(TokenRequest tokenRequest);

        void onSuccess(PinChargeResult pinChargeResult);
    }

    public interface TopupOperatorsCallback {
        void onError5(String errorMessage);

        void onSuccess(TopupOperatorsResponse topupOperatorsResponse);
    }

    public interface SerialResultListener {
        void onError10(String errorMessage);

        void onProgress3(TokenRequest tokenRequest);

        void onSuccess(SerialResult serialResult);
    }

    public interface BillPaymentCallback {
        void onError(String errorMessage);

        void onSuccess(BillPayment billPayment);
    }

    public interface CardToCardListener {
        void onComplete(CardToCardResponse result);

        void onStart();
    }

    public interface ConfirmCallback {
        void onCancel4();

        void onConfirm();
    }

    /**
     * Java erasure forbids one class from implementing GenericCallback twice with different type
     * arguments. Its onError(String) is the same method as in VerifyCallback,
     * TransferResponseCallback and the other plain onError interfaces.
     */
    public interface GenericCallback<T> {
        void onError(String errorMessage);

        void onSuccess(T result);
    }

    /**
     * Its onSuccess(VerifyResult) has the same signature as VerifyResultCallback's, so a class
     * implementing both answers both with one body. The other VerifyResult interfaces use numbered
     * names that stay separate.
     */
    public interface VerifyCallback {
        void onError(String errorMessage);

        void onSuccess(VerifyResult verifyResult);
    }

    public interface VerifyErrorCallback {
        void onError6(String errorMessage);

        void onSuccess3(VerifyResult verifyResult);
    }

    public interface VerifyFailureCallback {
        void onError7(String errorMessage);

        void onSuccess4(VerifyResult verifyResult);
    }

    public interface VerifyProgressCallback {
        void onError4(String errorMessage);

        void onSuccess2(VerifyResult verifyResult);
    }

    public interface VerifyResultCallback {
        void onError2(String errorMessage);

        void onSuccess(VerifyResult verifyResult);
    }

    /**
     * onProgress(int) and onSecond(ServiceCheckResponse) only overload
     * PaymentResultCallback.onProgress(TokenRequest) and ModelCallback.onSecond(SdkConfig),
     * because the parameter types differ.
     */
    public interface IntCallback {
        void onProgress(int i);

        void onSecond(ServiceCheckResponse serviceCheckResponse);

        void onStart();
    }

    public interface TransferResponseCallback {
        void onError(String errorMessage);

        void onSuccess(TransferResponse transferResponse);
    }

    public interface MerchantVerifyCallback {
        void onCancel();

        void onRetry();

        void onSuccess(MerchantVerifyResponse merchantVerifyResponse);
    }

    public interface ModelCallback {
        void onCancel2();

        void onError(String errorMessage);

        void onSecond(SdkConfig sdkConfig);
    }

    public interface MultiCallback {
        void onError9(String errorMessage);

        void onFirst(TokenRequest tokenRequest);

        void onSuccess(BillPaymentResult billPaymentResult);
    }

    public interface SignedTransferCallback {
        void onError(String errorMessage);

        void onSuccess(SignedTransfer signedTransferRequest);
    }

    public interface OfflineListener {
        void onError(String errorMessage);

        void onStart();

        void onSuccess(OfflineResponse offlineResponse);
    }

    public interface TransferRequestCallback {
        void onError(String errorMessage);

        void onSuccess(TransferRequest transferRequest);
    }

    /**
     * onFailure carries no message, unlike the error methods elsewhere here, so an implementer
     * learns only that the call failed.
     */
    public interface PaymentListener {
        void onFailure();

        void onStart();

        void onSuccess(PaymentResponse paymentResponse);
    }

    public interface ThreeStateCallback {
        void onCancel3();

        void onRetry2();

        void onSuccess(CardTokensResponse cardTokensResponse);
    }

    public interface TokenListener {
        void onStart();

        void onSuccess(TokenResponse tokenResponse);
    }

    public interface PaymentResultCallback {
        void onError3(String errorMessage);

        void onProgress(TokenRequest progress);

        void onSuccess(PaymentResult paymentResult);
    }
}
