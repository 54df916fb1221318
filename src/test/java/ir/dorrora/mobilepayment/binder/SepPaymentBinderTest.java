/*
 * Tests SepPaymentService as an outside app would use it. bindChecks calls onBind directly and
 * shows that a binder is returned only for the expected package and action, with the merchant
 * permission granted and the service's own process running. The other cases bind through the
 * Android context, call startPaymentProcess over the AIDL stub and fill the PurchaseActivity card
 * form. They then read what ClubServer received on its gateway route and which result Bundle
 * reached the caller's listener. ClubServer.setAnswer and setPaid change the gateway's canned
 * answers between payments. Each test first opens the main tabs and hosts the payment service.
 */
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
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import app.events.ResultCallback2;

import com.google.gson.JsonObject;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;

import ir.dorrora.mobilepayment.binder.activity.PurchaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ClubServer;
import service.IMobilePaymentService;

/** Job 47: the payment service's bind checks, and payments as a calling app asks for them with its own merchant id. */
@RunWith(RobolectricTestRunner.class)
public class SepPaymentBinderTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /** The bind the app asks for gets a binder only in the service's own process, with the permission and action. */
    @Test
    public void bindChecks() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        Context app = RuntimeEnvironment.getApplication();
        // The intent names the service component, package and payment action. Each null check
        // below changes one of these.
        Intent request = new Intent(app, SepPaymentService.class)
                .setComponent(new ComponentName("com.sollevan.ok", SepPaymentService.class.getCanonicalName()))
                .setPackage("com.sollevan.ok").setAction("ir.dorrora.mobilepayment.action.paymentrequest");
        SepPaymentService service = Robolectric.buildService(SepPaymentService.class, request).create().get();
        assertNotNull(service.onBind(request));
        // Another action, or another package, gets no binder.
        assertNull(service.onBind(new Intent(request).setAction("ir.dorrora.mobilepayment.action.other")));
        assertNull(service.onBind(new Intent(request).setPackage("com.example.other")));

        // Without the merchant permission the bind is refused. The permission is granted back, so
        // the next refusal comes only from the process check.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("com.sollevan.ok_SEP_ACCREDITED_MERCHANT");
        assertNull(service.onBind(request));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.sollevan.ok_SEP_ACCREDITED_MERCHANT");
        // The app's process alone, without the service's ":seppay" one.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.sollevan.ok", android.os.Process.myPid(), null)));
        // With only the app's main process listed, the service's own process is absent and the
        // bind is refused.
        assertNull(service.onBind(request));
    }

    /** Results the payment service hands to the caller's listener. */
    private final List<Bundle> results = new ArrayList<>();

    /**
     * Binds the payment service as a calling app does and asks for 50,000 rials with the caller's
     * own merchant id; the service's card form opens.
     */
    private PurchaseActivity pay() {
        // Binding is asynchronous. The payment request is sent from onServiceConnected, and the
        // purchase screen that opens is then taken from MainTabs.started.
        Context app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(app, SepPaymentService.class)
                .setComponent(new ComponentName("com.sollevan.ok", SepPaymentService.class.getCanonicalName()))
                .setPackage("com.sollevan.ok").setAction("ir.dorrora.mobilepayment.action.paymentrequest");
        app.bindService(request, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Bundle params = new Bundle();
                // These fields are passed as given; the first gateway request later carries
                // payment_params unchanged.
                params.putString("merchant_id", "20260001");
                params.putString("payment_params", "1|50000|T-1001|000345");
                params.putString("additional_data", "50000|09120000001");
                params.putString("user_msisdn", "09120000001");
                try {
                    // Every Bundle the listener gets is appended to results, which result() and
                    // the tests read in arrival order.
                    IMobilePaymentService.Stub.asInterface(binder).startPaymentProcess(params, new ResultCallback2.ResultListener() {
                        @Override
                        public void onResult(Bundle result) {
                            results.add(result);
                        }
                    });
                } catch (RemoteException e) {
                    // A remote failure fails the test at once, rather than leaving it waiting for
                    // a form that never opens.
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        return MainTabs.started(PurchaseActivity.class);
    }

    /** The form of the purchase screen once it shows the gateway's answer. */
    private static View form(PurchaseActivity purchase) {
        // Waits until the content shows the merchant name from the gateway's answer, so that
        // answer has arrived before any field is used.
        View form = purchase.findViewById(android.R.id.content);
        AppDriver.waitFor(() -> AppDriver.texts(form).contains("Rose Cafe"));
        return form;
    }

    /** The caller's result once the form is left: its code and message. */
    private String result() {
        // Waits for the listener's next Bundle and removes it, so each call consumes one result.
        // The text joins result_code and result_message with one space.
        AppDriver.waitFor(() -> !results.isEmpty());
        Bundle result = results.remove(0);
        return result.getString("result_code") + " " + result.getString("result_message");
    }

    /** A card payment as a caller asks for it: unpaid by default, paid once the gateway pays. */
    @Test
    public void cardPayment() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        PurchaseActivity purchase = pay();
        View form = form(purchase);
        assertTrue(AppDriver.texts(form).contains("50,000 Rial"));
        EditText pin = purchase.findViewById(R.id.password_field);
        ((EditText) purchase.findViewById(R.id.card_number_field)).setText("6037991234567890");
        pin.setText("1234");
        AppDriver.click(form, "Pay");
        // A four-digit PIN is refused on the form with a field error, and no payment request is
        // sent.
        assertEquals("The PIN must have at least 5 digits", String.valueOf(pin.getError()));
        pin.setText("12345");
        AppDriver.click(form, "Pay");
        View failed = AppDriver.dialogWith("Payment failed");
        assertTrue(AppDriver.texts(failed).contains("Not paid: the stand-in gateway took no money"));
        // Request 0 carries the caller's payment_params unchanged. Request 1 is the payment,
        // carrying the card number and PIN as typed.
        List<JsonObject> sent = ClubServer.getReceived("5/request");
        assertEquals("1|50000|T-1001|000345", sent.get(0).getAsJsonObject("ap").get("r").getAsString());
        assertEquals("1|session-token-1|6037991234567890|12345|5|NA|NA|MRN-50001|token-a", sent.get(1).getAsJsonObject("ap").get("r").getAsString());
        AppDriver.click(failed, "Return to the app");
        assertTrue(purchase.isFinishing());
        // Leaving the failure dialog finishes the screen and reports result code 51 with the
        // dialog's message to the caller.
        assertEquals("51 Not paid: the stand-in gateway took no money", result());

        // From here the gateway reports payment. The second pay() in the same test gets a success
        // dialog showing the gateway's reference number, and result code 0.
        ClubServer.setPaid(true);
        purchase = pay();
        form = form(purchase);
        assertTrue(AppDriver.texts(form).contains("QR payment at Rose Cafe"));
        ((EditText) purchase.findViewById(R.id.card_number_field)).setText("6219861234567890");
        ((EditText) purchase.findViewById(R.id.password_field)).setText("54321");
        AppDriver.click(form, "Pay");
        View paid = AppDriver.dialogWith("Payment successful");
        assertTrue(String.join(" ", AppDriver.texts(paid)).contains("URN-900001"));
        AppDriver.click(paid, "Return to the app");
        // results is read without removing the entry, since no other result is held.
        AppDriver.waitFor(() -> !results.isEmpty());
        assertEquals("0", results.get(0).getString("result_code"));
        assertEquals("MRN-50001", results.get(0).getString("merchant_ref_num"));
    }

    /** A card number one digit short, a cancel, and a device the gateway finds unsafe. */
    @Test
    public void binderErrors() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        PurchaseActivity purchase = pay();
        View form = form(purchase);
        EditText card = purchase.findViewById(R.id.card_number_field);
        // Fifteen digits are refused, because the form needs all 16, and the error is set on the
        // card field.
        card.setText("603799123456789");
        ((EditText) purchase.findViewById(R.id.password_field)).setText("12345");
        AppDriver.click(form, "Pay");
        assertEquals("Enter all 16 digits of the card number", String.valueOf(card.getError()));
        // Cancel reports the user-cancel result to the caller.
        AppDriver.click(form, "Cancel");
        assertTrue(result().endsWith("user canceled the payment"));

        // With this canned answer to the gateway route, the next payment stops with the
        // unsafe-device dialog. Confirming it finishes the screen and reports that result to the
        // caller.
        ClubServer.setAnswer("5/request", "{\"_by\": \"m\", \"100\": {\"sm\": \"0\", \"rc\": \"243\"}}");
        PurchaseActivity unsafe = pay();
        AppDriver.click(AppDriver.dialogWith("Payment stopped: this device is not safe for payments"), "Confirm");
        assertTrue(unsafe.isFinishing());
        assertTrue(result().endsWith("environment is vulnerable"));
        // Two token requests; no payment reached the gateway.
        assertEquals(2, ClubServer.getReceived("5/request").size());
    }
    /** A payment answer with another status ends the payment with one failure, and no later time-out. */
    @Test
    public void otherStatusEndsPayment() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        // The stored gateway answer is read from the data directory and edited so that the sm of
        // the "200" entry is 1 instead of 0. The service then ends the payment with the
        // parse-failure result.
        String gateway = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "5/request.json")), StandardCharsets.UTF_8);
        ClubServer.setAnswer("5/request", gateway.replace("\"200\": {\"sm\": \"0\"", "\"200\": {\"sm\": \"1\""));
        PurchaseActivity purchase = pay();
        View form = form(purchase);
        ((EditText) purchase.findViewById(R.id.card_number_field)).setText("6037991234567890");
        ((EditText) purchase.findViewById(R.id.password_field)).setText("12345");
        AppDriver.click(form, "Pay");
        assertEquals("23011 payment response parse failed", result());
        assertTrue(purchase.isFinishing());
        // The phone then destroys the finished screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(purchase);
        // Advancing the main looper by ten minutes runs any pending time-out. The empty list shows
        // that the failure was the only result the caller got.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(results.isEmpty());
    }

    /** With a wallet the gateway offers it beside the card; paying from it sends no card. */
    @Test
    public void walletChoice() throws Exception {
        MainTabs.open();
        MainTabs.hostPaymentService();
        String gateway = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "5/request.json")), StandardCharsets.UTF_8);
        // The wallet field wb changes from NA to 1500000, so the service first offers a choice
        // dialog showing that sum beside the 50,000 amount.
        ClubServer.setAnswer("5/request", gateway.replace("\"wb\": \"NA\"", "\"wb\": \"1500000\""));
        pay();
        View choice = AppDriver.dialogWith("1,500,000 Rial");
        assertTrue(AppDriver.texts(choice).contains("50,000 Rial"));
        AppDriver.click(choice, "Wallet");
        AppDriver.click(AppDriver.dialogWith("Not paid: the stand-in gateway took no money"), "Return to the app");
        // Compared with the card payment, the card number and PIN are NA and the field that was 5
        // is 99, so no card data is sent.
        assertEquals("1|session-token-1|NA|NA|99|NA|NA|MRN-50001|token-a",
                ClubServer.getReceived("5/request").get(1).getAsJsonObject("ap").get("r").getAsString());
        assertEquals("51 Not paid: the stand-in gateway took no money", result());
    }
}
