/*
 * Logs a member in by one-time code through the rule's hooks, then opens the main tabs. The club
 * header must show a credit of 120000. After a further half-second idle, no "Something went wrong"
 * dialog may be shown, and the notification login must have been sent exactly once.
 */
package com.sollevan.ok.ui.fragment.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/** The club tab after a member's log-in by one-time code: no error, and the header shows the member's wallet credit. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

    @Rule
    public final TestRule server = AppDriver.server(AppDriver::freshInstall, PartnersRun::logIn);

    @Test
    public void aMembersClubTabShowsTheWalletCreditAndNoError() {
        MainTabActivity main = new PartnersRun().toMainTabs();
        TextView credit = AppDriver.shown(main, ClubFragment.class).requireView().findViewById(R.id.fragment_club_user_credit);
        // The credit's current text is the failure message, so a wrong value shows what was
        // actually displayed.
        assertTrue(credit.getText().toString(), AppDriver.waitFor(() -> "120000".equals(credit.getText().toString())));
        AppDriver.onScreen(credit);
        // The header is brought on screen and given 500 more to idle, so late responses can raise
        // their dialogs before the check.
        AppDriver.idle(500);
        assertFalse(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().toString().contains("Something went wrong"));
        // The device token was sent after the log-in, so no dialog above means it was answered too
        assertEquals(1, ClubServer.getReceived("INotification/Login").size());
    }
}
