package ir.dorrora.mobilepayment.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.User;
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
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import server.ClubServer;

/** Job 47: the payment service's bind checks, and the binder's errors as the app shows them. */
@RunWith(RobolectricTestRunner.class)
public class SepPaymentBinderTest {

    @After
    public void stop() {
        MainTabs.close();
    }

    /** The bind the app asks for gets a binder only in the service's own process, with the permission and action. */
    @Test
    public void bindChecks() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        Context app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(app, SepPaymentService.class)
                .setComponent(new ComponentName("com.sollevan.ok", SepPaymentService.class.getCanonicalName()))
                .setPackage("com.sollevan.ok").setAction("ir.dorrora.mobilepayment.action.paymentrequest");
        SepPaymentService service = Robolectric.buildService(SepPaymentService.class, request).create().get();
        assertNotNull(service.onBind(request));
        assertNull(service.onBind(new Intent(request).setAction("ir.dorrora.mobilepayment.action.other")));
        assertNull(service.onBind(new Intent(request).setPackage("com.example.other")));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("com.sollevan.ok_SEP_ACCREDITED_MERCHANT");
        assertNull(service.onBind(request));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.sollevan.ok_SEP_ACCREDITED_MERCHANT");
        // The app's process alone, without the service's ":seppay" one.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.sollevan.ok", android.os.Process.myPid(), null)));
        assertNull(service.onBind(request));
    }

    @Test
    public void binderErrorsShowInTheApp() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        // A member whose number is kept in the international form: the binder takes 09... only.
        User user = UserRepository.getInstance().getUserInfo();
        user.setPrimaryMobile("+989120000001");
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
        QrPayActivity screen = Robolectric.buildActivity(QrPayActivity.class).setup().get();
        MainTabs.idle();
        View page = screen.findViewById(android.R.id.content);
        View pay = page.findViewById(R.id.fragment_qr_pay);
        page.findViewById(R.id.fragment_qr_code).performClick();
        MainTabs.scanCode(String.format(QrPayTest.CODE, "50000"));
        pay.performClick();
        ClubRun.dialogWith("user_msisdn has invalid value !");

        // The screen starts over; the right number and a card number one digit short.
        ClubRun.waitUntil(() -> !pay.isEnabled());
        user.setPrimaryMobile("09120000001");
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
        MainTabs.scanCode(String.format(QrPayTest.CODE, "50000"));
        pay.performClick();
        PurchaseActivity purchase = MainTabs.started(PurchaseActivity.class);
        View form = purchase.findViewById(android.R.id.content);
        ClubRun.waitUntil(() -> MainTabs.texts(form).contains("Rose Cafe"));
        EditText card = purchase.findViewById(R.id.card_number_field);
        card.setText("603799123456789");
        ((EditText) purchase.findViewById(R.id.password_field)).setText("12345");
        ClubRun.click(form, "Pay");
        assertEquals("Enter all 16 digits of the card number", String.valueOf(card.getError()));
        ClubRun.click(form, "Cancel");
        ClubRun.dialogWith("user canceled the payment");

        // The gateway finds the device unsafe: the purchase screen says so and the app is told.
        ClubServer.setAnswer("5/request", "{\"_by\": \"m\", \"100\": {\"sm\": \"0\", \"rc\": \"243\"}}");
        ClubRun.waitUntil(() -> !pay.isEnabled());
        MainTabs.scanCode(String.format(QrPayTest.CODE, "50000"));
        pay.performClick();
        PurchaseActivity unsafe = MainTabs.started(PurchaseActivity.class);
        ClubRun.click(ClubRun.dialogWith("Payment stopped: this device is not safe for payments"), "Confirm");
        assertTrue(unsafe.isFinishing());
        ClubRun.dialogWith("environment is vulnerable");
        // Two token requests; no payment reached the gateway.
        assertEquals(2, ClubServer.getReceived("5/request").size());
    }

    /** With a wallet the gateway offers it beside the card; paying from it sends no card. */
    @Test
    public void walletChoice() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        String gateway = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "5/request.json")), StandardCharsets.UTF_8);
        ClubServer.setAnswer("5/request", gateway.replace("\"wb\": \"NA\"", "\"wb\": \"1500000\""));
        QrPayActivity screen = Robolectric.buildActivity(QrPayActivity.class).setup().get();
        MainTabs.idle();
        View page = screen.findViewById(android.R.id.content);
        page.findViewById(R.id.fragment_qr_code).performClick();
        MainTabs.scanCode(String.format(QrPayTest.CODE, "50000"));
        page.findViewById(R.id.fragment_qr_pay).performClick();
        MainTabs.started(PurchaseActivity.class);
        View choice = ClubRun.dialogWith("1,500,000 Rial");
        assertTrue(MainTabs.texts(choice).contains("50,000 Rial"));
        ClubRun.click(choice, "Wallet");
        ClubRun.click(ClubRun.dialogWith("Not paid: the stand-in gateway took no money"), "Return to the app");
        assertEquals("1|session-token-1|NA|NA|99|NA|NA|MRN-50001|token-a",
                ClubServer.getReceived("5/request").get(1).getAsJsonObject("ap").get("r").getAsString());
        ClubRun.dialogWith("Not paid: the stand-in gateway took no money");
    }
}
