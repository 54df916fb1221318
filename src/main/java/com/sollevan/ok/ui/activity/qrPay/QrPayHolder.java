/*
 * Holder for the QR pay screen that only keeps the QrPayLinked it is given, which QrPayPresenter
 * passes as itself.
 */
package com.sollevan.ok.ui.activity.qrPay;

import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayHolderContract;
import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayLinked;

final class QrPayHolder implements QrPayHolderContract {
    private QrPayLinked linked;

    QrPayHolder(QrPayLinked linked) {
        this.linked = linked;
    }
}
