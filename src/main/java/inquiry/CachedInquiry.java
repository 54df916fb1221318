/*
 * Sends the MCI bill inquiry straight away, with no registration step; both branches of the flow
 * end here.
 */
package inquiry;

import android.content.Context;

import app.bill2.BillInquiry;
import app.network.ApiClientFactory;
import app.network.BillQueryCallback;
import app.network.OtpViewModel;
import app.network.PaymentRequests;

/**
 * The MCI bill inquiry for a phone number that is already registered.
 */
public final class CachedInquiry {

    public static void run(Context context, String phoneNumber, int billType, BillQueryCallback callback) {
        // The same request object is used twice below, so the JSON passed to the factory and the
        // body that billInquiry sends come from one instance.
        BillInquiry request = new BillInquiry(context, phoneNumber, billType);
        ApiClientFactory.createSignedIvaService(context, PaymentRequests.toJson(request))
                .create(OtpViewModel.class)
                .billInquiry(request)
                .enqueue(callback);
    }
}
