package com.sollevan.ok.ui.fragment.pay.qr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import ir.dorrora.mobilepayment.binder.activity.PurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ClubServer;

/** Job 44: QR pay from the services tab, paid with a card through the app's payment binder (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest {

    /** A shop's QR code as the scanner reads it: two fields, then its JSON across the next eight. */
    public static final String CODE = "SEP,1,{\"MerName\":\"Rose Cafe\",\"TermID\":\"T-1001\",\"Amnt\":\"%s\",\"STAN\":\"000345\","
            + "\"MerID\":\"10000001\",\"Date\":\"2026-12-14\",\"Time\":\"12:30\",\"Ver\":\"1\"}";

    @After
    public void stop() {
        MainTabs.close();
    }

    @Test
    public void payByQrCode() throws Exception {
        MainTabs tabs = MainTabs.open();
        MainTabs.hostPaymentService();
        tabs.activity.setCurrentItem(0);
        MainTabs.idle();
        RecyclerView menu = MainTabs.fragment(tabs.activity, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler);
        MainTabs.layOut(menu);
        ClubRun.click(menu, "Pay by QR code");
        QrPayFragment qr = MainTabs.fragment(tabs.activity, QrPayFragment.class);
        View pay = qr.getView().findViewById(R.id.fragment_qr_pay);
        assertTrue(MainTabs.waitFor(() -> !ClubServer.getReceived("GetMinPaymentValue").isEmpty()));
        MainTabs.idle();

        // A code for less than the club's least QR payment: its message shows and Pay stays off.
        qr.getView().findViewById(R.id.fragment_qr_code).performClick();
        MainTabs.scanCode(String.format(CODE, "5000"));
        ClubRun.dialogWith("The least you can pay by QR code is 10,000 rials");
        assertFalse(pay.isEnabled());
        MainTabs.scanCode(String.format(CODE, "50000"));
        assertTrue(MainTabs.texts(qr.getView()).contains("Rose Cafe"));
        assertTrue(MainTabs.texts(qr.getView()).contains("T-1001"));
        assertTrue(pay.isEnabled());

        pay.performClick();
        PurchaseActivity purchase = MainTabs.started(PurchaseActivity.class);
        View form = purchase.findViewById(android.R.id.content);
        ClubRun.waitUntil(() -> MainTabs.texts(form).contains("Rose Cafe"));
        assertTrue(MainTabs.texts(form).contains("50,000 Rial"));
        EditText pin = purchase.findViewById(R.id.password_field);
        ((EditText) purchase.findViewById(R.id.card_number_field)).setText("6037991234567890");
        pin.setText("1234");
        ClubRun.click(form, "Pay");
        assertEquals("The PIN must have at least 5 digits", String.valueOf(pin.getError()));
        pin.setText("12345");
        ClubRun.click(form, "Pay");

        View result = ClubRun.dialogWith("Payment failed");
        assertTrue(MainTabs.texts(result).contains("Not paid: the stand-in gateway took no money"));
        List<JsonObject> sent = ClubServer.getReceived("5/request");
        assertEquals(2, sent.size());
        assertEquals("1|50000|T-1001|000345", sent.get(0).getAsJsonObject("ap").get("r").getAsString());
        assertEquals("1|session-token-1|6037991234567890|12345|5|NA|NA|MRN-50001|token-a", sent.get(1).getAsJsonObject("ap").get("r").getAsString());
        ClubRun.click(result, "Return to the app");
        assertTrue(purchase.isFinishing());
        ClubRun.dialogWith("Not paid: the stand-in gateway took no money");
        assertTrue(ClubServer.getReceived("SepQRVerify").isEmpty());
    }
}
