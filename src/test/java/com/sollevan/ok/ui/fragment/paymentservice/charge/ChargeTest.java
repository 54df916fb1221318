package com.sollevan.ok.ui.fragment.paymentservice.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.report.ReportFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import java.util.Arrays;

import server.ClubServer;

/** Job 40: mobile top-up from the Services tab. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: after the other screens' tests in the shared one, the payment bar (a
// Snackbar) was seen never to show in a whole-suite run, though it shows when this class runs alone.
@Config(instrumentedPackages = "com.sollevan.ok.ui.fragment.paymentservice.charge")
public class ChargeTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void buyATopUp() throws Exception {
        MainTabActivity main = (MainTabActivity) ClubRun.start();
        tapService(main, "Mobile top-up");
        ChargeFragment charge = AppDriver.shown(main, ChargeFragment.class);
        AppDriver.waitFor(() -> list(charge, "0919") != null && AppDriver.texts(list(charge, "0919")).contains("50,000"));

        // A mistyped number: the amount is not offered for payment.
        EditText mobile = charge.getView().findViewById(R.id.fragment_charge_edit_text_mobile_number);
        mobile.setText("0912123");
        AppDriver.click(list(charge, "0919"), "20,000");
        assertEquals("Check phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(ClubServer.getReceived("CanUsePaymentCredit").isEmpty());

        // Paying a charge PIN with points: not paid, then paid.
        mobile.setText("09121234567");
        payWithPoints(main, charge, "20,000");
        AppDriver.dialogWith("Not paid: no points were taken, so no charge was given");
        ClubServer.setPaid(true);
        payWithPoints(main, charge, "10,000");
        // The receipt: the amount paid and the charge PIN bought; Close closes it.
        View receipt = AppDriver.dialogWith("1234 5678 9012 3456");
        assertTrue(AppDriver.texts(receipt).toString(), AppDriver.texts(receipt).containsAll(Arrays.asList("731204558812", "10،000 Rials")));
        AppDriver.click(receipt.findViewById(R.id.dialog_success_payment_close));
        assertFalse(AppDriver.dialogTexts().contains("731204558812"));
        assertEquals(2, ClubServer.getReceived("UsePaymentCredit").size());

        // A direct top-up by card: the order is saved, then the payment module checks the merchant's ids.
        AppDriver.click(charge.getView().findViewById(R.id.fragment_charge_radiobutton_topup_charge));
        AppDriver.click(list(charge, "0919"), "50,000");
        AppDriver.click(bar(main, charge, "50,000 Rials"), "Pay by card");
        AppDriver.waitFor(() -> !ShadowToast.getTextOfLatestToast().equals("Check phone number"));
        JsonObject order = ClubServer.getReceived("SavePayment").get(0);
        assertEquals("direct_charge", order.get("PaymentSecondType").getAsString());
        assertEquals(50000, order.get("Amount").getAsInt());
        // The merchant's own ids stand as placeholders in the source, so the module refuses them.
        assertEquals("\u0634\u0645\u0627\u0631\u0647 \u067e\u0630\u06cc\u0631\u0646\u062f\u06af\u06cc \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theContactIconOpensTheContactPicker() throws Exception {
        MainTabActivity main = (MainTabActivity) ClubRun.start();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tapService(main, "Mobile top-up");
        ChargeFragment charge = AppDriver.shown(main, ChargeFragment.class);
        AppDriver.click(charge.getView().findViewById(R.id.fragment_charge_image_view_contact));
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertNotNull("No contact picker opened", picker);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
    }

    @Test
    public void theChargeTypeSwitchesBeforeAnyAmountsHaveCome() throws Exception {
        ClubServer.setAnswer("GetMaxUsablePaymentCredit", "{\"Success\": false, \"Message\": \"Not now\"}");
        MainTabActivity main = (MainTabActivity) ClubRun.start();
        tapService(main, "Mobile top-up");
        ChargeFragment charge = AppDriver.shown(main, ChargeFragment.class);
        AppDriver.click(charge.getView().findViewById(R.id.fragment_charge_radiobutton_topup_charge));
        assertTrue(((RadioButton) charge.getView().findViewById(R.id.fragment_charge_radiobutton_topup_charge)).isChecked());
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        MainTabActivity main = (MainTabActivity) ClubRun.start(false);
        tapService(main, "Mobile top-up");
        AppDriver.dialogWith(main.getString(R.string.you_are_guest));
        assertNull(AppDriver.fragment(main, ChargeFragment.class));
    }

    @Test
    public void paymentReportsListTheCharges() throws Exception {
        MainTabActivity main = (MainTabActivity) ClubRun.start();
        tapService(main, "Payment reports");
        View reports = AppDriver.shown(main, ReportFragment.class).getView();
        // The screen opens on the charges; the bills and packages have none yet. The charges page
        // loads when it is made and again when it shows, emptying the list in between.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(reports).containsAll(Arrays.asList("54,500", "21,800", "558812", "Irancell", "09351234567"))));
    }

    /** Taps the item of the Services tab's menu. */
    private static void tapService(MainTabActivity main, String item) {
        main.setCurrentItem(0);
        AppDriver.idle();
        ViewGroup menu = AppDriver.shown(main, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler);
        AppDriver.click(AppDriver.row(menu, item));
    }

    private static void payWithPoints(MainTabActivity main, ChargeFragment charge, String amount) {
        AppDriver.click(list(charge, "0919"), amount);
        View bar = bar(main, charge, amount + " Rials");
        assertTrue(AppDriver.texts(bar).containsAll(Arrays.asList("09121234567", "Charge number Hamrah-e Aval", "Pay from your wallet (120,000 rials)")));
        AppDriver.click(bar, "Pay with your points (380)");
        View pass = AppDriver.dialogWith("Pay");
        ((EditText) pass.findViewById(R.id.dialog_enter_pass_et)).setText("1234");
        AppDriver.click(pass, "Pay");
    }

    /** The payment bar shown over the list for the price. */
    private static View bar(MainTabActivity main, ChargeFragment charge, String price) {
        View decor = main.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.find(decor, price) != null);
        assertNotNull("No bar for " + price + ": " + AppDriver.texts(decor) + ", asked " + ClubServer.getReceived("CanUsePaymentWallet").size() + ", pages " + charge.getChildFragmentManager().getFragments().size(), AppDriver.find(decor, price));
        return (View) AppDriver.find(decor, price).getParent();
    }

    /** The amounts list of the operator's page. */
    private static View list(ChargeFragment charge, String operator) {
        View list = null;
        for (Fragment page : charge.getChildFragmentManager().getFragments()) {
            if (operator.equals(page.getArguments().getString("chargeGroupId")) && page.getView() != null && page.isAdded()) {
                list = page.getView().findViewById(R.id.charge_list_grid);
            }
        }
        return list;
    }
}
