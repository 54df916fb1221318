package ir.draritra.paymentmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sollevan.ok.start.AppDriver;

import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.TopupItem;
import ir.draritra.paymentmodule.Screen.Main.View_Main;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;

import server.ClubServer;

/** Job 46: the payment module's calls and its payment screen, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SadadPayTest.CleanPhone.class, instrumentedPackages = "rootcheck")
public class SadadPayTest {

    /** The phone the payment runs on has no su on its search paths (the test machine's own PATH has one). */
    @Implements(className = "rootcheck.RootFileChecker", isInAndroidSdk = false)
    public static class CleanPhone {
        @Implementation
        protected static boolean canFindSu() {
            return false;
        }

        @Implementation
        protected static boolean canFindSu2() {
            return false;
        }
    }

    private interface Call {
        void run() throws Exception;
    }

    @Rule
    public final TestRule server = AppDriver.server();

    private Activity caller;

    @Before
    public void start() throws Exception {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void payATopUpOnTheModulesScreen() throws Exception {
        assertEquals(3, topupItems().size());

        View_Main screen = open(() -> SadadPay.setup_topupcharge(caller, "09121234567", "0919", 50000, 3, "09121234567", 1001L, "1234567", "870012345", null));
        View root = screen.getWindow().getDecorView();
        // The gateway's config, merchant, device registration, stored cards and the operator's services, then the price with tax.
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("54,500 \u0631\u06cc\u0627\u0644"));
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).contains("Merchant: Customer club"));
        assertEquals(1, ClubServer.getReceived("GetCardList").size());

        ((EditText) screen.findViewById(R.id.am_pan_Et)).setText("6037991234561235");
        ((EditText) screen.findViewById(R.id.am_pin2_Et)).setText("12345");
        ((EditText) screen.findViewById(R.id.am_cvv2_Et)).setText("123");
        ((EditText) screen.findViewById(R.id.am_expireDateMonth_Et)).setText("03");
        ((EditText) screen.findViewById(R.id.am_expireDateYear_Et)).setText("07");
        AppDriver.click(screen.findViewById(R.id.am_pay_Bt));
        AppDriver.dialogWith("Not paid: the card was not charged");
        JsonObject request = ClubServer.getReceived("TopupRequest_Backend").get(0);
        assertEquals(54500, request.get("Amount").getAsInt());
        assertTrue(ClubServer.getReceived("TopupVerify_Backend").isEmpty());

        ClubServer.setPaid(true);
        AppDriver.click(screen.findViewById(R.id.am_pay_Bt));
        View receipt = AppDriver.dialogWith("731209001122");
        AppDriver.click(receipt, AppDriver.texts(receipt).get(AppDriver.texts(receipt).size() - 1));
        assertEquals(0, shadowOf(screen).getResultCode());
        assertEquals("TS-88120", shadowOf(screen).getResultIntent().getStringExtra("chargeSerial"));
    }

    /** Two fixed top-ups under one code: the later one's amount is offered and priced. */
    @Test
    public void topUpOfALaterServiceWithTheSameCode() throws Exception {
        String services = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "GetTopupServices.json")), StandardCharsets.UTF_8);
        ClubServer.setAnswer("GetTopupServices", services.replaceFirst("\"ServiceCode\": 6,", "\"ServiceCode\": 5,"));
        assertEquals(3, topupItems().size());

        View_Main screen = open(() -> SadadPay.setup_topupcharge(caller, "09121234567", "0919", 50000, 5, "09121234567", 1001L, "1234567", "870012345", null));
        View root = screen.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("54,500 \u0631\u06cc\u0627\u0644"));
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).contains("54,500 \u0631\u06cc\u0627\u0644"));
    }

    /** With USB debugging on, the message's button opens the developer settings once. */
    @Test
    public void usbDebuggingOpensTheSettingsOnce() throws Exception {
        Settings.Secure.putInt(caller.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        View_Main screen = open(() -> SadadPay.setup_charge(caller, "09121234567", "0919", 20000, null, 1L, "1234567", "870012345", null));
        AppDriver.click(AppDriver.dialogWith("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a");
        List<String> opened = new ArrayList<>();
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            opened.add(next.getAction());
        }
        assertEquals(1, Collections.frequency(opened, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    @Test
    public void wrongInputAndAnEmulatorAreRefused() throws Exception {
        List<String> refusals = new ArrayList<>();
        assertEquals(3, topupItems().size());
        Call[] calls = {
            // A target number that is no mobile number, an amount the operator's service does not cover, a PIN charge under 10,000.
            () -> SadadPay.setup_topupcharge(caller, "09121234567", "0919", 50000, 3, "0912", 1L, "1234567", "870012345", null),
            () -> SadadPay.setup_topupcharge(caller, "09121234567", "0921", 2000000, 3, "09121234567", 1L, "1234567", "870012345", null),
            () -> SadadPay.setup_charge(caller, "09121234567", "0919", 5000, null, 1L, "1234567", "870012345", null),
            () -> SadadPay.setup_charge(caller, "09121234567", "0919", 20000, null, 1L, "YOUR_TERMINAL_ID", "870012345", null)};
        for (Call call : calls) {
            try {
                call.run();
            } catch (Exception e) {
                refusals.add(e.getClass().getSimpleName());
            }
        }
        assertEquals(Arrays.asList("ChargePhoneTargetException", "ChargeNotAvailableException", "ChargeAmountException", "TerminalIdException"), refusals);
        assertNull(shadowOf(caller).getNextStartedActivityForResult());

        // The gateway's own refusal of an item list reaches the caller with its message.
        ClubServer.setAnswer("GetAvailableChargeItems", "{ErrorCode: 12, Messages: ['Charge sales are closed for now']}");
        List<String> errors = new ArrayList<>();
        SadadPay.getAvailableChargeItems(caller, new SadadPay.GetAvailableChargeItemsCallback() {
            @Override
            public void onGetAvailableChargeItemsCallbackSuccess(List<ChargeItem> list) {
                errors.add("listed");
            }

            @Override
            public void onGetAvailableChargeItemsCallbackError(String errMsg) {
                errors.add(errMsg);
            }
        });
        AppDriver.waitFor(() -> !errors.isEmpty());
        assertEquals(Arrays.asList("Charge sales are closed for now"), errors);

        // On an emulator the screen cancels without asking the gateway.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys");
        View_Main screen = open(() -> SadadPay.setup_charge(caller, "09121234567", "0919", 20000, null, 1L, "1234567", "870012345", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-6, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertTrue(ClubServer.getReceived("GetSdkConfig").isEmpty());
    }

    private List<TopupItem> topupItems() {
        List<TopupItem> items = new ArrayList<>();
        SadadPay.getAvailableTopupItems(caller, new SadadPay.GetAvailableTopupItemsCallback() {
            @Override
            public void onGetAvailableTopupItemsCallbackSuccess(List<TopupItem> list) {
                items.addAll(list);
            }

            @Override
            public void onGetAvailableTopupItemsCallbackError(String errMsg) {
            }
        });
        AppDriver.waitFor(() -> !items.isEmpty());
        return items;
    }

    /** Makes the module's call and opens the screen it starts for a result. */
    private View_Main open(Call call) throws Exception {
        call.run();
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(View_Main.class, intent).setup().get();
    }
}
