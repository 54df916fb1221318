/*
 * Runs one payment session from start-up to result, as the presenter between a MainContract view
 * and a set of backend calls. The constructor that is used fixes paymentType and the inputs for
 * that kind of payment. initialize() then starts a chain of asynchronous steps: SDK configuration,
 * merchant verification by token or by credentials, activation, the card list, and for some types
 * either a tracking inquiry or the operator service list. make_payment() sends the request for the
 * chosen type, and the matching success callback builds a TokenRequest and runs a verify call,
 * which RetryScheduler may repeat while the result is pending. Several setup failure callbacks
 * keep their own counter and give up on the third failure, reporting a PaymentResult through
 * sendResult2 and resetting the view.
 */
package ir.draritra.paymentmodule.Screen.Main;

import app.activation.ActivationRequest;
import app.activation.TerminalConfig;
import app.bill.BillPaymentResult;
import app.billing.BillPaymentRequest;
import app.card2.CardToken;
import app.card2.CardTokensResponse;
import app.card.CardHolderRequest;
import app.charge.PinChargeResult;
import app.config.AppConfig;
import app.merchant.MerchantVerifyResponse;
import app.merchant.ServiceCheckResponse;
import app.payment.model.OfflineResponse;
import app.payment.model.EmptyResponse;
import app.payment.model.PaymentResponse;
import app.payment.model.TokenResponse;
import app.multiplex.MultiplexedPaymentRequest;
import app.network.ApiCallbacks;
import app.network.ApiClientFactory;
import app.network.OtpViewModel;
import app.network.PaymentRequests;
import app.network.TokenResponseCallback;
import app.network.PaymentResponseCallback;
import app.network.OfflineCallback;
import app.network.ChargeBackendCallback;
import app.network.MerchantVerifyCallback;
import app.network.BuyBackendCallback;
import app.network.BuyVerifyCallback;
import app.network.ChargeVerifyCallback;
import app.network.TopupVerifyCallback;
import app.network.BillBackendCallback;
import app.network.BillVerifyCallback;
import app.request2.InquiryRequest;
import app.request2.InvoiceRequest;
import app.request2.PaymentRequest;
import recharge.ChargeRequest;
import app.request.CardPaymentRequest;
import app.request.ClientInfo;
import app.request.TokenRequest;
import app.response.VerifyResult;
import app.topup2.SerialResult;
import app.topup2.TopupOperator;
import app.topup2.TopupOperatorsResponse;
import app.topup2.TopupService;
import app.topup.CategoryRequest;
import app.topup.TopupRequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import ir.draritra.paymentmodule.Helper.BillUtils;
import ir.draritra.paymentmodule.SadadPay;
import ir.draritra.paymentmodule.Helper.DateFormatter;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import ir.draritra.paymentmodule.Helper.RetryScheduler;
import ir.draritra.paymentmodule.Helper.ValueHolder;
import ir.draritra.paymentmodule.Model.SdkConfig;
import ir.draritra.paymentmodule.Multiplexing;
import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Screen.base.BasePresenter;

import java.util.ArrayList;

