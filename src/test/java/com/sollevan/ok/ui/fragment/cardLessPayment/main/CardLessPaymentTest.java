package com.sollevan.ok.ui.fragment.cardLessPayment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.activity.qrPay.QrPayActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.pay.qr.main.QrPayTest;

import ir.dorrora.mobilepayment.binder.activity.PurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 44: card-less payment (the QR pay activity's screen), paid, and the club's check of it. */
@RunWith(RobolectricTestRunner.class)
public class CardLessPaymentTest {

    @After
    public void stop() {
        MainTabs.close();
    }

    @Test
    public void paidCardLessPayment() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        ClubServer.setPaid(true);
        // Nothing in the app opens this activity; it is started as its manifest entry allows.
        QrPayActivity screen = Robolectric.buildActivity(QrPayActivity.class).setup().get();
        MainTabs.idle();
        CardLessPaymentFragment cardLess = MainTabs.fragment(screen, CardLessPaymentFragment.class);
        cardLess.getView().findViewById(R.id.fragment_qr_code).performClick();
        MainTabs.scanCode(String.format(QrPayTest.CODE, "50000"));
        assertTrue(MainTabs.texts(cardLess.getView()).contains("Rose Cafe"));
        cardLess.getView().findViewById(R.id.fragment_qr_pay).performClick();

        PurchaseActivity purchase = MainTabs.started(PurchaseActivity.class);
        View form = purchase.findViewById(android.R.id.content);
        ClubRun.waitUntil(() -> MainTabs.texts(form).contains("QR payment at Rose Cafe"));
        ((EditText) purchase.findViewById(R.id.card_number_field)).setText("6219861234567890");
        ((EditText) purchase.findViewById(R.id.password_field)).setText("54321");
        ClubRun.click(form, "Pay");
        View result = ClubRun.dialogWith("Payment successful");
        assertTrue(String.join(" ", MainTabs.texts(result)).contains("URN-900001"));
        ClubRun.click(result, "Return to the app");

        // The binder's result 0 makes the app ask the club to check the payment.
        ClubRun.waitUntil(() -> "Paid 50,000 rials to Rose Cafe".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Paid 50,000 rials to Rose Cafe", ShadowToast.getTextOfLatestToast());
        JsonObject verify = ClubServer.getReceived("SepQRVerify").get(0);
        assertEquals("MRN-50001", verify.get("ref_no").getAsString());
        assertEquals("T-1001", verify.get("term_id").getAsString());
        assertEquals("000345", verify.get("STANNumber").getAsString());
        assertEquals("09120000001", verify.get("mobile_no").getAsString());
    }
}
