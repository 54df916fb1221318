/*
 * Declares the three roles of the charge-amount list screen as interfaces under one
 * package-private holder. The presenter drives the screen through ChargeListView and keeps its
 * screen state in a ChargeListModel. That state includes the selected charge group, the top-up
 * flag and the results of the credit and wallet checks. Callers on the screen side see only
 * ChargeListPresenter. ChargeListPresenterBase adds dialog handling for the same presenter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.list;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.app.Activity;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;

import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

final class ChargeListContracts {

    interface ChargeListPresenterBase extends DialogHandle {
    }

    interface ChargeListView extends FragmentActivityView {

        /**
         * Receives the colours for the swipe-to-refresh indicator as a varargs array.
         */
        void initSwipeLayout(int... colors);

        /**
         * Receives the charge amounts to list. ChargeListPresenterImpl first passes an empty list
         * to clear the screen, then passes the real amounts.
         */
        void initList(List<Long> chargeItemList);

        void showSuccessUseCreditDialog(UsePaymentCreditResponse.DataBean dataBean);

        void updateList();

        void changeRetryViewVisibility(int visibility, String message);

        void clearAdapterCharges();

        void notifyDataSetChangedList();

        void hideKeyboard(Activity activity);

        /**
         * Shows the payment-choice snackbar for one amount, together with the stored credit and
         * wallet check results.
         */
        void ShowSnack(long amount, CanUsePaymentCreditResponse.DataBean score, CanUsePaymentWalletResponse.DataBean wallet);

        /**
         * When firstTime is true, this is the first visit to the screen; the presenter clears that
         * flag right after this call.
         */
        void ShowSnackThreshold(MaxUsablePaymentCreditResponse.DataBean dataBean, boolean firstTime);
    }

    interface ChargeListModel extends LoggedInUserSession {

        /**
         * Top-up providers, each holding service items whose amounts fill the list in top-up mode.
         */
        List<TopupItem> getTopUpList();

        /**
         * Charge providers, indexed by getChargeGroupPosition in charge mode.
         */
        List<ChargeItem> getChargesList();

        String getChargeGroupId();

        void setChargeGroupId(String chargeGroupId);

        String getChargeGroupName();

        void setChargeGroupName(String chargeGroupName);

        /**
         * Index into getChargesList; most presenter paths read the list at this index.
         */
        int getChargeGroupPosition();

        void setChargeGroupPosition(int chargeGroupPosition);

        /**
         * Chooses between top-up mode and charge mode for listing and paying.
         */
        void setIsTopUpCharge(boolean mIsTopUpCharge);

        boolean isTopUpCharge();

        void setCanUsePaymentCreditResponse(CanUsePaymentCreditResponse.DataBean canUsePaymentCreditResponse);

        CanUsePaymentCreditResponse.DataBean getCanUseCredit();

        @Override
        User getUserInfo();

        /**
         * Data shown in the threshold snackbar. It is kept apart from getMaxUsablePaymentCredit,
         * whose isCanUse decides whether that snackbar shows at all.
         */
        MaxUsablePaymentCreditResponse.DataBean getThresholdSnackbar();

        void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCreditResponse);

        MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit();


        void setCanUseWallet(CanUsePaymentWalletResponse.DataBean canUseWallet);

        CanUsePaymentWalletResponse.DataBean getCanUseWallet();
    }

    interface ChargeListPresenter extends ViewLifecycle {

        /**
         * The FromIntent accessors forward to the same-named model properties in
         * ChargeListPresenterImpl.
         */
        String getChargeGroupIdFromIntent();

        void setChargeGroupIdFromIntent(String chargeGroupId);

        String getChargeGroupNameFromIntent();

        void setChargeGroupNameFromIntent(String chargeGroupName);

        int getChargeGroupPositionFromIntent();

        void setChargeGroupPositionFromIntent(int chargeGroupPosition);

        void setIsTopUpChargeFromIntent(boolean isTopUpChargeFromIntent);

        void changeRetryViewVisibility(int visibility, String message);

        void onRefreshData();

        boolean getIsTopUp();

        void chargeTopUp(Activity activity, String chargeGroupIDFromIntent, long amount);

        /**
         * Saves the payment on the server first, then starts the top-up or card charge with the
         * order id the server returns.
         */
        void reportPayment(long chargeAmount, boolean useWalletCharge);

        void chargeCard(Activity activity, String chargeGroupId, long amount);

        /**
         * Starts a chain: credit check, then wallet check, then ShowSnack with both results.
         */
        void canUsePaymentCredit(List<Long> numbers, Long amountCharge);

        void useScoreForCharge(long amountValue, CanUsePaymentCreditResponse.DataBean canUseCredit, String password, String orderId, String title);

        void useWalletForCharge(long amount);

        @Override
        void viewCreated();

        void snackThreshold();
    }

}
