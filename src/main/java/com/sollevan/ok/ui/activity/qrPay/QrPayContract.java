/*
 * Declares the QR pay MVP interfaces: the activity implements QrPayView, QrPayPresenter implements
 * the presenter and linked sides, and QrPayHolder the holder side.
 */
package com.sollevan.ok.ui.activity.qrPay;

import com.sollevan.ok.interfaces.BaseView;

final class QrPayContract {

    interface QrPayPresenterContract {
        void viewCreated();

        void setView(QrPayView view);
    }

    interface QrPayView extends BaseView {
        void showFragment();
    }

    interface QrPayLinked {
    }

    interface QrPayHolderContract {
    }

}
