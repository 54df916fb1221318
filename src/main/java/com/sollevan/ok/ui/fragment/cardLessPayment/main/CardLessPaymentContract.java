/*
 * Declares the four roles of the card-less payment screen: the view the presenter drives after a
 * scan, the model that keeps the scanned amount, terminal and STAN plus the minimum-payment
 * settings, the presenter that receives scan results and clicks, and the host the model is built
 * around. CardLessPaymentPresenterImpl implements both the presenter and the host interfaces.
 */
package com.sollevan.ok.ui.fragment.cardLessPayment.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

final class CardLessPaymentContract {
    
    interface CardLessPaymentView extends FragmentActivityView {
        
        void initBarcodeView();

        void setMerName(String merName);

        void setAmnt(String amnt);

        void setTermID(String termID);

        void enableButton();

        void enableScanner();

        void clearView();

        void setTvToolbarTitle(String title);

        void setGreyBackgroundHelp();

        /**
         * Called with true when a scan arrives, and with false when the screen resets after a
         * failed payment.
         */
        void showBarcodeView(boolean showState);
    }

    interface CardLessPaymentModel extends LoggedInUserSession {

        @Override
        User getUserInfo();

        String getAmnt();

        void setAmnt(String amnt);

        String getTermID();

        void setTermID(String termID);

        String getSTAN();

        void setSTAN(String STAN);
        
        long getMinPaymentValue();

        String getMinPaymentMessage();

        boolean isClickedOnPayHelp();

        void setClickedOnPayHelp(boolean isClicked);
    }

    interface CardLessPaymentPresenter extends ViewLifecycle {

        @Override
        void viewCreated();

        void onScanResult(String data);

        void showSamanInApp();

        void onClickBackButton();

        void onHelpClicked();
    }

    interface CardLessPaymentHost extends DialogHandle {

    }
}