public final class PaymentScreenPresenter extends BasePresenter<MainContract.MainPresenter>
        implements ApiCallbacks.TopupOperatorsCallback, ApiCallbacks.MultiCallback, ApiCallbacks.PinChargeCallback,
                   ApiCallbacks.VerifyFailureCallback, ApiCallbacks.VerifyErrorCallback,
                   ApiCallbacks.SerialResultListener, ApiCallbacks.VerifyProgressCallback,
                   ApiCallbacks.VerifyResultCallback, ApiCallbacks.PaymentResultCallback, MainContract.MainView {

    /* ---- Static Variables ---- */
    private static int maxVerifyAttempts = 15;
    /**
     * Counts failed organization inquiries against maxVerifyAttempts. Because it is static, every
     * presenter instance shares it, and only startOrganizationTracking sets it back to zero.
     */
    private static int verifyAttempts;

    /* ---- Internal State ---- */
    private final int maxRetries = 3;
    /**
     * Each counter below belongs to one setup step and is compared with maxRetries after it is
     * incremented. With maxRetries 3, a step runs three times in all: failures one and two retry,
     * and the third gives up.
     */
    private int initRetryCount = 0;
    /**
     * Counts activation failures in onStart; onSecond(ServiceCheckResponse) clears it.
     */
    private int configRetryCount = 0;
    /**
     * Counts card-list failures in onCancel3; onSuccess(CardTokensResponse) clears it.
     */
    private int loadRetryCount = 0;
    /**
     * Counts failed refreshBalance calls in onCancel4; onConfirm clears it.
     */
    private int verifyRetryCount = 0;
    /**
     * Counts merchant-verification failures and is shared by onRetry and onCancel, so failures of
     * both kinds add up.
     */
    private int serverRetryCount = 0;
    /**
     * Set from the tracking response's requestUniqueId and passed as the last argument of the
     * organization PaymentRequest. Toll-token sessions never run tracking, so for them it keeps
     * its initial value.
     */
    String sessionToken = "";

    /* ---- Payment Parameters ---- */
    int paymentType;
    Context context;
    String merchantId;
    String username;
    String password;
    String mobile;
    String merchantToken;
    boolean withSettlement;
    String billIdentifier;
    String paymentNumber;
    String providerId;
    long amount;
    /**
     * For charge, null means make_payment sends a plain charge request. Otherwise it is the
     * service code that findServiceOption looks for in chargeOptions.
     */
    Integer selectedOptionId = null;
    String paymentDescription;
    /**
     * Read only in buy-token sessions, where it replaces merchantToken when choosing between token
     * verification and credential login.
     */
    String pendingToken;
    String paymentCode;
    int institutionId;
    EmptyResponse paymentProfile;
    /**
     * The toll-token constructor sets it to the tracking number, and the toll inquiry sets it to
     * the response token. submitOrganizationRequest passes it into the PaymentRequest.
     */
    String referenceNumber = "";
    /**
     * Filled from the inquiry response's amount and given to view.setTimeout together with the
     * inquiry message.
     */
    long timeoutMillis;
    /**
     * Filled from the inquiry response's message and later copied into offlineData of the
     * organization verify result.
     */
    String trackingNumber;

    /* ---- Data Models ---- */
    Multiplexing multiplexer;
    String extraData;
    /**
     * Card tokens from the last card-list success, also handed to the view.
     */
    ArrayList<CardToken> providers;
    /**
     * Operator list stored by onSuccess(TopupOperatorsResponse) and read by make_payment. It is
     * null until that callback runs.
     */
    TopupOperatorsResponse chargeOptions;

    /**
     * Buy session. The view builds the payment request later, in make_payment, so only the
     * multiplexing setup and the extra data are kept here.
     */
    public PaymentScreenPresenter(MainContract.MainPresenter view, Context context,
            String merchantId, String username, String password, String mobile,
            Multiplexing multiplexing, boolean withSettlement, String extraData) {
        initBaseFields(view, context, merchantId, username, password, mobile, withSettlement);
        this.extraData = extraData;
        this.multiplexer = multiplexing;
        this.paymentType = SadadPay.INPUT_TYPE_BUY;
    }

    /**
     * Buy session that verifies the merchant with pendingToken when it is non-empty. merchantToken
     * is left unset, so an empty pendingToken leads to credential login.
     */
    public PaymentScreenPresenter(MainContract.MainPresenter view, Context context,
            String merchantId, String username, String password, String pendingToken, String mobile,
            boolean withSettlement) {
        initBaseFields(view, context, merchantId, username, password, mobile, withSettlement);
        this.pendingToken = pendingToken;
        this.paymentType = SadadPay.INPUT_TYPE_BUY_TOKEN;
    }

    /**
     * Toll session keyed by institution and payment code. After the card list loads,
     * startOrganizationTracking combines both into the tracking request.
     */
    public PaymentScreenPresenter(MainContract.MainPresenter view, Context context,
            String merchantId, String username, String password, String mobile,
            boolean withSettlement, String paymentCode, int institutionId,
            EmptyResponse profile) {
        initBaseFields(view, context, merchantId, username, password, mobile, withSettlement);
        this.paymentCode = paymentCode;
        this.institutionId = institutionId;
        this.paymentProfile = profile;
        this.paymentType = SadadPay.INPUT_TYPE_TOLL;
    }

    /**
     * Charge session for a provider and amount. A non-null selectedOptionId makes make_payment
     * look up a topup service priced for the amount; a null one sends a plain charge request.
     */
    public PaymentScreenPresenter(MainContract.MainPresenter view, Context context,
            String merchantId, String username, String password, String mobile,
            boolean withSettlement, String providerId, long amount, String description,
            Integer selectedOptionId, String merchantToken) {
        initBaseFields(view, context, merchantId, username, password, mobile, withSettlement);
        this.providerId = providerId;
        this.amount = amount;
        this.paymentDescription = description;
        this.selectedOptionId = selectedOptionId;
        this.paymentType = SadadPay.INPUT_TYPE_CHARGE;
        this.merchantToken = merchantToken;
    }

    /**
     * Toll session that resumes from a known tracking number. The number becomes both
     * referenceNumber and merchantToken, and the card-list step does not start a tracking inquiry
     * for this type.
     */
    public PaymentScreenPresenter(MainContract.MainPresenter view, Context context,
            String merchantId, String username, String password, String mobile,
            boolean withSettlement, String paymentCode, String trackingNumber) {
        initBaseFields(view, context, merchantId, username, password, mobile, withSettlement);
        this.paymentCode = paymentCode;
        this.paymentType = SadadPay.INPUT_TYPE_TOLL_TOKEN;
        this.referenceNumber = trackingNumber;
        this.merchantToken = trackingNumber;
    }

    /**
     * Internet package session. No amount is taken, because make_payment uses the matching
     * service's own amount as the price.
     */
    public PaymentScreenPresenter(MainContract.MainPresenter view, Context context,
            String merchantId, String username, String password, String mobile,
            boolean withSettlement, String providerId, String description, Integer selectedOptionId,
            String merchantToken) {
        initBaseFields(view, context, merchantId, username, password, mobile, withSettlement);
        this.providerId = providerId;
        this.paymentDescription = description;
        this.selectedOptionId = selectedOptionId;
        this.paymentType = SadadPay.INPUT_TYPE_INTERNET;
        this.merchantToken = merchantToken;
    }

    /**
     * Bill session. The two bill numbers are kept for the bill request and copied onto the result
     * in onSuccess(BillPaymentResult).
     */
    public PaymentScreenPresenter(MainContract.MainPresenter view, Context context,
            String merchantId, String username, String password, String mobile,
            boolean withSettlement, String paymentNumber, String billIdentifier,
            String merchantToken) {
        initBaseFields(view, context, merchantId, username, password, mobile, withSettlement);
        this.billIdentifier = paymentNumber;
        this.paymentNumber = billIdentifier;
        this.paymentType = SadadPay.INPUT_TYPE_BILL;
        this.merchantToken = merchantToken;
    }

    /**
     * Every constructor calls this. setView must run here, because every later flow step reaches
     * the view through getView().
     */
    private void initBaseFields(MainContract.MainPresenter view, Context context, String merchantId,
            String username, String password, String mobile, boolean withSettlement) {
        setView(view);
        this.merchantId = merchantId;
        this.username = username;
        this.password = password;
        this.mobile = mobile;
        this.withSettlement = withSettlement;
        this.context = context;
    }

    /* ---- Core Flow ---- */
    @Override
    public final void make_payment() {
        // Each branch reads getView().getRequest() at call time, so the card data the view holds
        // at that moment is what gets sent.
        switch (paymentType) {
            case SadadPay.INPUT_TYPE_BUY:
            case SadadPay.INPUT_TYPE_BUY_TOKEN:
                // The view wraps its request in a multiplexed one. That same object is turned into
                // JSON for createSignedIvaService and then sent, and BuyBackendCallback reports
                // back into this presenter.
                MultiplexedPaymentRequest multiNetRequest =
                        getView().createRequest(getView().getRequest());
                getView().setLoading(true);
                ApiClientFactory
                        .createSignedIvaService(this.context,
                                PaymentRequests.toJson(multiNetRequest))
                        .create(OtpViewModel.class).buyRequestBackend(multiNetRequest)
                        .enqueue(new BuyBackendCallback(this));
                break;
            case SadadPay.INPUT_TYPE_BILL:
                // The last argument is a time derived from billIdentifier by
                // BillUtils.parseBillDateToMillis.
                BillPaymentRequest billRequest =
                        new BillPaymentRequest(this.context, getView().getRequest(), this.username,
                                this.password, this.merchantToken, this.paymentNumber,
                                this.billIdentifier,
                                BillUtils.parseBillDateToMillis(this.billIdentifier));

                getView().setLoading(true);
                ApiClientFactory
                        .createSignedIvaService(this.context, PaymentRequests.toJson(billRequest))
                        .create(OtpViewModel.class).billRequestBackend(billRequest)
                        .enqueue(new BillBackendCallback(this));
                break;
            case SadadPay.INPUT_TYPE_CHARGE:
                // With no option chosen, the charge goes through chargeRequestBackend with only
                // the provider and description. No service lookup or VAT is involved.
                if (this.selectedOptionId == null) {
                    ChargeRequest chargeRequest = new ChargeRequest(this.context,
                            getView().getRequest(), this.username, this.password,
                            this.merchantToken, this.providerId, this.paymentDescription);
                    getView().setLoading(true);
                    ApiClientFactory
                            .createSignedIvaService(this.context,
                                    PaymentRequests.toJson(chargeRequest))
                            .create(OtpViewModel.class).chargeRequestBackend(chargeRequest)
                            .enqueue(new ChargeBackendCallback(this));
                    return;
                }
                // This relies on chargeOptions having been loaded by
                // onSuccess(TopupOperatorsResponse). If it is still null, or no service matches,
                // findServiceOption returns null and no request is sent.
                TopupService service = findServiceOption(this.chargeOptions, this.providerId,
                        Long.valueOf(this.amount), this.selectedOptionId.intValue());
                if (service == null) {
                    return;
                }
                // The total is the amount plus VAT percent, truncated to long: vat 9 and amount
                // 20000 give (0.09 + 1.0) × 20000 = 21800. The type value 1 matches the charge
                // category used for the operator list. A provider without a leading zero gets one,
                // so "912" becomes "0912".
                TopupRequest topupRequest = new TopupRequest(this.context, getView().getRequest(),
                        this.username, this.password, this.merchantToken, service.serviceCode,
                        Integer.parseInt("1"),
                        this.paymentDescription == null ? "" : this.paymentDescription,
                        (long) ((service.vat * 1.0d / 100.0d + 1.0d) * this.amount), this.amount,
                        this.providerId.startsWith("0") ? this.providerId
                                                        : "0" + this.providerId);

                sendPaymentRequest(topupRequest);
                return;
            // Both toll types send the view's card request through submitOrganizationRequest. The
            // only difference there is whether requestUniqueId is cleared.
            case SadadPay.INPUT_TYPE_TOLL:
                CardPaymentRequest orgRequest = getView().getRequest();
                submitOrganizationRequest(orgRequest);
                return;
            case SadadPay.INPUT_TYPE_TOLL_TOKEN:
                CardPaymentRequest manualRequest = getView().getRequest();
                submitOrganizationRequest(manualRequest);
                break;
            case SadadPay.INPUT_TYPE_INTERNET:
                // No amount is passed, so the first service with a matching code is taken. Price
                // and VAT both come from that service.
                TopupService serviceSelection =
                        findServiceOption(this.chargeOptions, this.providerId, null,
                                this.selectedOptionId.intValue());
                if (serviceSelection == null) {
                    return;
                }
                // Example: a service with amount 50000 and vat 9 sends 54500 as the total and
                // 50000 as the base, with type value 2 and the provider zero-padded as for charge.
                TopupRequest packageRequest = new TopupRequest(this.context,
                        getView().getRequest(), this.username, this.password, this.merchantToken,
                        serviceSelection.serviceCode, Integer.parseInt("2"),
                        this.paymentDescription == null ? "" : this.paymentDescription,
                        (long) ((serviceSelection.vat * 1.0d / 100.0d + 1.0d)
                                * serviceSelection.amount.longValue()),
                        serviceSelection.amount.longValue(),
                        this.providerId.startsWith("0") ? this.providerId
                                                        : "0" + this.providerId);

                sendPaymentRequest(packageRequest);
                return;
        }
    }

    @Override
    public final void initialize() {
        // Starts the setup chain. The configuration arrives in onSecond(SdkConfig), and onCancel2
        // and onError call this method again while initRetryCount is below maxRetries.
        getView().setLoading(true);
        // An empty server time is saved first, which replaces any value saved earlier.
        // onSecond(SdkConfig) saves the server's value once the configuration arrives.
        DeviceKeyProvider.saveServerTime(this.context, "");
        ClientInfo clientInfo = new ClientInfo();
        // The terminal field carries the username and the acquirer field the password, and both
        // phone fields get the same mobile.
        clientInfo.terminalId = this.username;
        clientInfo.cardAcqId = this.password;
        clientInfo.phoneNo = clientInfo.phoneNumber = this.mobile;
        clientInfo.version = "4";
        clientInfo.applicationName = "SDK;Android;3;EXAMPLEAPP_4";
        clientInfo.packageName = this.context.getPackageName();
        PaymentRequests.fetchSdkConfig(this.context, clientInfo, this);
    }

    /* ---- Authentication Flows ---- */
    private void loginWithCredentials(String username, String password) {
        // Verifies the merchant by username and password with this presenter as callback. onRetry
        // and onCancel repeat this choice while serverRetryCount allows.
        TerminalConfig credentials = new TerminalConfig(username, password);
        PaymentRequests.verifyMerchant2(context, credentials, this);
    }

    private void verifyMerchantToken(String token) {
        // The token request may fill its own mobile. The session's mobile is copied into both
        // phone fields only when that value is empty.
        app.activation.TokenRequest tokenRequest = new app.activation.TokenRequest(this.context, token);
        if (TextUtils.isEmpty(tokenRequest.mobile)) {
            tokenRequest.phoneNumber = tokenRequest.mobile = this.mobile;
        }

        // This goes through getVpgService rather than a signed service built from the request
        // JSON. MerchantVerifyCallback hands the outcome back to this presenter.
        ApiClientFactory.getVpgService(this.context)
                .create(OtpViewModel.class)
                .verifyMerchantWithToken(tokenRequest)
                .enqueue(new MerchantVerifyCallback(this));
    }

    private void requestActivationCode(String phoneNumber) {
        // Reached after a valid merchant check, and again from onStart after an activation
        // failure. The view's start() pairs with the stop() calls made when the card list arrives
        // or the flow gives up on it.
        getView().setLoading(true);
        getView().start();

        // The device key and stored merchant id come from DeviceKeyProvider. The AppConfig key is
        // read after ApiClientFactory.getAppConfig() has been called.
        String deviceKey = DeviceKeyProvider.getDeviceKey();
        String storedMerchantId = DeviceKeyProvider.getMerchantId(context);
        ApiClientFactory.getAppConfig();
        String appConfig = AppConfig.currentKey();

        ActivationRequest activationRequest = new ActivationRequest(
                context, "00000", deviceKey, storedMerchantId, appConfig, "");

        // Whatever the constructor put in the phone fields, token and merchantId is replaced here
        // by this session's values.
        activationRequest.mobile = activationRequest.phoneNumber = phoneNumber;
        activationRequest.token = null;
        activationRequest.merchantId = merchantId;

        PaymentRequests.registerBale2(context, activationRequest, this);
    }

    private void requestAppConfig() {
        // Requests the card list for the mobile saved in onSecond(ServiceCheckResponse). Results
        // land in onSuccess(CardTokensResponse), and onCancel3 repeats this call.
        Long storedMobile = DeviceKeyProvider.getMobile(this.context);

        CardHolderRequest cardHolderRequest = new CardHolderRequest(this.context, storedMobile);

        PaymentRequests.getCardList2(context, cardHolderRequest, this);
    }

    /* ---- Payment Flows ---- */
    public final void verifyBuyPayment(TokenRequest tokenRequest) {
        // BuyVerifyCallback receives the request object itself. onProgress(TokenRequest) later
        // re-sends that same object through this method with a fresh serverTimeStamp.
        ApiClientFactory
                .createSignedIvaService(this.context, PaymentRequests.toJson(tokenRequest))
                .create(OtpViewModel.class).buyVerifyBackend(tokenRequest)
                .enqueue(new BuyVerifyCallback(this, tokenRequest));
    }

    public final void verifyChargePayment(TokenRequest tokenRequest) {
        // Charge counterpart of verifyBuyPayment. onProgress2 re-sends the same TokenRequest
        // through it.
        ApiClientFactory
                .createSignedIvaService(this.context, PaymentRequests.toJson(tokenRequest))
                .create(OtpViewModel.class).chargeVerifyBackend(tokenRequest)
                .enqueue(new ChargeVerifyCallback(this, tokenRequest));
    }

    private void requestPaymentOptions(CategoryRequest categoryRequest) {
        // Fetches the operator list for one category. onSuccess(TopupOperatorsResponse) stores the
        // answer in chargeOptions.
        PaymentRequests.getAvailableChargeItemsTopup(this.context, categoryRequest, this);
    }

    private void sendPaymentRequest(TopupRequest topupRequest) {
        // Shows loading before handing the topup request to requestTopupBackend, with this
        // presenter as the callback.
        getView().setLoading(true);
        PaymentRequests.requestTopupBackend(this.context, topupRequest, this);
    }

    public final void verifyTopupPayment(TokenRequest tokenRequest) {
        // Topup counterpart of verifyBuyPayment. onProgress3 re-sends the same TokenRequest
        // through it.
        ApiClientFactory
                .createSignedIvaService(this.context, PaymentRequests.toJson(tokenRequest))
                .create(OtpViewModel.class).TopupVerify_Backend(tokenRequest)
                .enqueue(new TopupVerifyCallback(this, tokenRequest));
    }

    /* ---- Bill Payments ---- */
    public final void verifyBillPayment(TokenRequest tokenRequest) {
        // Bill counterpart of verifyBuyPayment. onFirst re-sends the same TokenRequest through it.
        ApiClientFactory
                .createSignedIvaService(this.context, PaymentRequests.toJson(tokenRequest))
                .create(OtpViewModel.class).billVerifyBackend(tokenRequest)
                .enqueue(new BillVerifyCallback(this, tokenRequest));
    }

    private void refreshBalance() {
        // Posts the view's result model through addCard2. onCancel4 sends it again while
        // verifyRetryCount is below maxRetries, and onConfirm clears that counter.
        PaymentRequests.addCard2(this.context, getView().getResultModel(), this);
    }

    /* ---- Organization Payment Flows ---- */
    private void startOrganizationTracking() {
        // Resets the shared inquiry counter before a new tracking chain, because
        // onSecond(TokenResponse) counts its failures against it.
        verifyAttempts = 0;
        // The tracking key is the institution id, padded to three characters by BillUtils.padLeft,
        // followed by the payment code.
        InvoiceRequest trackingRequest =
                new InvoiceRequest(this.context,
                        BillUtils.padLeft("" + this.institutionId, 3) + this.paymentCode, "021");

        ApiCallbacks.TokenListener trackingListener = new ApiCallbacks.TokenListener() {
            @Override
            public final void onStart() {
                // A start failure of the tracking request ends the session with FAILED_INIT and is
                // not retried.
                PaymentScreenPresenter.this.getView().setLoading(false);
                PaymentScreenPresenter.this.sendResult2(PaymentResult.FAILED_INIT, null);
                PaymentScreenPresenter.this.getView().reset();
            }

            @Override
            public final void onSuccess(TokenResponse tokenResponse) {
                // The unique id is saved before the inquiry starts, so the later organization
                // PaymentRequest can carry it.
                PaymentScreenPresenter.this.sessionToken = tokenResponse.requestUniqueId;
                PaymentScreenPresenter.this.onSecond(tokenResponse);
            }
        };

        ApiClientFactory
                .createSignedIvaService(this.context, PaymentRequests.toJson(trackingRequest))
                .create(OtpViewModel.class).organizationTrackingRequest(trackingRequest)
                .enqueue(new TokenResponseCallback(trackingListener));
    }

    /**
     * Polls the organization inquiry, passing the tracking token in both token slots along with
     * the unique id. After each failure it waits 150 ms on the main looper and polls again with
     * the same response. The fifteenth failure ends the session: fourteen failures give fourteen
     * retries, about 2.1 s of waiting plus request time.
     */
    public final void onSecond(TokenResponse tokenResponse) {
        // Kept in a local so the delayed runnable can poll again with exactly this response.
        TokenResponse originalResponse = tokenResponse;

        InquiryRequest inquiryRequest =
                new InquiryRequest(this.context, tokenResponse.token, tokenResponse.token,
                        tokenResponse.requestUniqueId);

        ApiCallbacks.PaymentListener paymentListener = new ApiCallbacks.PaymentListener() {
            @Override
            public final void onSuccess(PaymentResponse paymentResponse) {
                // The inquiry answer fills three fields. The token becomes referenceNumber for the
                // payment request, the amount becomes the timeout given to the view, and the
                // message becomes trackingNumber.
                PaymentScreenPresenter.this.referenceNumber = paymentResponse.token;
                PaymentScreenPresenter.this.timeoutMillis = paymentResponse.amount;
                PaymentScreenPresenter.this.trackingNumber = paymentResponse.message;
                // The view text is the short message, a newline, a fixed escaped label, and then
                // the payment code.
                String message = paymentResponse.shortMessage + "\n \u0628\u0631\u0627\u06cc \u06a9\u062f "
                        + "\u0645\u0644\u06cc " + PaymentScreenPresenter.this.paymentCode;
                PaymentScreenPresenter.this.getView().setTimeout(message,
                        PaymentScreenPresenter.this.timeoutMillis);
                PaymentScreenPresenter.this.getView().setLoading(false);
            }

            @Override
            public final void onStart() {
                PaymentScreenPresenter.this.getView().setLoading(false);
                PaymentScreenPresenter.this.sendResult2(PaymentResult.FAILED_INIT, null);
                PaymentScreenPresenter.this.getView().reset();
            }

            @Override
            public final void onFailure() {
                // Counted before the check, so the comparison with maxVerifyAttempts already
                // includes this failure.
                PaymentScreenPresenter.verifyAttempts++;
                if (PaymentScreenPresenter.verifyAttempts
                        >= PaymentScreenPresenter.maxVerifyAttempts) {
                    PaymentScreenPresenter.this.getView().setLoading(false);
                    PaymentScreenPresenter.this.sendResult2(PaymentResult.FAILED_INIT, null);
                    PaymentScreenPresenter.this.getView().reset();
                    return;
                }
                // Posting to the main looper means the next poll, and any view calls in its
                // callbacks, start from the UI thread.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            public final void run() {
                                PaymentScreenPresenter.this.onSecond(originalResponse);
                            }
                        }, 150L);
            }
        };

        ApiClientFactory
                .createSignedIvaService(this.context, PaymentRequests.toJson(inquiryRequest))
                .create(OtpViewModel.class).organizationInquiryTracking(inquiryRequest)
                .enqueue(new PaymentResponseCallback(paymentListener));
    }

    /**
     * Builds the organization payment from the view's card request, using the card amount,
     * referenceNumber and sessionToken. Success moves on to verifyOrganizationPayment. An error
     * only shows its message, so the view is neither reset nor sent a result.
     */
    private void submitOrganizationRequest(CardPaymentRequest cardPaymentRequest) {
        getView().setLoading(true);

        PaymentRequest paymentRequest =
                new PaymentRequest(this.context, cardPaymentRequest, this.username, this.password,
                        this.merchantToken, this.referenceNumber, cardPaymentRequest.amount,
                        this.sessionToken);
        // Toll-token sessions skip tracking, so their request is sent without a unique id.
        if (this.paymentType == SadadPay.INPUT_TYPE_TOLL_TOKEN) {
            paymentRequest.requestUniqueId = null;
        }
        PaymentRequests.organizationPayment2(this.context, paymentRequest,
                new ApiCallbacks.VerifyCallback() {
                    @Override
                    public final void onError(String errorMessage) {
                        PaymentScreenPresenter.this.getView().setLoading(false);
                        PaymentScreenPresenter.this.getView().setMessage(errorMessage);
                    }

                    @Override
                    public final void onSuccess(VerifyResult verifyResult) {
                        PaymentScreenPresenter.this.verifyOrganizationPayment(verifyResult);
                    }
                });
    }

    /**
     * Verifies the organization payment with type value 5. The settlement flag here is always
     * true, and the token flag is set when merchantToken is non-empty.
     */
    public final void verifyOrganizationPayment(VerifyResult result) {
        VerifyResult originalResult = result;

        TokenRequest requestToken =
                new TokenRequest(this.context, result.token, result.inquiryToken,
                        result.requestUniqueId, 5, !TextUtils.isEmpty(this.merchantToken),
                        Boolean.valueOf(true), this.username, this.password);
        ApiCallbacks.OfflineListener offlineListener = new ApiCallbacks.OfflineListener() {
            @Override
            public final void onSuccess(OfflineResponse offlineResponse) {
                PaymentScreenPresenter.this.getView().setLoading(false);
                offlineResponse.offlineData = PaymentScreenPresenter.this.trackingNumber;
                // offlineCode keeps referenceCode from index 10 onward, so referenceCode must have
                // at least ten characters or substring throws. offlineData carries the inquiry's
                // tracking number.
                offlineResponse.offlineCode = offlineResponse.referenceCode.substring(10);
                PaymentScreenPresenter.this.getView().setResultData(offlineResponse);
            }

            @Override
            public final void onStart() {
                // onStart sends the same verification again with the original result.
                PaymentScreenPresenter.this.verifyOrganizationPayment(originalResult);
            }

            @Override
            public final void onError(String errorMessage) {
                PaymentScreenPresenter.this.getView().setLoading(false);
                PaymentScreenPresenter.this.getView().setMessage(errorMessage);
            }
        };
        ApiClientFactory
                .createSignedIvaService(this.context, PaymentRequests.toJson(requestToken))
                .create(OtpViewModel.class).organizationVerifyPayment(requestToken)
                .enqueue(new OfflineCallback(offlineListener));
    }

    /* ---- Error Handling & Callbacks ---- */
    @Override
    public final void onCancel2() {
        // Config-fetch failure. The first two failures call initialize() again and the third
        // reports FAILED_INIT.
        this.initRetryCount++;
        if (this.initRetryCount < this.maxRetries) {
            initialize();
            return;
        }
        getView().setLoading(false);
        sendResult2(PaymentResult.FAILED_INIT, null);
        getView().reset();
    }

    @Override
    public final void onError(String message) {
        // Shares initRetryCount with onCancel2, so a mix of the two failure kinds still stops
        // after three in total.
        this.initRetryCount++;
        if (this.initRetryCount < this.maxRetries) {
            initialize();
            return;
        }
        getView().setLoading(false);
        sendResult2(PaymentResult.FAILED_INIT, null);
        getView().reset();
    }

    @Override
    public final void onSecond(SdkConfig sdkConfig) {
        // The OTP timer and registration URL go into static holders. A disabled SDK then ends the
        // session with DISABLED, before any time is synced.
        DateFormatter.otpTimer = sdkConfig.otpTimer;
        getView().setModel(sdkConfig);
        ValueHolder.value = sdkConfig.registrationUrl;
        String.format("onGetConfigurationSuccess(%s)", Long.valueOf(sdkConfig.serverTimeStamp));
        if (!sdkConfig.sdkEnable) {
            getView().setLoading(false);
            sendResult2(PaymentResult.DISABLED, null);
            getView().reset();
            return;
        }
        DateFormatter.parseDate(sdkConfig.serverTime, true);
        DateFormatter.parseDate(sdkConfig.sdkExpireTime, true);
        // A successful configuration clears the init counter, so a later initialize() starts with
        // full retries.
        this.initRetryCount = 0;
        DeviceKeyProvider.saveServerTime(this.context, sdkConfig.serverTime);
        DateFormatter.serverTimeStamp = sdkConfig.serverTimeStamp;
        // The server timestamp is stored on disk and in DateFormatter. The verify retry runnables
        // later read DateFormatter.currentTime().
        DateFormatter.syncTime(sdkConfig.serverTimeStamp);
        // Buy-token sessions use pendingToken and all other types use merchantToken. An empty
        // token falls back to username and password.
        if (this.paymentType == SadadPay.INPUT_TYPE_BUY_TOKEN) {
            if (TextUtils.isEmpty(this.pendingToken)) {
                loginWithCredentials(this.username, this.password);
                return;
            } else {
                verifyMerchantToken(this.pendingToken);
                return;
            }
        } else if (TextUtils.isEmpty(this.merchantToken)) {
            loginWithCredentials(this.username, this.password);
            return;
        } else {
            verifyMerchantToken(this.merchantToken);
            return;
        }
    }

    @Override
    public final void onStart() {
        // Activation failure. The first two failures request activation again, and the third
        // reports FAILED_INIT and resets the view.
        this.configRetryCount++;
        if (this.configRetryCount < this.maxRetries) {
            requestActivationCode(this.mobile);
            return;
        }
        sendResult2(PaymentResult.FAILED_INIT, null);
        getView().reset();
    }

    @Override
    public final void onProgress(int progress) {
        // Ends the session with FAILED_INIT at once, whatever the progress value. No retry counter
        // is involved.
        sendResult2(PaymentResult.FAILED_INIT, null);
        getView().reset();
    }

    @Override
    public final void onSecond(ServiceCheckResponse serviceCheckResponse) {
        // Clears the activation counter, then stores the working key, user id, mobile and merchant
        // id. userId must be numeric, or Long.parseLong throws NumberFormatException.
        this.configRetryCount = 0;
        DeviceKeyProvider.saveWorkingKey(this.context, serviceCheckResponse.workingKey);
        DeviceKeyProvider.saveUserId(this.context, Long.valueOf(Long.parseLong(serviceCheckResponse.userId)));
        DeviceKeyProvider.saveMobile(this.context, this.mobile);
        DeviceKeyProvider.saveMerchantId(this.context, this.merchantId);
        // The AppConfig built from the new working key is installed before the card list is
        // requested.
        ApiClientFactory.setAppConfig(new AppConfig(serviceCheckResponse.workingKey));
        requestAppConfig();
    }

    @Override
    public final void onRetry() {
        // Merchant-check failure. While serverRetryCount is below maxRetries, it repeats the same
        // token-or-credentials choice that onSecond(SdkConfig) makes; after that it reports
        // FAILED_MERCHANT.
        this.serverRetryCount++;
        if (this.serverRetryCount < this.maxRetries) {
            if (this.paymentType != SadadPay.INPUT_TYPE_BUY_TOKEN) {
                if (TextUtils.isEmpty(this.merchantToken)) {
                    loginWithCredentials(this.username, this.password);
                    return;
                } else {
                    verifyMerchantToken(this.merchantToken);
                    return;
                }
            } else {
                if (TextUtils.isEmpty(this.pendingToken)) {
                    loginWithCredentials(this.username, this.password);
                    return;
                } else {
                    verifyMerchantToken(this.pendingToken);
                    return;
                }
            }
        }
        getView().setLoading(false);
        Log.d("PAYMENT SDK", "RESULT_2 <-> Server Timeout");
        sendResult2(PaymentResult.FAILED_MERCHANT, null);
        getView().reset();
    }

    @Override
    public final void onCancel() {
        // Same retry as onRetry, on the shared serverRetryCount; only the logged text differs.
        this.serverRetryCount++;
        if (this.serverRetryCount < this.maxRetries) {
            if (this.paymentType != SadadPay.INPUT_TYPE_BUY_TOKEN) {
                if (TextUtils.isEmpty(this.merchantToken)) {
                    loginWithCredentials(this.username, this.password);
                    return;
                } else {
                    verifyMerchantToken(this.merchantToken);
                    return;
                }
            } else {
                if (TextUtils.isEmpty(this.pendingToken)) {
                    loginWithCredentials(this.username, this.password);
                    return;
                } else {
                    verifyMerchantToken(this.pendingToken);
                    return;
                }
            }
        }
        getView().setLoading(false);
        Log.d("PAYMENT SDK", "RESULT_2 <-> Server Internal Error");
        sendResult2(PaymentResult.FAILED_MERCHANT, null);
        getView().reset();
    }

    @Override
    public final void onSuccess(MerchantVerifyResponse merchantVerifyResponse) {
        // A valid merchant is handed to the view and activation follows. An invalid one ends the
        // session with FAILED_MERCHANT, with no retry.
        if (merchantVerifyResponse.merchantVerify.isValid) {
            getView().setCallback(merchantVerifyResponse);
            requestActivationCode(this.mobile);
            return;
        }
        getView().setLoading(false);
        Log.d("PAYMENT SDK", "RESULT_2 <-> Server Internal Error");
        sendResult2(PaymentResult.FAILED_MERCHANT, null);
        getView().reset();
    }

    @Override
    public final void onError2(String message) {
        // Stops loading and shows the message. No result is sent and the view is not reset.
        getView().setLoading(false);
        getView().setMessage(message);
    }

    @Override
    public final void onSuccess(VerifyResult result) {
        // Buy continuation. The verify request uses type value 4, sets the token flag only for
        // buy-token sessions, and passes withSettlement, where the other verify paths in this
        // class pass true.
        final TokenRequest tokenRequest =
                new TokenRequest(this.context, result.token, result.inquiryToken,
                        result.requestUniqueId, Integer.valueOf(4),
                        Boolean.valueOf(this.paymentType == SadadPay.INPUT_TYPE_BUY_TOKEN), Boolean.valueOf(this.withSettlement),
                        this.username, this.password);

        verifyBuyPayment(tokenRequest);
    }

    @Override
    public final void onError3(String message) {
        // Clears RetryScheduler's state so the next verify starts a fresh retry series. It is also
        // reached when scheduling buy retries gives up.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        getView().setMessage(message);
    }

    @Override
    public final void onProgress(TokenRequest tokenRequest) {
        // A pending buy verification is retried through RetryScheduler: the runnable restamps the
        // same request with DateFormatter.currentTime() and sends it again. When scheduleRetry
        // returns false, the timeout text is shown through onError3.
        Runnable retryHandler = new Runnable() {
            public final void run() {
                tokenRequest.serverTimeStamp = DateFormatter.currentTime();
                verifyBuyPayment(tokenRequest);
            }
        };
        boolean scheduled = RetryScheduler.scheduleRetry(retryHandler);
        if (!scheduled) {
            onError3(this.context.getString(R.string.timeout));
            return;
        }
    }

    @Override
    public final void onSuccess(app.response.PaymentResult buyResult) {
        // When the view is ready, refreshBalance runs before the result is shown. Otherwise the
        // result is shown on its own.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        if (!getView().isReady()) {
            getView().setResultData(buyResult);
            return;
        }
        refreshBalance();
        getView().setResultData(buyResult);
    }

    @Override
    public final void onError6(String str) {
        // Stops loading and shows the message without touching RetryScheduler.
        getView().setLoading(false);
        getView().setMessage(str);
    }

    @Override
    public final void onSuccess3(VerifyResult verifyResult) {
        // Bill continuation with type value 3. The token flag follows whether merchantToken is
        // non-empty.
        TokenRequest requestToken = new TokenRequest(this.context, verifyResult.token,
                verifyResult.inquiryToken, verifyResult.requestUniqueId, 3,
                Boolean.valueOf(!TextUtils.isEmpty(this.merchantToken)), Boolean.valueOf(true),
                this.username, this.password);
        verifyBillPayment(requestToken);
    }

    @Override
    public final void onError9(String str) {
        // Resets RetryScheduler, like onError3, and is the timeout path for bill retries.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        getView().setMessage(str);
    }

    @Override
    public final void onSuccess(BillPaymentResult result) {
        // Both bill numbers from the session are copied onto the result whether or not the view is
        // ready. Readiness only decides whether refreshBalance runs first.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        if (!getView().isReady()) {
            result.billId = this.paymentNumber;
            result.payId = this.billIdentifier;
            getView().setResultData(result);
            return;
        }
        refreshBalance();
        result.billId = this.paymentNumber;
        result.payId = this.billIdentifier;
        getView().setResultData(result);
    }

    @Override
    public final void onFirst(TokenRequest tokenRequest) {
        // Pending bill verification, using the same RetryScheduler pattern as
        // onProgress(TokenRequest). It re-sends through verifyBillPayment and times out through
        // onError9.
        Runnable retryHandler = new Runnable() {
            public final void run() {
                tokenRequest.serverTimeStamp = DateFormatter.currentTime();
                verifyBillPayment(tokenRequest);
            }
        };

        boolean scheduled = RetryScheduler.scheduleRetry(retryHandler);
        if (!scheduled) {
            onError9(this.context.getString(R.string.timeout));
            return;
        }
    }

    @Override
    public final void onError7(String str) {
        // Stops loading and shows the message. RetryScheduler is left as it is.
        getView().setLoading(false);
        getView().setMessage(str);
    }

    @Override
    public final void onSuccess4(VerifyResult verifyResult) {
        // Charge continuation with type value 1. The token flag follows whether merchantToken is
        // non-empty.
        TokenRequest requestToken = new TokenRequest(this.context, verifyResult.token,
                verifyResult.inquiryToken, verifyResult.requestUniqueId, 1,
                Boolean.valueOf(!TextUtils.isEmpty(this.merchantToken)), Boolean.valueOf(true),
                this.username, this.password);

        verifyChargePayment(requestToken);
    }

    @Override
    public final void onError8(String errorMessage) {
        // Resets RetryScheduler and is the timeout path for charge retries.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        getView().setMessage(errorMessage);
    }

    @Override
    public final void onSuccess(PinChargeResult pinChargeResult) {
        // Refreshes only when the view is ready. It then always attaches providerId under the key
        // "providerid" in a Bundle before the view receives the result.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        if (getView().isReady()) {
            refreshBalance();
        }
        Bundle bundle = new Bundle();
        bundle.putString("providerid", this.providerId);
        pinChargeResult.extras = bundle;
        getView().setResultData(pinChargeResult);
    }

    @Override
    public final void onProgress2(TokenRequest tokenRequest) {
        // Pending charge verification. It re-sends through verifyChargePayment and times out
        // through onError8.
        Runnable retryHandler = new Runnable() {
            public final void run() {
                tokenRequest.serverTimeStamp = DateFormatter.currentTime();
                verifyChargePayment(tokenRequest);
            }
        };

        boolean scheduled = RetryScheduler.scheduleRetry(retryHandler);
        if (!scheduled) {
            onError8(this.context.getString(R.string.timeout));
            return;
        }
    }

    @Override
    public final void onError4(String str) {
        // Stops loading and shows the message. RetryScheduler is left as it is.
        getView().setLoading(false);
        getView().setMessage(str);
    }

    @Override
    public final void onSuccess2(VerifyResult verifyResult) {
        // Topup continuation with type value 2. The token flag follows whether merchantToken is
        // non-empty.
        TokenRequest requestToken = new TokenRequest(this.context, verifyResult.token,
                verifyResult.inquiryToken, verifyResult.requestUniqueId, 2,
                Boolean.valueOf(!TextUtils.isEmpty(this.merchantToken)), Boolean.valueOf(true),
                this.username, this.password);

        verifyTopupPayment(requestToken);
    }

    @Override
    public final void onError10(String errorMessage) {
        // Resets RetryScheduler and is the timeout path for topup retries.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        getView().setMessage(errorMessage);
    }

    @Override
    public final void onSuccess(SerialResult serialResult) {
        // Same handling as onSuccess(PinChargeResult): refresh only when ready, then providerId
        // attached in a Bundle.
        RetryScheduler.resetRetries();
        getView().setLoading(false);
        if (getView().isReady()) {
            refreshBalance();
        }
        Bundle bundle = new Bundle();
        bundle.putString("providerid", this.providerId);
        serialResult.extras = bundle;
        getView().setResultData(serialResult);
    }

    @Override
    public final void onProgress3(TokenRequest tokenRequest) {
        // Pending topup verification. It re-sends through verifyTopupPayment and times out through
        // onError10.
        Runnable retryHandler = new Runnable() {
            public final void run() {
                tokenRequest.serverTimeStamp = DateFormatter.currentTime();
                verifyTopupPayment(tokenRequest);
            }
        };

        boolean scheduled = RetryScheduler.scheduleRetry(retryHandler);
        if (!scheduled) {
            onError10(this.context.getString(R.string.timeout));
            return;
        }
    }

    @Override
    public final void onError5(String errorMessage) {
        // Stops loading and shows the message. RetryScheduler is left as it is.
        getView().setLoading(false);
        getView().setMessage(errorMessage);
    }

    @Override
    public final void onSuccess(TopupOperatorsResponse topupOperatorsResponse) {
        // Stores the list for make_payment, then looks up the chosen service. Charge passes its
        // amount, and internet passes null, so for internet only the code must match.
        this.chargeOptions = topupOperatorsResponse;
        getView().setLoading(false);
        TopupService service =
                findServiceOption(this.chargeOptions, this.providerId,
                        (this.paymentType == SadadPay.INPUT_TYPE_CHARGE) ? Long.valueOf(this.amount) : null,
                        this.selectedOptionId.intValue());
        if (service != null) {
            MainContract.MainPresenter view = getView();
            String serviceName = service.serviceName;
            // Example: a charge of 20000 with vat 9 shows 21800, and an internet service of 50000
            // with vat 9 shows 54500. Both are truncated to long for setDelay.
            double baseAmount =
                    (double) ((this.paymentType == SadadPay.INPUT_TYPE_CHARGE) ? this.amount : service.amount.longValue());
            double vatRate = (service.vat * 1.0d / 100.0d) + 1.0d;
            double totalAmount = baseAmount * vatRate;
            view.setDelay(serviceName, (long) totalAmount);
            return;
        }
        // When no service matches, charge and internet each show a fixed escaped title. Any other
        // type shows nothing.
        if (this.paymentType == SadadPay.INPUT_TYPE_CHARGE) {
            getView().setTitle("\u0634\u0627\u0631\u0698 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f");
            return;
        } else if (this.paymentType == SadadPay.INPUT_TYPE_INTERNET) {
            getView().setTitle("\u0628\u0633\u062a\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f");
            return;
        } else {
            return;
        }
    }

    /**
     * Finds the service whose code matches serviceCode under the operator whose numeric code
     * equals providerId. Only the first service category of each operator is searched. With a null
     * amount, the first code match is returned as is. With an amount, a fixed-amount service must
     * equal it exactly, and a variable one must hold it within minAmount..maxAmount inclusive. For
     * example, with min 10000, max 500000 and amount 20000, the service is returned. A code match
     * that fails the amount test is skipped, and later services are tried. Any
     * exception while parsing codes or walking the lists also gives null.
     */
    private static TopupService findServiceOption(TopupOperatorsResponse response,
            String providerId, Long amount, int serviceCode) {
        try {
            for (TopupOperator operator : response.operators) {
                // Both sides are parsed as integers, so a providerId of "0912" or "912" matches
                // the same operator code.
                if (Integer.parseInt(providerId)
                        == Integer.parseInt(String.valueOf(operator.operatorCode))) {
                    for (TopupService topupService : operator.serviceCategories.get(0).services) {
                        if (topupService.serviceCode == serviceCode) {
                            if (amount != null) {
                                if (topupService.isFixedAmount
                                        && topupService.amount.equals(amount)) {
                                    return topupService;
                                }
                                if (!topupService.isFixedAmount
                                        && amount <= topupService.maxAmount
                                        && amount >= topupService.minAmount) {
                                    return topupService;
                                }
                                continue;
                            }
                            return topupService;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // malformed codes or missing data yield no match
        }
        return null;
    }

    @Override
    public final void onSuccess(CardTokensResponse cardTokensResponse) {
        // Clears the card-list counter, gives the cards to the view and stops the progress begun
        // in requestActivationCode. Toll sessions go on to tracking. Charge and internet with a
        // chosen option load the operator list with category "1" or "2". Any other case just stops
        // loading.
        this.loadRetryCount = 0;
        this.providers = cardTokensResponse.cardTokens;
        getView().stop();
        getView().setItems(this.providers);
        if (this.paymentType == SadadPay.INPUT_TYPE_TOLL) {
            startOrganizationTracking();
            return;
        }
        if ((this.paymentType == SadadPay.INPUT_TYPE_CHARGE || this.paymentType == SadadPay.INPUT_TYPE_INTERNET) && this.selectedOptionId != null) {
            requestPaymentOptions(new CategoryRequest(this.context,
                    this.paymentType == SadadPay.INPUT_TYPE_CHARGE ? "1" : "2"));
            return;
        } else {
            getView().setLoading(false);
            return;
        }
    }

    @Override
    public final void onRetry2() {
        // Continues as onSuccess(CardTokensResponse) would, but without a new card list: loading
        // stops first, then toll tracking or the operator list starts. providers keeps its
        // previous value.
        getView().setLoading(false);
        getView().stop();
        if (this.paymentType == SadadPay.INPUT_TYPE_TOLL) {
            startOrganizationTracking();
        } else if ((this.paymentType == SadadPay.INPUT_TYPE_CHARGE || this.paymentType == SadadPay.INPUT_TYPE_INTERNET)
                && this.selectedOptionId != null) {
            requestPaymentOptions(new CategoryRequest(this.context,
                    this.paymentType == SadadPay.INPUT_TYPE_CHARGE ? "1" : "2"));
        }
    }

    @Override
    public final void onCancel3() {
        // The first two card-list failures request the list again. The third continues through
        // onRetry2 instead of ending the session.
        this.loadRetryCount++;
        if (this.loadRetryCount < this.maxRetries) {
            requestAppConfig();
        } else {
            onRetry2();
        }
    }

    @Override
    public final void onConfirm() {
        // A successful refresh clears the counter, so a later failure gets full retries.
        this.verifyRetryCount = 0;
    }

    @Override
    public final void onCancel4() {
        // After the third failure nothing more happens: no result is sent and the view is not
        // reset.
        this.verifyRetryCount++;
        if (this.verifyRetryCount < this.maxRetries) {
            refreshBalance();
        }
    }

    @Override
    public final Bitmap loadBitmap(String logoCode) {
        // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw IllegalArgumentException,
        // and bytes that are not an image make decodeByteArray return null.
        byte[] decodedBytes = Base64.decode(logoCode.getBytes(), 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Outcomes passed to sendResult2. This class itself sends DISABLED, FAILED_INIT and
     * FAILED_MERCHANT.
     */
    public enum PaymentResult {
        DISABLED,
        EXPIRED,
        CANCELED,
        FAILED_INIT,
        FAILED_MERCHANT,
        FAILED_PAYMENT,
        SUCCESS
    }
}
