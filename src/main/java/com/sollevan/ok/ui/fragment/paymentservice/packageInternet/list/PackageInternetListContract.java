/*
 * Defines the MVP interfaces for the internet-package list screen. The view shows the package
 * list, a duration spinner, snackbars and dialogs, and the model holds the selected charge group,
 * spinner durations and payment eligibility. PackageInternetListPresenter implements both
 * PresenterContract and PaymentCallback and gives itself to the model as that callback. Network
 * results go into model state and then out to view calls. The group id, position and top-up flag
 * are read when the view is created, so they should be set through the FromIntent setters before
 * viewCreated.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.app.Activity;

import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.SavePaymentResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

final class PackageInternetListContract {

    interface ViewContract extends FragmentActivityView {
        void changeRetryViewVisibility(int visibility, String message);

        void initSwipeLayout(int... resources);

        /**
         * Entry 0 is the localized all label and each later entry is one duration title, so
         * spinner position 0 means no filter.
         */
        void addToSpinner(List<String> contentSpinner);

        int getPositionSpinnerr();

        /**
         * The presenter first passes an empty list to clear the screen, then passes the group's
         * items or a duration-filtered subset.
         */
        void initList(List<TopupItem.TopupServiceItem> topupServiceItems);

        void hideKeyboard(Activity activity);

        /**
         * Called only after the credit check and then the wallet check have both answered, with
         * the two results read back from the model.
         */
        void ShowSnack(TopupItem.TopupServiceItem topupServiceItem, CanUsePaymentCreditResponse.DataBean canUseScore, CanUsePaymentWalletResponse.DataBean canUseWallet);

        void updateList();

        /**
         * Receives the data of the usePaymentCredit response once a credit redemption succeeds.
         */
        void showSuccessUseCreditDialog(UsePaymentCreditResponse.DataBean dataBean);

        void notifyDataSetChangedList();

        void clearAdapterCharges();

        /**
         * isFirstVisit is true until the presenter has shown this snackbar once, after which it
         * clears the stored setting.
         */
        void ShowSnackThreshold(MaxUsablePaymentCreditResponse.DataBean thresholdSnackbar, boolean isFirstVisit);
    }


    /**
     * reportPayment reads the contact id through the getUserInfo method that this interface gets
     * from LoggedInUserSession.
     */
    interface ModelContract extends LoggedInUserSession {
        /**
         * The model returns the static lists of PackageInternetBuyModel here, so this data is
         * shared with the buy screen.
         */
        List<TopupItem> getChargesList();

        List<TopupItem> getTopUpList();

        String getChargeGroupId();

        void setChargeGroupId(String chargeGroupId);

        String getChargeGroupName();

        void setChargeGroupName(String chargeGroupName);

        /**
         * Used as an index into getChargesList, so it must be in range for that list.
         */
        int getChargeGroupPosition();

        void setChargeGroupPosition(int position);

        /**
         * Chooses the list source: false lists the selected charge group's items, and true filters
         * the top-up list by the group id.
         */
        void setIsTopUpCharge(boolean isTopUpCharge);

        boolean isTopUpCharge();

        TopupItem getPacketItem();

        void setPacketItem(TopupItem packetItem);

        /**
         * Holds the spinner entries, whose indexes match the positions given to onSelectPacket.
         */
        List<String> getPacketDuration();

        void setPacketDuration(List<String> getPacketDuration);

        MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit();

        void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit);

        /**
         * Returns the same object as getMaxUsablePaymentCredit.
         */
        MaxUsablePaymentCreditResponse.DataBean getThresholdSnackbar();

        void setCanUsePaymentCreditResponse(CanUsePaymentCreditResponse.DataBean canUseScore);

        CanUsePaymentCreditResponse.DataBean getCanUseCredit();

        CanUsePaymentWalletResponse.DataBean getCanUseWallet();

        void setCanUseWallet(CanUsePaymentWalletResponse.DataBean canUseWallet);

    }

    interface PresenterContract extends ViewLifecycle {
        String getChargeGroupIdFromIntent();

        void setChargeGroupIdFromIntent(String chargeGroupId);

        String getChargeGroupNameFromIntent();

        void setChargeGroupNameFromIntent(String chargeGroupName);

        int getChargeGroupPositionFromIntent();

        void setChargeGroupPositionFromIntent(int position);

        void setIsTopUpChargeFromIntent(boolean isTopUpCharge);

        void changeRetryViewVisibility(int visibility, String view);

        boolean getIsTopUp();

        void chargeTopup(Activity activity, String phoneNumber, long storeAmount, TopupItem.TopupServiceItem topupServiceItem);

        void chargeCard(Activity activity, String phoneNumber, long storeAmount);

        /**
         * Saves the payment on the server first and then starts the payment module, using the
         * order id from the reply.
         */
        void reportPayment(TopupItem.TopupServiceItem topupServiceItem, boolean isUseWallet);

        void onSelectPacket(int position);

        void snackThreshold();

        void onRefreshData();

        void onFragmentVisible();

        /**
         * Starts a chain of two requests, a credit check and then a wallet check, that ends in
         * ShowSnack.
         */
        void canUsePaymentCredit(TopupItem.TopupServiceItem topupServiceItem);

        void useWalletForCharge(TopupItem.TopupServiceItem topupServiceItem);

        void useScoreForCharge(long amount, CanUsePaymentCreditResponse.DataBean canUseScore, String iV, String clearText, String deviceUUId);

        @Override
        void viewCreated();
    }

    /**
     * The presenter implements this and passes itself to the model's constructor.
     */
    interface PaymentCallback extends DialogHandle {
        void errorInWebservice(String text);

        void onSuccessSavePayment(SavePaymentResponse savePaymentResponse, TopupItem.TopupServiceItem topupServiceItem);
    }

}
