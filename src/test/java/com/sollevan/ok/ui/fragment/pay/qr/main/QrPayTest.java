/*
 * Drives the QR payment screen from the services tab against the test server. The test first waits
 * for the club's minimum-payment request. It then feeds scanner results through MainTabs.scanCode
 * and reads the screen's texts and the Pay button's enabled state. CODE takes the amount through
 * String.format, so one template serves both the too-small and the accepted code. Pressing Pay
 * ends in the binder's refusal dialog. The test then checks that neither the gateway request nor
 * the verify request reached the server, and that the screen has cleared itself for the next scan.
 */
package com.sollevan.ok.ui.fragment.pay.qr.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/** Job 44: QR pay from the services tab, through the app's payment binder (which refuses the app's merchant id). */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest {

    /** A shop's QR code as the scanner reads it: two fields, then its JSON across the next eight. */
    public static final String CODE = "SEP,1,{\"MerName\":\"Rose Cafe\",\"TermID\":\"T-1001\",\"Amnt\":\"%s\",\"STAN\":\"000345\","
            + "\"MerID\":\"10000001\",\"Date\":\"2026-12-14\",\"Time\":\"12:30\",\"Ver\":\"1\"}";

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void payByQrCode() throws Exception {
        MainTabs tabs = MainTabs.open();
        MainTabs.hostPaymentService();
        tabs.activity.setCurrentItem(0);
        AppDriver.idle();
        RecyclerView menu = AppDriver.fragment(tabs.activity, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler);
        AppDriver.click(AppDriver.row(menu, "Pay by QR code"));
        QrPayFragment qr = AppDriver.fragment(tabs.activity, QrPayFragment.class);
        View pay = qr.getView().findViewById(R.id.fragment_qr_pay);
        // The minimum has to be loaded before any code is scanned, or the 5,000 check below would
        // have nothing to compare against. waitFor returns whether its condition came true in
        // time, so the assert turns a timeout into a test failure.
        assertTrue(AppDriver.waitFor(() -> !ClubServer.getReceived("GetMinPaymentValue").isEmpty()));
        AppDriver.idle();

        // A code for less than the club's least QR payment: its message shows and Pay stays off.
        AppDriver.click(qr.getView().findViewById(R.id.fragment_qr_code));
        // 5,000 is under the 10,000 minimum named in the dialog, so the code is not accepted and
        // Pay must stay disabled.
        MainTabs.scanCode(String.format(CODE, "5000"));
        AppDriver.dialogWith("The least you can pay by QR code is 10,000 rials");
        assertFalse(pay.isEnabled());
        // 50,000 clears the minimum, so the merchant name and terminal id from the code's JSON
        // show on the screen and Pay turns on.
        MainTabs.scanCode(String.format(CODE, "50000"));
        assertTrue(AppDriver.texts(qr.getView()).contains("Rose Cafe"));
        assertTrue(AppDriver.texts(qr.getView()).contains("T-1001"));
        assertTrue(pay.isEnabled());

        // The app's own call carries the source's placeholder merchant id: the binder refuses it
        // before any form or gateway request, and the app shows its message.
        AppDriver.click(pay);
        AppDriver.dialogWith("merchant_id has invalid value !");
        // The screen starts over for a new scan.
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(qr.getView()).contains("Rose Cafe")));
        // Both request lists are still empty, which shows the refusal came before anything was
        // sent for the gateway or for verification.
        assertTrue(ClubServer.getReceived("5/request").isEmpty());
        assertTrue(ClubServer.getReceived("SepQRVerify").isEmpty());

        // The scanner is open again. A code of another kind, such as a web address, is passed
        // over: nothing is filled in.
        MainTabs.scanCode("https://shop.example/menu");
        assertFalse(AppDriver.texts(qr.getView()).contains("Rose Cafe"));
    }
}
