package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.bill2.BillPayment;

/**
 * Every server-side failure gets the same fixed text; only transport failures are converted
 * through ErrorHelper.
 */
public final class BillQueryCallback implements HUI_2<BillPayment> {

    final ApiCallbacks.BillQueryListener callback;

    public BillQueryCallback(ApiCallbacks.BillQueryListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<BillPayment> response) {
        if (response.a.c < 300) {
            if (response.b.errorCode == 0) {
                callback.onSuccess(response.b);
            } else {
                callback.onError("بروز خطا در استعلام");
            }
        } else {
            callback.onError("بروز خطا در استعلام");
        }
    }

    @Override
    public void a(Throwable throwable) {
        callback.onError(ErrorHelper.fromThrowable(throwable));
    }

}
