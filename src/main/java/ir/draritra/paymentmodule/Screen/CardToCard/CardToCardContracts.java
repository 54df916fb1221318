/*
 * Groups two interfaces for the card-to-card screen. CardToCardView combines several network
 * callback interfaces with the base view contract and adds result hooks. BaseCardToCardView
 * extends the base model contract and declares the screen operations: showing cards, progress,
 * errors and payment details, and reading the card info request.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import app.card.CardInfoRequest;
import app.card2.CardToken;
import app.cardtransfer.CardToCardRequest;
import app.cardtransfer.VerificationRequest;
import app.network.ApiCallbacks.ConfirmCallback;
import app.network.ApiCallbacks.IntCallback;
import app.network.ApiCallbacks.ModelCallback;
import app.network.ApiCallbacks.MerchantVerifyCallback;
import app.network.ApiCallbacks.ThreeStateCallback;
import app.transfer.TransferRequest;
import app.transfer.TransferResponse;
import ir.draritra.paymentmodule.Screen.base.BaseContract;

import java.util.ArrayList;

public final class CardToCardContracts {

    //region CALL BACKS
    public interface CardToCardView extends IntCallback, ConfirmCallback, ThreeStateCallback, ModelCallback, MerchantVerifyCallback, BaseContract.BaseView {
        void onSecond(CardToCardRequest request);

        void refresh();

        void onSuccess(VerificationRequest verificationRequest);

    }

    public interface BaseCardToCardView extends BaseContract.BaseModel {
        /**
         * Receives the whole response; the issuer entries sit in its package-private results list,
         * which is reachable from this package.
         */
        void showCardList(CardToCardResponse response);

        void showItems(ArrayList<CardToken> tokens);

        void setButtonEnabled(boolean b);

        void showPaymentDetails(TransferResponse response, VerificationRequest verificationRequest);

        void showPaymentStatus(TransferRequest request);

        boolean isReady();

        void hideProgress();

        void showProgress();

        CardInfoRequest getRequest();

        void showError(String msg);

        void dismissDialog();
    }
    //endregion
}
