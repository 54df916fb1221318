/*
 * Retrofit service for the payment backend. Each method maps to a POST (one GET) at a path
 * relative to the client's base URL, sends its argument as the body through the client's
 * converter, and returns a Call that runs only when the caller executes or enqueues it. Most flows
 * come in two steps: a request call answered with a VerifyResult, then a matching verify call that
 * posts an app.request.TokenRequest. registerBale alone takes its full address as an argument, so
 * it does not depend on the base URL.
 */
package app.network;

import com.google.gson.JsonObject;

import app.activation.ActivationRequest;
import app.activation.TerminalConfig;
import app.activation.TokenRequest;
import app.bill.BillPaymentResult;
import app.bill2.BillInquiry;
import app.bill2.BillPayment;
import app.billing.BillPaymentRequest;
import app.card.CardHolderRequest;
import app.card.CardInfoRequest;
import app.card2.CardResponse;
import app.card2.CardTokensResponse;
import app.cardtransfer.CardToCardRequest;
import app.cardtransfer.VerificationRequest;
import app.charge.ChargeCatalogResponse;
import app.charge.PinChargeResult;
import app.merchant.MerchantVerifyResponse;
import app.merchant.ServiceCheckResponse;
import app.multiplex.MultiplexedPaymentRequest;
import app.payment.model.OfflineResponse;
import app.payment.model.PaymentResponse;
import app.payment.model.TokenResponse;
import app.request.BaseRequest;
import app.request.ClientInfo;
import app.request.TerminalRequest;
import app.request2.InquiryRequest;
import app.request2.InvoiceRequest;
import app.request2.PaymentRequest;
import app.response.PaymentResult;
import app.response.ServerErrorResponse;
import app.response.VerifyResult;
import app.topup.CategoryRequest;
import app.topup.TopupRequest;
import app.topup2.SerialResult;
import app.topup2.TopupOperatorsResponse;
import app.transfer.SignedTransfer;
import app.transfer.TransferRequest;
import app.transfer.TransferResponse;
import ir.draritra.paymentmodule.Model.SdkConfig;
import recharge.ChargeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The payment service's endpoints, relative to the base URL of the client that creates it.
 */
public interface OtpViewModel {

    @POST("GetSdkConfig")
    Call<SdkConfig> sdkConfig(@Body ClientInfo clientInfo);

    /**
     * The full URL comes from the SDK config, or is the base URL plus BaleRegisteration.
     */
    @POST
    Call<ServiceCheckResponse> registerBale(@Url String url, @Body ActivationRequest request);

    @POST("VerifyMerchant")
    Call<MerchantVerifyResponse> verifyMerchant(@Body TerminalConfig request);

    /**
     * Takes the imported app.activation.TokenRequest, unlike the verify calls below, which take
     * app.request.TokenRequest.
     */
    @POST("VerifyMerchantToken")
    Call<MerchantVerifyResponse> verifyMerchantWithToken(@Body TokenRequest request);

    @POST("RequestOtp")
    Call<ServerErrorResponse> requestOtp(@Body TerminalRequest request);

    @POST("GetCardList")
    Call<CardTokensResponse> getCardList(@Body CardHolderRequest request);

    @POST("AddCard")
    Call<CardResponse> addCard(@Body CardInfoRequest request);

    @POST("GetAvailableChargeItems")
    Call<ChargeCatalogResponse> getAvailableChargeItems(@Body BaseRequest request);

    @POST("GetTopupServices")
    Call<TopupOperatorsResponse> getTopupServices(@Body CategoryRequest request);

    /**
     * Request and verify pair: the request step returns a VerifyResult, and the matching verify
     * call takes an app.request.TokenRequest and returns the flow's own result type; buy, bill and
     * charge follow the same shape.
     */
    @POST("TopupRequest_Backend")
    Call<VerifyResult> TopupRequest_Backend(@Body TopupRequest request);

    @POST("TopupVerify_Backend")
    Call<SerialResult> TopupVerify_Backend(@Body app.request.TokenRequest request);

    @POST("BuyRequest_Backend")
    Call<VerifyResult> buyRequestBackend(@Body MultiplexedPaymentRequest request);

    @POST("BuyVerify_Backend")
    Call<PaymentResult> buyVerifyBackend(@Body app.request.TokenRequest request);

    /**
     * Inquiry comes before the bill request; its answer type is BillPayment, not a VerifyResult.
     */
    @POST("BillInquiry")
    Call<BillPayment> billInquiry(@Body BillInquiry request);

    @POST("BillRequest_Backend")
    Call<VerifyResult> billRequestBackend(@Body BillPaymentRequest request);

    @POST("BillVerify_Backend")
    Call<BillPaymentResult> billVerifyBackend(@Body app.request.TokenRequest request);

    @POST("ChargeRequest_Backend")
    Call<VerifyResult> chargeRequestBackend(@Body ChargeRequest request);

    @POST("ChargeVerify_Backend")
    Call<PinChargeResult> chargeVerifyBackend(@Body app.request.TokenRequest request);

    /**
     * Organisation flows use a different request type for each step: InvoiceRequest,
     * InquiryRequest, PaymentRequest, then app.request.TokenRequest for the verify.
     */
    @POST("OrganizationTracking_Request")
    Call<TokenResponse> organizationTrackingRequest(@Body InvoiceRequest request);

    @POST("OrganizationTracking_Inquiry")
    Call<PaymentResponse> organizationInquiryTracking(@Body InquiryRequest request);

    @POST("OrganizationPayment_Request")
    Call<VerifyResult> organizationPayment(@Body PaymentRequest request);

    @POST("OrganizationPayment_Verify")
    Call<OfflineResponse> organizationVerifyPayment(@Body app.request.TokenRequest request);

    /**
     * The only GET, with no body. The answer stays an untyped JsonObject, so callers read its
     * fields by name.
     */
    @GET("CardToCard/BankList")
    Call<JsonObject> cardToCardBankList();

    /**
     * Card-to-card uses three posts: AppBlock returns a SignedTransfer, and Authorize and Transfer
     * both take a VerificationRequest but return different types.
     */
    @POST("CardToCard/AppBlock")
    Call<SignedTransfer> cardToCardAppBlock(@Body CardToCardRequest request);

    @POST("CardToCard/Authorize")
    Call<TransferResponse> cardToCardAuthorize(@Body VerificationRequest request);

    @POST("CardToCard/Transfer")
    Call<TransferRequest> cardToCardTransfer(@Body VerificationRequest request);
}
