/*
 * Exercises the bill screen reached from the services tab. Text is typed into the bill id and
 * payment id fields, and the test checks what the screen derives from them: the service icon, the
 * amount and whether Pay is on. It then follows the payment into the test server's request log.
 * The first test pays through the payment module and then with points, first unpaid and then paid.
 * The second test makes the server deny points, pays from the wallet, and shows that clearing a
 * field turns the payment options off again.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 43: paying a bill from the services tab, by the payment module or with points. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void payBillHandsOverToThePaymentModuleOrPaysWithPoints() throws Exception {
        // ClubRun.start gives the main activity, and item 0 of its pager is the services tab whose
        // menu is searched below.
        FragmentActivity main = ClubRun.start();
        ((MainTabActivity) main).setCurrentItem(0);
        AppDriver.idle();
        AppDriver.click(AppDriver.row(AppDriver.shown(main, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler), "Pay bills"));
        View bill = AppDriver.shown(main, BillFragment.class).getView();
        View pay = bill.findViewById(R.id.fragment_bill_button_bill_pay);

        // A mistake: a bill id whose service digit (second to last) is no bill kind, and a payment id too short for an amount.
        type(bill, R.id.fragment_bill_edittext_bill_code, "1234567890193");
        type(bill, R.id.fragment_bill_edittext_bill_payment, "1234");
        // Both the service icon row and the amount row stay hidden, which shows neither field was
        // accepted.
        assertEquals(View.GONE, bill.findViewById(R.id.fragment_bill_service_image_ll).getVisibility());
        assertEquals(View.GONE, bill.findViewById(R.id.fragment_bill_pay_amount).getVisibility());

        // A power bill (service digit 2) of 120,000: the payment id without its last five digits, in thousands.
        type(bill, R.id.fragment_bill_edittext_bill_code, "8347291650123");
        // Worked example: 12035416 without its last five digits is 120, and 120 × 1,000 gives the
        // 120,000 that is shown and later sent as Amount.
        type(bill, R.id.fragment_bill_edittext_bill_payment, "12035416");
        assertEquals(View.VISIBLE, bill.findViewById(R.id.fragment_bill_service_image_ll).getVisibility());
        // The shown amount uses a different grouping character from the ASCII comma in the points
        // and wallet labels, so the expected texts differ in that character.
        assertTrue(AppDriver.texts(bill).contains("120،000 Rials"));
        assertTrue(pay.isEnabled());
        AppDriver.click(pay);
        // This wait's result is not checked. If the request never arrives, the get(0) on the next
        // line fails instead.
        AppDriver.waitFor(() -> ClubServer.getReceived("SavePayment").size() == 1);
        JsonObject saved = ClubServer.getReceived("SavePayment").get(0);
        assertEquals("8347291650123", saved.get("ReceiptNumber").getAsString());
        assertEquals("12035416", saved.get("PaymentNumber").getAsString());
        assertEquals(120000, saved.get("Amount").getAsInt());
        // Provider 2 marks the hand-over to the payment module, while the wallet payment in the
        // second test sends 5.
        assertEquals(2, saved.get("PaymentProvider").getAsInt());
        // The payment module takes the bill; it stops at the merchant number the code gives it.
        AppDriver.waitFor(() -> "شماره پذیرندگی صحیح نیست.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("شماره پذیرندگی صحیح نیست.", ShadowToast.getTextOfLatestToast());

        // Two and a half seconds after the payment id, the server says points and the wallet may pay.
        AppDriver.waitFor(() -> AppDriver.texts(bill).contains("Pay with your points (380)") && AppDriver.texts(bill).contains("Pay from your wallet (120,000 rials)"));
        assertTrue(AppDriver.texts(bill).contains("Pay from your wallet (120,000 rials)"));
        // The server answers "not paid" until setPaid(true), so the first points attempt must fail
        // and the second succeed.
        payWithPoints(bill, "Not paid: no points were taken, so no charge was given");
        ClubServer.setPaid(true);
        payWithPoints(bill, "731204558812");
        // The index is 1 because the failed attempt was the first UsePaymentCredit request. Both
        // requests carry the bill id.
        assertEquals("8347291650123", ClubServer.getReceived("UsePaymentCredit").get(1).get("BillId").getAsString());
        // The receipt: the bill's amount and no charge PIN; Close closes it.
        View receipt = AppDriver.dialogWith("731204558812");
        assertTrue(AppDriver.texts(receipt).toString(), AppDriver.texts(receipt).contains("120،000 Rials"));
        // The charge PIN appears only on top-up receipts, so its absence shows the bill layout of
        // the receipt.
        assertFalse(AppDriver.texts(receipt).contains("1234 5678 9012 3456"));
        AppDriver.click(receipt.findViewById(R.id.dialog_success_payment_close));
        assertFalse(AppDriver.dialogTexts().contains("731204558812"));
    }

    @Test
    public void payNeedsBothIdsAndPointsOrWalletOnlyWhereTheServerAllows() throws Exception {
        FragmentActivity main = ClubRun.start();
        // Answering CanUsePaymentCredit with CanUse false before the screen opens hides the points
        // button while leaving the wallet offered.
        ClubServer.setAnswer("CanUsePaymentCredit", "{\"Success\": true, \"Message\": \"\", \"SuccessStatus\": 0, \"Data\": {\"CanUse\": false, \"Message\": \"\"}}");
        ((MainTabActivity) main).setCurrentItem(0);
        AppDriver.idle();
        AppDriver.click(AppDriver.row(AppDriver.shown(main, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler), "Pay bills"));
        View bill = AppDriver.shown(main, BillFragment.class).getView();
        View pay = bill.findViewById(R.id.fragment_bill_button_bill_pay);
        // With only the bill id typed (service digit 5), Pay stays off. Both ids are needed.
        type(bill, R.id.fragment_bill_edittext_bill_code, "8347291650153");
        assertFalse(pay.isEnabled());
        // Worked example: 4535416 without its last five digits is 45, which gives the 45,000
        // asserted as Amount below.
        type(bill, R.id.fragment_bill_edittext_bill_payment, "4535416");
        assertTrue(pay.isEnabled());
        // No points for this bill, but the wallet may pay it.
        AppDriver.waitFor(() -> bill.findViewById(R.id.fragment_bill_credit_pay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bill.findViewById(R.id.fragment_bill_point_pay).getVisibility());
        AppDriver.click(bill.findViewById(R.id.fragment_bill_credit_pay));
        AppDriver.waitFor(() -> ClubServer.getReceived("SavePayment").size() == 1);
        JsonObject saved = ClubServer.getReceived("SavePayment").get(0);
        assertTrue(saved.get("UseWalletCharge").getAsBoolean());
        assertEquals(45000, saved.get("Amount").getAsInt());
        // UseWalletCharge true with provider 5 distinguishes the wallet path from the module
        // hand-over in the first test.
        assertEquals(5, saved.get("PaymentProvider").getAsInt());
        // Clearing the payment id turns Pay and the wallet off again.
        type(bill, R.id.fragment_bill_edittext_bill_payment, "");
        assertFalse(pay.isEnabled());
        assertEquals(View.GONE, bill.findViewById(R.id.fragment_bill_credit_pay).getVisibility());
    }

    /**
     * Sets the field's text and then idles, so the screen's text watchers and any posted work have
     * run before the caller asserts.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        AppDriver.idle();
    }

    /**
     * Opens the points payment and finds the password dialog by its Cancel text. It enters a PIN
     * and applies it, then waits for a dialog holding the expected answer. Whether that answer is
     * the failure or the receipt depends on ClubServer's paid flag, which the caller sets
     * beforehand.
     */
    private static void payWithPoints(View bill, String answer) {
        AppDriver.click(bill.findViewById(R.id.fragment_bill_point_pay));
        View dialog = AppDriver.dialogWith("Cancel");
        ((EditText) dialog.findViewById(R.id.dialog_enter_pass_et)).setText("4321");
        AppDriver.click(dialog.findViewById(R.id.dialog_enter_pass_apply));
        AppDriver.dialogWith(answer);
    }
}
