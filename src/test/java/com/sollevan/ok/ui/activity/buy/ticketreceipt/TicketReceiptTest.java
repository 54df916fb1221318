/*
 * Checks the ticket receipt in both outcomes by opening it twice from a return intent whose
 * success parameter is true, then false. Each time the dialog is dismissed, and the test asserts
 * that the receipt finishes and starts the main tabs with the fragment tag it chose. The last
 * intent is kept in a static field, and the test then opens the main tabs with it to check that
 * the plane ticket screen comes back.
 */
package com.sollevan.ok.ui.activity.buy.ticketreceipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType.AirplaneTicketTypeFragment;
import com.sollevan.ok.ui.fragment.club.ClubRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 51: the receipt a ticket purchase returns to, paid and not paid, and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class TicketReceiptTest {

    /**
     * Holds the intent from the latest receipt call, so it is the unpaid one when the test builds
     * MainTabActivity.
     */
    private static Intent next;

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void paidAndUnpaidReceipt() throws Exception {
        ClubRun.start();
        // The order matters: the unpaid call must come last, because the main screen check below
        // uses its intent.
        assertEquals("BTRA_SUCCESS", receipt("true", "Success action"));
        assertEquals("BTRA_FAILED", receipt("false", "Unsuccessful action"));
        // Not paid: the main screen opens the plane tickets again a moment later.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        AppDriver.waitFor(() -> AppDriver.fragment(main, AirplaneTicketTypeFragment.class) != null);
        assertNotNull(AppDriver.fragment(main, AirplaneTicketTypeFragment.class));
    }

    /** Opens the receipt as the payment page's return address does, and presses its button. */
    private static String receipt(String success, String message) {
        // Only the success query parameter changes between the two outcomes.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://payment.example/return?success=" + success));
        BuyTicketReceiptActivity activity = Robolectric.buildActivity(BuyTicketReceiptActivity.class, back).setup().get();
        AppDriver.click(AppDriver.dialogWith(message), "I realized");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The OPEN_FRAGMENT extra is the tag the caller compares, BTRA_SUCCESS or BTRA_FAILED.
        return next.getStringExtra("OPEN_FRAGMENT");
    }
}
