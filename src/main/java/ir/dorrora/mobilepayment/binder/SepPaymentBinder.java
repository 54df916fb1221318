/*
 * Receives a payment request through the service's binder interface, validates the request bundle,
 * sets up the card input and database helpers with the application context, and opens the purchase
 * screen in a new task. The screen's result bundle is passed back to the caller's remote callback.
 * Every context used here comes from SepPaymentService.getInstance(), so the service must already
 * have been created.
 */
package ir.dorrora.mobilepayment.binder;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import app.events.ResultCallback2;

import app.db.DbHolder;

import ir.dorrora.mobilepayment.binder.activity.PurchaseActivity;

import persiancalendar.CardInputHelper;
import persiancalendar.EmptyLogger;
import persiancalendar.PaymentParamsValidator;

import service.IMobilePaymentService;

public final class SepPaymentBinder extends IMobilePaymentService.Stub {

    @Override
    public void startPaymentProcess(final Bundle bundle, final ResultCallback2 callback) {
        if (PaymentParamsValidator.validate(bundle, callback)) {
            EmptyLogger.logMessage("bundle integrity ok");
            CardInputHelper.init(SepPaymentService.getInstance().getApplicationContext());
            DbHolder.init(SepPaymentService.getInstance().getApplicationContext());
            // The listener runs when the purchase screen reports a result and forwards that bundle
            // to the caller's callback.
            Intent i = PurchaseActivity.createIntent(SepPaymentService.getInstance(), bundle, new PurchaseActivity.ResultListener() {
                @Override
                public void onResult(Bundle result) {
                    try {
                        callback.onResult(result);
                    } catch (RemoteException e) {
                        EmptyLogger.logMessage(e.getLocalizedMessage());
                    }
                }
            });
            // The activity is started from a service context, which has no task of its own, so it
            // needs a new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SepPaymentService.getInstance().startActivity(i);
        } else {
            EmptyLogger.logMessage("bundle integrity corrupted");
        }
    }
}
