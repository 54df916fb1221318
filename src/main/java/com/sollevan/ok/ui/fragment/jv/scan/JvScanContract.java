/*
 * Defines how the scan screen's fragment, presenter and model fit together: the fragment
 * implements the view interface, the presenter implements both presenter interfaces, and the model
 * implements the model interface, which stores the flow mode and a scanned discount code. The mode
 * travels from the fragment's arguments into the model under the NEXT key.
 */
package com.sollevan.ok.ui.fragment.jv.scan;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;

import com.sollevan.ok.utility.InputValidator;

public final class JvScanContract {
    /**
     * Bundle key for the mode. Only RETURN is ever compared against, so any other value, including
     * SALE, leads to the sale flow.
     */
    public static final String NEXT = "NEXT";
    public static final String SALE = "SALE";
    public static final String RETURN = "RETURN";


    interface JvScanPresenterContract extends ViewLifecycle {
        void buttonIdentifyClicked(String qrCode, String cmobile);

        void buttonQRcodeClicked();

        void onClickSendSms();

        void disableQrCode();

        void onScanResult(String result);

        void onScanCardClicked();

        void setNextFromIntent(String stringExtra);
    }

    interface JvScanPresenterBase extends DialogHandle {

    }

    interface JvScanViewContract extends FragmentActivityView {

        String getVerificationCode();

        String getMobileCustomer();

        void showSaleRegisterFragment(CustomeridentificationResponse.DataBean identification);

        void showSaleReturnFragment(CustomeridentificationResponse.DataBean identification);

        void goToFragmentIdentifyWithSms();


        void addInputBoxValidator(InputBoxType which, InputValidator... validators);

        void setMobileMaxCharacter(int maxChar);

        Boolean validateInputBox(InputBoxType which);

        void animateInputBox(InputBoxType which);

        void closeScannerDialog();

        void hideQrCode(boolean isHide);

        void onOpenScannerDialog();

        void scanFromFragment();

    }

    interface JvScanModelContract extends LoggedInUserSession {

        String getNext();

        void setNext(String value);

        String getDiscountCode();

        void setDiscountCode(String value);
    }

    /**
     * Picks the input box a view call acts on. Mobile is the only constant, so each switch over
     * this type has a single case.
     */
    enum InputBoxType {
        Mobile
    }
}
