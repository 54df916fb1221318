package com.sollevan.ok.ui.fragment.pay.qr.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import ir.dorrora.mobilepayment.binder.activity.PurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class QrPayTest {

    @After
    public void stop() {
        MainTabs.close();
        System.clearProperty("club.gateway.url");
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void probe() throws Exception {
        MainTabs tabs = MainTabs.open();
        System.setProperty("club.gateway.url", ClubServer.getHttpsUrl());
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "com.sollevan.ok_SEP_ACCREDITED_MERCHANT");
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo("com.sollevan.ok", Process.myPid(), null);
        ActivityManager.RunningAppProcessInfo pay = new ActivityManager.RunningAppProcessInfo("com.sollevan.ok:seppay", Process.myPid() + 1, null);
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        store.load(app.getAssets().open("key.pfx"), "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(store.getCertificate("gateway").getEncoded())};
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(main, pay));

        tabs.activity.setCurrentItem(0);
        MainTabs.idle();
        MainServicesFragment services = MainTabs.fragment(tabs.activity, MainServicesFragment.class);
        RecyclerView list = services.getView().findViewById(R.id.fragment_main_service_recycler);
        MainTabs.layOut(list);
        ClubRun.click(list, "Pay by QR code");
        QrPayFragment qr = MainTabs.fragment(tabs.activity, QrPayFragment.class);
        MainTabs.waitFor(() -> !ClubServer.getReceived("GetMinPaymentValue").isEmpty());
        MainTabs.idle();
        qr.getView().findViewById(R.id.fragment_qr_code).performClick();
        MainTabs.idle();
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        DecoratedBarcodeView camera = ShadowDialog.getLatestDialog().findViewById(R.id.fragment_bill_scanner_barcode);
        BarcodeCallback decoded = ReflectionHelpers.getField(camera.getBarcodeView(), "callback");
        System.out.println("CALLBACK " + decoded);
        decoded.barcodeResult(new BarcodeResult(new Result("SEP,1,{\"MerName\":\"Rose Cafe\",\"TermID\":\"T-1001\",\"Amnt\":\"50000\",\"STAN\":\"000345\",\"MerID\":\"10000001\",\"Date\":\"2026-12-14\",\"Time\":\"12:30\",\"Ver\":\"1\"}", null, null, BarcodeFormat.QR_CODE), null));
        MainTabs.idle();
        System.out.println("QR " + MainTabs.texts(qr.getView()) + " enabled=" + qr.getView().findViewById(R.id.fragment_qr_pay).isEnabled());
        System.out.println("PERM " + app.checkCallingOrSelfPermission("com.sollevan.ok_SEP_ACCREDITED_MERCHANT"));
        try { android.content.pm.PermissionInfo pi = app.getPackageManager().getPermissionInfo("com.sollevan.ok_SEP_ACCREDITED_MERCHANT", 0); System.out.println("PINFO " + pi.name + " " + pi.protectionLevel); } catch (Exception e) { System.out.println("PINFO " + e); }
        System.out.println("PROCS " + ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().size());
        Intent probe = new Intent(app, ir.dorrora.mobilepayment.binder.SepPaymentService.class);
        probe.setComponent(new android.content.ComponentName("com.sollevan.ok", ir.dorrora.mobilepayment.binder.SepPaymentService.class.getCanonicalName()));
        probe.setPackage("com.sollevan.ok");
        probe.setAction("ir.dorrora.mobilepayment.action.paymentrequest");
        System.out.println("RESOLVE " + app.getPackageManager().resolveService(probe, 0));
        qr.getView().findViewById(R.id.fragment_qr_pay).performClick();
        MainTabs.idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null && (next.getComponent() == null || !next.getComponent().getClassName().endsWith("PurchaseActivity"))) {
            System.out.println("SKIP " + next);
        }
        System.out.println("NEXT " + next);
        if (next == null) return;
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, next).setup().get();
        MainTabs.waitFor(() -> purchase.findViewById(R.id.tvMerchantName) != null && ((android.widget.TextView) purchase.findViewById(R.id.tvMerchantName)).length() > 0);
        System.out.println("RECV " + ClubServer.getReceived("5/request"));
        System.out.println("PURCHASE " + MainTabs.texts(purchase.getWindow().getDecorView()));
        ((EditText) purchase.findViewById(R.id.card_number_field)).setText("6037991234567890");
        ((EditText) purchase.findViewById(R.id.password_field)).setText("1234");
        purchase.findViewById(R.id.send_card_data_button).performClick();
        MainTabs.idle();
        System.out.println("PASSERR " + ((EditText) purchase.findViewById(R.id.password_field)).getError());
        ((EditText) purchase.findViewById(R.id.password_field)).setText("12345");
        purchase.findViewById(R.id.send_card_data_button).performClick();
        MainTabs.waitFor(() -> ClubServer.getReceived("5/request").size() > 1);
        MainTabs.idle();
        MainTabs.idle();
        for (androidx.fragment.app.Fragment f : purchase.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " " + (f.getView() != null ? MainTabs.texts(f.getView()) : null));
        }
    }
}
