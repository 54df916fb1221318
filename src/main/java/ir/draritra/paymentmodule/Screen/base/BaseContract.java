/*
 * Declares BaseModel, an empty marker interface, and BaseView, which reports a payment result and
 * checks a device id.
 */
package ir.draritra.paymentmodule.Screen.base;

import android.content.Context;
import android.os.Bundle;

import ir.draritra.paymentmodule.Screen.Main.PaymentScreenPresenter;

public final class BaseContract {

    public interface BaseModel {

    }

    public interface BaseView {
        void sendResult2(PaymentScreenPresenter.PaymentResult px, Bundle bundle);

        boolean checkPermission(Context c, String id);
    }
}
