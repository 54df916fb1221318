/*
 * Drives a card-to-card payment screen through a chain of asynchronous server calls, each of whose
 * callbacks returns to this presenter and starts the next step. Setup runs in this order: refresh
 * fetches the SDK config, the merchant is verified, then the device either registers or reuses a
 * stored working key, the user's card tokens are fetched, and finally the bank list is loaded. The
 * transfer runs as a signed block call followed by an authorize call, plus a separate transfer
 * call that can go on to add the card. The config, merchant and registration steps each have a
 * retry counter checked against maxRetries, and exhausting one reports a PaymentResult and
 * dismisses the dialog.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.activation.ActivationRequest;
import app.activation.TerminalConfig;
import app.card.CardHolderRequest;
import app.card2.CardTokensResponse;
import app.card2.CardToken;
import app.cardtransfer.CardToCardRequest;
import app.cardtransfer.VerificationRequest;
import app.merchant.MerchantVerifyResponse;
import app.merchant.ServiceCheckResponse;
import app.network.ApiCallbacks;
import app.network.ApiClientFactory;
import app.network.OtpViewModel;
import app.network.PaymentRequests;
import app.request.ClientInfo;
import app.config.AppConfig;
import app.network.CardToCardCallback;
import app.network.SignedTransferCallback;
import app.network.TransferCallback;
import app.network.TransferRequestCallback;
import app.transfer.SignedTransfer;
import app.transfer.TransferRequest;
import app.transfer.TransferResponse;

import ir.draritra.paymentmodule.Helper.DateFormatter;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import ir.draritra.paymentmodule.Helper.ValueHolder;
import ir.draritra.paymentmodule.Model.SdkConfig;
import ir.draritra.paymentmodule.Screen.Main.PaymentScreenPresenter.PaymentResult;
import ir.draritra.paymentmodule.Screen.base.BasePresenter;

import java.util.ArrayList;

public final class CardToCardPresenter extends BasePresenter<CardToCardContracts.BaseCardToCardView> implements CardToCardContracts.CardToCardView {
    /**
     * Limit checked by each retry path below; counters are pre-incremented before the comparison,
     * so a step runs at most three times in total, the first try plus two retries.
     */
    private final int maxRetries = 3;
    /**
     * Counts SDK-config failures from onCancel2 and onError together; reset to zero once a config
     * arrives with the SDK enabled.
     */
    private int configRetries = 0;
    /**
     * Counts registration failures reported through onStart; reset when
     * onSecond(ServiceCheckResponse) succeeds.
     */
    private int initRetries = 0;
    private int paymentRetries = 0;
    /**
     * Counts card-list failures from onCancel3; reset when a CardTokensResponse arrives.
     */
    private int bankListRetries = 0;
    /**
     * Counts add-card failures from onCancel4; reset in onConfirm.
     */
    private int transferRetries = 0;
    private int cardRetries = 0;
    private int pendingRetries = 0;
    /**
     * Counts failures of the signed block call in onSecond(CardToCardRequest); no line in this
     * class resets it, so its three-attempt budget spans every block call this presenter makes.
     */
    int authRetries = 0;
    private int spareRetries = 0;
    /**
     * Shared by onRetry and onCancel, the two merchant-verification failure paths, so mixed
     * failures draw on one budget.
     */
    private int serverRetries = 0;
    private int extraRetries = 0;
    private int[] weights = new int[]{1, 3, 3, 5, 5, 7, 9};

    /**
     * Card tokens from the latest card-list response, also passed to the view.
     */
    ArrayList<CardToken> bankList;
    Context appContext;
    String cardNumber,merchantId, terminalId,orderId,transactionId,merchantKey,merchantSign;

    /**
     * Holds transferSignData from the latest successful block call; onSuccess(VerificationRequest)
     * uses it as the service token, falling back to an empty string when it is null.
     */
    String authToken = "";
    /**
     * Built from the block reply's ctcToken and handed to the view together with the authorize
     * result.
     */
    VerificationRequest authorizeRequest;

    /**
     * Stores the merchant and transaction identifiers used by later steps; no request is made
     * here.
     */
    public CardToCardPresenter(CardToCardContracts.BaseCardToCardView v, Context context, String cardNumber, String merchantId, String terminalId,String orderId,String transactionId,String merchantKey,String merchantSign) {
        this.setView(v);
        this.appContext = context;
        this.cardNumber=cardNumber;
        this.merchantId=merchantId;
        this.terminalId=terminalId;
        this.orderId=orderId;
        this.transactionId=transactionId;
        this.merchantKey=merchantKey;
        this.merchantSign=merchantSign;
    }

    @Override
    public void refresh() {
        getView().setButtonEnabled(true);
        // Clears the stored server time before a new config fetch; onSecond(SdkConfig) writes the
        // fresh value.
        DeviceKeyProvider.saveServerTime(appContext, "");
        ClientInfo clientInfo = new ClientInfo();
        // merchantKey and merchantSign fill the terminal and acquirer fields, and transactionId
        // fills both phone fields; the same two merchant values are later sent for merchant
        // verification.
        clientInfo.terminalId = merchantKey;
        clientInfo.cardAcqId = merchantSign;
        clientInfo.phoneNo = clientInfo.phoneNumber = transactionId;
        clientInfo.version = "4";
        clientInfo.applicationName = "SDK;Android;3;SAMPLECO_4";
        clientInfo.packageName = appContext.getPackageName();
        // The result comes back through onSecond(SdkConfig), or through onCancel2 or onError on
        // failure.
        PaymentRequests.fetchSdkConfig(appContext, clientInfo, this);
    }

    /**
     * Last setup step: fetches the bank list with an empty service token; onStart clears the shown
     * list and onComplete shows the response, and both disable the button.
     */
    private void loadBankList() {
        ApiCallbacks.CardToCardListener cardToCardListener = new ApiCallbacks.CardToCardListener() {
            @Override
            public void onStart() {
                getView().setButtonEnabled(false);
                getView().showCardList(null);
                getView().hideProgress();
            }

            @Override
            public void onComplete(CardToCardResponse response) {
                getView().setButtonEnabled(false);
                getView().hideProgress();
                getView().showCardList(response);
            }
        };
        OtpViewModel apiService = ApiClientFactory.createC2cService(appContext, "").create(OtpViewModel.class);
        apiService.cardToCardBankList().enqueue(new CardToCardCallback(cardToCardListener));
    }

    /**
     * Registers the device under the given identity, which callers pass as transactionId; the
     * reply reaches onSecond(ServiceCheckResponse) on success, or onStart or onProgress on
     * failure.
     */
    private void requestCardTransfer(String otpIdentity) {

        getView().setButtonEnabled(true);

        getView().showProgress();
        final Context context = appContext;

        String userId = DeviceKeyProvider.getUserId();
        // This local orderId shadows the field; it reads the reference that a previous
        // registration saved from cardNumber.
        String orderId = DeviceKeyProvider.getReference(appContext);
        ApiClientFactory.getAppConfig();
        String workingKey = AppConfig.currentKey();


        ActivationRequest activationRequest = new ActivationRequest(context, "00000", userId, orderId, workingKey, "");
        // The identity and its confirmation are set to the same value.
        activationRequest.identity = otpIdentity;
        activationRequest.identityConfirm = otpIdentity;
        activationRequest.extraData = null;
        activationRequest.cardNumber = cardNumber;

        PaymentRequests.registerBale2(appContext, activationRequest, this);

    }

    @Override
    public void onSecond(final CardToCardRequest request) {
        getView().setButtonEnabled(true);

        Context context = appContext;
        ApiCallbacks.SignedTransferCallback callback = new ApiCallbacks.SignedTransferCallback() {
            @Override
            public void onSuccess(SignedTransfer signedTransfer) {
                // Both signatures are required; if either is null or empty, the flow stops with a
                // generic failure message and no authorize call is made.
                if (TextUtils.isEmpty(signedTransfer.authorizeSignData) || TextUtils.isEmpty(signedTransfer.transferSignData)) {
                    getView().setButtonEnabled(false);
                    getView().showError("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f. \u0644\u0637\u0641\u0627 \u0644\u062d\u0638\u0627\u062a\u06cc \u062f\u06cc\u06af\u0631 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                } else {
                    // transferSignData is kept in the field for the later transfer call, while
                    // authorizeSignData, held in a shadowing local, signs only the authorize call
                    // below.
                    authToken = signedTransfer.transferSignData;
                    authorizeRequest = new VerificationRequest(appContext, signedTransfer.ctcToken);
                    Context context = appContext;
                    VerificationRequest authorizeRequest = CardToCardPresenter.this.authorizeRequest;
                    String authToken = signedTransfer.authorizeSignData == null ? "" : signedTransfer.authorizeSignData;
                    ApiCallbacks.TransferResponseCallback callback = new ApiCallbacks.TransferResponseCallback() {
                        @Override
                        public void onSuccess(TransferResponse transferResponse) {
                            getView().setButtonEnabled(false);
                            // Reads the field, which holds the same object built just above from
                            // ctcToken.
                            getView().showPaymentDetails(transferResponse, CardToCardPresenter.this.authorizeRequest);
                        }

                        @Override
                        public void onError(String message) {
                            getView().setButtonEnabled(false);
                            // message must not be null, since a switch on a null String throws
                            // NullPointerException; "nonet" and the empty string map to fixed
                            // messages, and any other text is shown as it is.
                            switch (message) {
                                case "nonet":
                                    getView().showError("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
                                    break;
                                case "":
                                    getView().showError("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f");
                                    break;
                                default:
                                    getView().showError(message);
                                    break;
                            }
                        }
                    };

                    OtpViewModel apiService = ApiClientFactory.createC2cService(context, authToken).create(OtpViewModel.class);
                    apiService.cardToCardAuthorize(authorizeRequest).enqueue(new TransferCallback(callback));
                }
            }

            @Override
            public void onError(String message) {
                getView().setButtonEnabled(false);
                // Pre-increment means the first two failures retry and the third shows the error:
                // authRetries goes 0 to 1 and 1 to 2 with a retry each time, and 2 to 3 stops.
                if (++authRetries < maxRetries) {
                    // retry shortly with a fresh timestamp on the same request
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The same request object is reused, so its timestamp is overwritten
                            // before resending; the 500 ms delay is posted on the main thread.
                            request.serverTimeStamp = DateFormatter.currentTime();
                            CardToCardPresenter.this.onSecond(request);
                        }
                    }, 500L);
                    return;
                }
                switch (message) {
                    case "nonet":
                        getView().showError("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
                        break;
                    case "":
                        getView().showError("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f");
                        break;
                    default:
                        getView().showError(message);
                        break;
                }
            }
        };

        // The request's JSON form is handed to the signed service factory, so the client reflects
        // the field values at this moment, which is why the retry updates the timestamp before
        // calling back in.
        String baseUrl = PaymentRequests.toJson(request);
        OtpViewModel apiService = ApiClientFactory.createSignedIvaService(context, baseUrl).create(OtpViewModel.class);
        apiService.cardToCardAppBlock(request).enqueue(new SignedTransferCallback(callback));
    }

    @Override
    public void onSuccess(VerificationRequest verificationRequest) {
        getView().setButtonEnabled(true);

        Context context = appContext;
        String authToken = CardToCardPresenter.this.authToken == null ? "" : CardToCardPresenter.this.authToken;
        ApiCallbacks.TransferRequestCallback callback = new ApiCallbacks.TransferRequestCallback() {
            @Override
            public void onSuccess(TransferRequest request) {
                getView().setButtonEnabled(false);
                getView().showPaymentStatus(request);
                if (getView().isReady())
                    sendCardToCardRequest();
            }

            @Override
            public void onError(String message) {
                getView().setButtonEnabled(false);
                switch (message) {
                    case "nonet":
                        getView().showError("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
                        break;
                    case "":
                        getView().showError("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f");
                        break;
                    default:
                        getView().showError(message);
                        break;
                }
            }
        };

        OtpViewModel apiService = ApiClientFactory.createC2cService(context, authToken).create(OtpViewModel.class);
        apiService.cardToCardTransfer(verificationRequest).enqueue(new TransferRequestCallback(callback));
    }


    /**
     * Requests the user's card tokens, keyed by the mobile number saved at registration; the
     * result reaches onSuccess(CardTokensResponse) on success or onCancel3 on failure.
     */
    private void requestSessionKey() {
        final Context context = appContext;
        final Long mobNumber = DeviceKeyProvider.getMobile(appContext);
        CardHolderRequest request = new CardHolderRequest(context, mobNumber);
        PaymentRequests.getCardList2(context, request, this);
    }

    /**
     * Adds the card described by the view's current request; onConfirm resets its retry counter
     * and onCancel4 retries it.
     */
    public void sendCardToCardRequest() {
        Context context = appContext;
        PaymentRequests.addCard2(context, getView().getRequest(), this);
    }

    /**
     * Callers pass merchantKey and merchantSign into these parameters, which shadow the merchantId
     * and terminalId fields.
     */
    private void requestCardLookup(String merchantId, String terminalId) {
        final Context context = appContext;
        TerminalConfig config = new TerminalConfig(merchantId, terminalId);
        PaymentRequests.verifyMerchant2(context, config, this);
    }

    @Override
    public void onCancel2() {
        // The first two config failures refetch the config, and the third ends the flow with
        // FAILED_INIT.
        if (++configRetries < this.maxRetries) {
            refresh();
        } else {
            getView().setButtonEnabled(false);
            sendResult2(PaymentResult.FAILED_INIT, null);
            getView().dismissDialog();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Uses the same counter as onCancel2, so failures of both kinds count toward one limit.
        if (++configRetries < this.maxRetries) {
            refresh();
        } else {
            getView().setButtonEnabled(false);
            sendResult2(PaymentResult.FAILED_INIT, null);
            getView().dismissDialog();
        }
    }

    @Override
    public void onSecond(SdkConfig sdkConfig) {

        // Stores the OTP timer and registration URL in shared static holders before the enabled
        // check, so they are set even when the SDK is disabled.
        DateFormatter.otpTimer = sdkConfig.otpTimer;
        ValueHolder.value = sdkConfig.registrationUrl;

        String.format("onGetConfigurationSuccess(%s)", sdkConfig.serverTimeStamp);

        // A disabled SDK ends the flow with DISABLED and no retry.
        if (!sdkConfig.sdkEnable) {
            getView().setButtonEnabled(false);
            sendResult2(PaymentResult.DISABLED, null);
            getView().dismissDialog();
            return;
        }
        configRetries = 0;

        // Server time is saved and the clock synced before merchant verification starts.
        DeviceKeyProvider.saveServerTime(appContext, sdkConfig.serverTime);
        DateFormatter.serverTimeStamp = sdkConfig.serverTimeStamp;
        DateFormatter.syncTime(sdkConfig.serverTimeStamp);
        requestCardLookup(merchantKey, merchantSign);

    }

    @Override
    public void onRetry() {
        // Retries merchant verification with the same values until three failures, then reports
        // FAILED_MERCHANT.
        if (++serverRetries < this.maxRetries)
            requestCardLookup(merchantKey, merchantSign);
        else {
            getView().setButtonEnabled(false);
            Log.d("PAYMENT SDK", "RESULT_2 <-> " + "Server Timeout");
            sendResult2(PaymentResult.FAILED_MERCHANT, null);
            getView().dismissDialog();
        }
    }

    @Override
    public void onCancel() {
        if (++serverRetries < this.maxRetries)
            requestCardLookup(merchantKey, merchantSign);
        else {
            getView().setButtonEnabled(false);
            Log.d("PAYMENT SDK", "RESULT_2 <-> " + "Server Internal Error");
            sendResult2(PaymentResult.FAILED_MERCHANT, null);
            getView().dismissDialog();
        }

    }

    @Override
    public void onSuccess(MerchantVerifyResponse verifyMerchant) {

        // When checkPermission returns true for transactionId, the stored working key is installed
        // and registration is skipped; otherwise the device registers first.
        if (verifyMerchant.merchantVerify.isValid) {
            boolean activated = checkPermission(appContext, transactionId);
            if (activated) {
                AppConfig workingKeyPair = new AppConfig(DeviceKeyProvider.getWorkingKey(appContext));
                ApiClientFactory.setAppConfig(workingKeyPair);

                requestSessionKey();
            } else {
                requestCardTransfer(transactionId);
            }
        } else {
            // An invalid merchant fails at once with FAILED_MERCHANT, without using serverRetries.
            getView().setButtonEnabled(false);
            Log.d("PAYMENT SDK", "RESULT_2 <-> " + "Server Internal Error");
            sendResult2(PaymentResult.FAILED_MERCHANT, null);
            getView().dismissDialog();
        }
    }

    @Override
    public void onStart() {
        // A registration failure retries with the same transactionId until three failures, then
        // reports FAILED_INIT.
        if (++initRetries < this.maxRetries)
            requestCardTransfer(transactionId);
        else {
            sendResult2(PaymentResult.FAILED_INIT, null);
            getView().dismissDialog();
        }
    }

    @Override
    public void onProgress(int rowsUpdated) {

        // This failure path reports FAILED_INIT at once, without using initRetries.
        sendResult2(PaymentResult.FAILED_INIT, null);
        getView().dismissDialog();
    }

    @Override
    public void onSecond(ServiceCheckResponse serviceCheckResponse) {
        initRetries = 0;
        DeviceKeyProvider.saveWorkingKey(appContext, serviceCheckResponse.workingKey);
        // Long.parseLong throws NumberFormatException if userId is not a decimal long, for example
        // null or "12a".
        DeviceKeyProvider.saveUserId(appContext, Long.valueOf(Long.parseLong(serviceCheckResponse.userId)));
        // The saved mobile and reference are what requestSessionKey and requestCardTransfer read
        // back later.
        DeviceKeyProvider.saveMobile(appContext, transactionId);
        DeviceKeyProvider.saveReference(appContext, cardNumber);
        // The new working key is installed before requestSessionKey, the same order used on the
        // stored-key path in onSuccess(MerchantVerifyResponse).
        ApiClientFactory.setAppConfig(new AppConfig(serviceCheckResponse.workingKey));

        requestSessionKey();
    }

    @Override
    public void onSuccess(CardTokensResponse response) {
        this.bankListRetries = 0;
        // The tokens are kept and shown before the bank list is requested, so both lists reach the
        // view.
        this.bankList = response.cardTokens;
        getView().showItems(bankList);
        this.loadBankList();
    }
    @Override
    public void onRetry2() {
        // Loads the bank list without touching bankListRetries.
        this.loadBankList();
    }

    @Override
    public void onCancel3() {
        // After three failed card-list attempts, the flow still moves on to the bank list instead
        // of failing.
        if (++bankListRetries < this.maxRetries)
            requestSessionKey();
        else
            this.loadBankList();
    }

    @Override
    public void onConfirm() {
        // A confirmed add-card gives the next add-card attempt a fresh retry budget.
        this.transferRetries = 0;
    }


    @Override
    public void onCancel4() {
        // Retries while fewer than three failures have occurred; after that, nothing is shown or
        // reported here.
        if (++transferRetries < this.maxRetries) {
            sendCardToCardRequest();
        }
    }


}
