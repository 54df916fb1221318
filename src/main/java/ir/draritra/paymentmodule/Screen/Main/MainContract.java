/*
 * Declares the contract between the main payment screen's presenter and its view. The presenter
 * side builds a multiplexed request from a card payment request and has setters and getters for
 * the request, result model, track-id timeout and delay, card token items, loading state and
 * message. The view side combines the ApiCallbacks callback interfaces with BaseView and adds
 * payment, setup and bitmap-loading entry points.
 */
package ir.draritra.paymentmodule.Screen.Main;

import android.graphics.Bitmap;

import app.card.CardInfoRequest;
import app.card2.CardToken;
import app.merchant.MerchantVerifyResponse;
import app.multiplex.MultiplexedPaymentRequest;
import app.network.ApiCallbacks;
import app.request.CardPaymentRequest;
import app.response.PaymentResult;

import ir.draritra.paymentmodule.Model.SdkConfig;
import ir.draritra.paymentmodule.Screen.base.BaseContract;

import java.util.ArrayList;

public final class MainContract {

    /**
     * Extends BaseModel, so a BasePresenter can hold it as the type behind its weak reference.
     */
    public interface MainPresenter extends BaseContract.BaseModel {
        MultiplexedPaymentRequest createRequest(CardPaymentRequest request);

        void start();

        void setResultData(PaymentResult cardInfo);

        void setCallback(MerchantVerifyResponse response);

        void setModel(SdkConfig cfg);

        void setTitle(String title);

        void setTimeout(String trackId, long time);

        void setItems(ArrayList<CardToken> items);

        void setLoading(boolean loading);

        void stop();

        void setMessage(String message);

        void setDelay(String trackId, long time);

        void reset();

        CardPaymentRequest getRequest();

        CardInfoRequest getResultModel();

        boolean isReady();
    }

    /**
     * Also extends BaseView, so any implementation must provide sendResult2 and checkPermission as
     * well as the five callback interfaces.
     */
    public interface MainView extends ApiCallbacks.IntCallback, ApiCallbacks.ConfirmCallback, ApiCallbacks.ThreeStateCallback, ApiCallbacks.ModelCallback, ApiCallbacks.MerchantVerifyCallback, BaseContract.BaseView {
        void make_payment();

        void initialize();

        Bitmap loadBitmap(String selectedImage);
    }
}
