/*
 * Presenter for the QR pay screen that forwards viewCreated to the view's showFragment and creates
 * a QrPayHolder linked back to itself.
 */
package com.sollevan.ok.ui.activity.qrPay;

import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayHolderContract;
import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayLinked;
import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayPresenterContract;
import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayView;

final class QrPayPresenter implements QrPayLinked, QrPayPresenterContract {

    private QrPayHolderContract holder;
    private QrPayView view;

    QrPayPresenter(QrPayView view) {
        this.view = view;
        holder = new QrPayHolder(this);
    }

    @Override
    public void viewCreated() {
        view.showFragment();
    }

    /**
     * Replaces the view kept since construction, so a presenter recovered by a new activity
     * instance drives that instance.
     */
    @Override
    public void setView(QrPayView view) {
        this.view = view;
    }

}
