package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import android.text.TextUtils;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;
import ir.draritra.paymentmodule.SadadPay;

import app.charge.ChargeCatalogResponse;

import java.net.SocketTimeoutException;

/**
 * Delivers the charge catalogs on success; every failure is reported as a user-facing message
 * string.
 */
public final class ChargeItemsCallback implements HUI_2<ChargeCatalogResponse> {

    final SadadPay.GetAvailableChargeItemsCallback callback;

    public ChargeItemsCallback(SadadPay.GetAvailableChargeItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<ChargeCatalogResponse> response) {
        if (response.a.c < 300) {
            if (response.b.errorCode == 0) {
                callback.onGetAvailableChargeItemsCallbackSuccess(response.b.catalogs);
            } else {
                new StringBuilder("getAvailableChargeItems():onResponse():Failed->Error Code ").append(response.b.errorCode);
                // Reads messages[0] unguarded, so a null or empty messages array throws here
                // instead of using the fallback text.
                callback.onGetAvailableChargeItemsCallbackError(!TextUtils.isEmpty(response.b.messages[0]) ? response.b.messages[0] : "عملیات ناموفق بود");
            }
        } else {
            new StringBuilder("getAvailableChargeItems():onResponse():Failed->Response Code HTTP ").append(response.a.c);
            callback.onGetAvailableChargeItemsCallbackError("عملیات ناموفق بود");
        }
    }

    @Override
    public void a(Throwable throwable) {
        // Both branches send the same text, so the type of throwable makes no difference.
        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
            callback.onGetAvailableChargeItemsCallbackError("ارتباط با سرور برقرار نشد");
        } else {
            callback.onGetAvailableChargeItemsCallbackError("ارتباط با سرور برقرار نشد");
        }
    }

}
