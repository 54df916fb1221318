/*
 * Declares the bill-payment screen's contract as four nested interfaces. The fragment role only
 * inherits dialog handling. The view is driven by the presenter to show the toolbar title, the
 * bill fields, pay-button visibility and credit dialogs. The presenter receives the view's events:
 * scan results, retry, pay clicks, password submission and the payment result. The model keeps the
 * bill code, payment code, amount and eligibility answers between those calls.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.Intent;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;

/**
 * Serves only as a holder: the class is final and its interfaces are package-private, so they can
 * be implemented only inside this package.
 */
final class BillContract {
    interface BillFragmentContract extends DialogHandle {
    }

    interface BillViewContract extends FragmentActivityView {
        void setTvToolbarTitle(String title);

        /**
         * The presenter's retry handler passes View.GONE with an empty message here.
         */
        void changeRetryViewVisibility(int ViewState, String ViewMessage);

        void openScannerDialog();

        void closeScannerDialog();

        void setBillCode(String billCode);

        void setPayAmount(String payAmount);

        void setServiceType(int Service);

        void setBillPayment(String billPayment);

        void ClearBillInfo();

        void showSuccessUseCreditDialog(UsePaymentCreditResponse.DataBean data);

        void showPasswordDialog();

        void visiblePointPay(String message);

        void invisiblePointPay();

        void visibleCreditPay(String message);

        void invisibleCreditPay();

        void showSnackThreshold(MaxUsablePaymentCreditResponse.DataBean data);

        void invisiblePayButtons();

        boolean onBackPressed();
    }

    interface BillPresenterContract extends ViewLifecycle {
        void buttonRetryClicked();

        void onScanResult(String result);

        void onBillPointClicked();

        void onSubmitPasswordClicked(String Password);

        void showBillPayment();

        void onBillCreditClicked();

        void invisiblePay();

        String getBillCode();

        void setBillCode(String billCode);

        void onBillResult(int requestCode, Intent data);

        void onOpenScannerDialog();

        void ClearBillInfo();

        void setBillPayment(String billPayment);

        String getBillPayment();

        @Override
        void viewCreated();
    }

    interface BillModel extends LoggedInUserSession {
        void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean usablePaymentCredit);

        void setCanUseWallet(CanUsePaymentWalletResponse.DataBean canUseWallet);

        CanUsePaymentWalletResponse.DataBean getCanUseWallet();

        /**
         * Unlike the wallet setter, this keeps the whole response; the presenter later reads the
         * inquiry token from its data when a password is submitted.
         */
        void setCanUsePayment(CanUsePaymentCreditResponse canUsePayment);

        CanUsePaymentCreditResponse getCanUsePayment();

        void setPayAmount(String payAmount);

        String getPayAmount();

        void setBillCode(String billCode);

        String getBillCode();

        void setBillPayment(String billPayment);

        String getBillPayment();

        @Override
        User getUserInfo();
    }
}
