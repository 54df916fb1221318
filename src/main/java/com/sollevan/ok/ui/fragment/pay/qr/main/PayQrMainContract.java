/*
 * Declares the roles of the pay-by-QR screen. These are the view's scanner, help, toolbar and
 * payment-detail operations, and the presenter's click and scan entry points. They also include
 * the dialog-handling base the model is tied to, and a model that keeps the scanned amount,
 * terminal id and STAN together with the minimum payment settings and the help flag.
 */
package com.sollevan.ok.ui.fragment.pay.qr.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

final class PayQrMainContract {

    interface PayQrMainView extends FragmentActivityView {
        void initBarcodeView();

        void setTvToolbarTitle(String title);

        void setGreyBackgroundHelp();

        void hideHelpContainer();

        void showQrCodeScanner();

        void setMerName(String merName);

        void setTermID(String termID);

        void setAmnt(String amnt);

        void showBarcodeView(boolean flag);

        void clearView();

        void enableScanner();

        void enableButton();
    }

    interface PayQrMainPresenterContract extends ViewLifecycle {

        void onHelpClicked();

        void onQrClicked();

        void showSamanInApp();

        void onScanResult(String refNum);

        void onClickBackButton();

        @Override
        void viewCreated();
    }

    interface PayQrMainPresenterBase extends DialogHandle {
    }

    /**
     * The presenter writes the amount, terminal id and STAN on each scan. It reads them back when
     * the payment starts and when the payment is verified.
     */
    interface PayQrMainModel extends LoggedInUserSession {
        @Override
        User getUserInfo();

        String getAmnt();

        void setAmnt(String amnt);

        String getTermID();

        void setTermID(String termID);

        String getSTAN();

        void setSTAN(String SATN);

        long getMinPaymentValue();

        String getMinPaymentMessage();

        boolean isClickedOnPayHelp();

        void setClickedOnPayHelp(boolean clicked);
    }
}
