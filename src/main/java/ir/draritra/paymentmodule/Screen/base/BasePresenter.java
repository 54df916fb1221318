/*
 * Gives presenters a weakly held target and shared versions of BaseView's two methods. sendResult2
 * turns a PaymentResult into an activity result code, and checkPermission compares a given id with
 * the stored device data.
 */
package ir.draritra.paymentmodule.Screen.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import ir.draritra.paymentmodule.Screen.Main.PaymentScreenPresenter;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseContract.BaseModel> implements BaseContract.BaseView {
    /**
     * A weak reference, so the presenter does not keep its target alive. getView returns null
     * before setView is called or once the target has been collected.
     */
    private WeakReference<V> viewRef;

    public final void setView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public final V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public final void sendResult2(PaymentScreenPresenter.PaymentResult result, Bundle bundle) {
        new StringBuilder("sendResult("+result.toString()+")");
        V view = getView();
        // If the target is gone, the result is dropped. Otherwise the target must be an Activity,
        // since every case casts it to one.
        if (view == null) return;
        // Only SUCCESS attaches data: code 0, with the bundle's extras copied into an Intent when
        // the bundle is non-null. The other cases set a bare code, such as CANCELED giving -6 and
        // FAILED_INIT giving 1.
        switch (result) {
            case DISABLED:
                ((Activity)view).setResult(5,null);
                break;

            case SUCCESS:
                Intent intent = new Intent();
                if (bundle != null) intent.putExtras(bundle);
                ((Activity)view).setResult(0,intent);
                break;

            case CANCELED:
                ((Activity)view).setResult(-6,null);
                break;

            case EXPIRED:
                ((Activity)view).setResult(-7,null);
                break;

            case FAILED_PAYMENT:
                ((Activity)view).setResult(-1,null);
                break;
            case FAILED_MERCHANT:
                ((Activity)view).setResult(-5,null);
                break;
            case FAILED_INIT:
                ((Activity)view).setResult(1,null);
                break;

        }


    }


    @Override
    public final boolean checkPermission(Context c, String id) {
        // True only when the stored device id is non-empty and equal to id, a serial key is
        // stored, and the creation time is not -1.
        String id2 = DeviceKeyProvider.getDeviceId(c);
        return !TextUtils.isEmpty(id2) && id2.equals(id) && !TextUtils.isEmpty(DeviceKeyProvider.getSerialKey(c)) && DeviceKeyProvider.getCreatedAt(c) != -1;
    }
}
