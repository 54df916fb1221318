/*
 * Starts the QR pay activity directly once the main tabs are open and the payment service is
 * hosted. It then scans a code built from QrPayTest.CODE with 50000 filled in and presses pay. The
 * binder's refusal dialog must appear and the pay button must turn off. Neither the payment
 * request nor the QR verify request may reach the club server.
 */
package com.sollevan.ok.ui.fragment.cardLessPayment.main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.activity.qrPay.QrPayActivity;
import com.sollevan.ok.ui.fragment.pay.qr.main.QrPayTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/** Job 44: card-less payment (the QR pay activity's screen) through the binder, which refuses the app's merchant id. */
@RunWith(RobolectricTestRunner.class)
public class CardLessPaymentTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void cardLessPaymentRefused() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        // Nothing in the app opens this activity; it is started as its manifest entry allows.
        QrPayActivity screen = Robolectric.buildActivity(QrPayActivity.class).setup().get();
        AppDriver.idle();
        CardLessPaymentFragment cardLess = AppDriver.fragment(screen, CardLessPaymentFragment.class);
        AppDriver.click(cardLess.getView().findViewById(R.id.fragment_qr_code));
        // QrPayTest.CODE is a format string, and "50000" fills its single placeholder.
        MainTabs.scanCode(String.format(QrPayTest.CODE, "50000"));
        // A successful scan shows the merchant's name on the card-less screen before pay is
        // pressed.
        assertTrue(AppDriver.texts(cardLess.getView()).contains("Rose Cafe"));
        View pay = cardLess.getView().findViewById(R.id.fragment_qr_pay);
        AppDriver.click(pay);

        // The binder refuses the app's placeholder merchant id: no form, nothing for the club to
        // check; the screen starts over for a new scan.
        AppDriver.dialogWith("merchant_id has invalid value !");
        assertTrue(AppDriver.waitFor(() -> !pay.isEnabled()));
        // Both recorded lists being empty shows the refusal came before any request was sent.
        assertTrue(ClubServer.getReceived("5/request").isEmpty());
        assertTrue(ClubServer.getReceived("SepQRVerify").isEmpty());
    }
}
