/*
 * Checks invitation codes between two members made one after the other with LoggedInUser.
 * shownCode reads a member's own code from the invite-friends screen, and the second member then
 * enters codes on the enter-code screen. The first member's contact id is read before the second
 * openMainScreen, which wipes the app. It is later compared with the presenter id stored for the
 * second member.
 */
package com.sollevan.ok.ui.fragment.user.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /** The member's own invitation code, as its "Invite friends" screen shows it. */
    private static String shownCode(MainTabActivity main) {
        // The profile is opened and given time to load before its item is tapped.
        ProfileFragment profile = LoggedInUser.openProfile(main);
        AppDriver.idle(1000);
        AppDriver.click(profile.requireView(), "Invite friends");
        View screen = AppDriver.shown(main, ReagentFragment.class).requireView();
        AppDriver.idle(500);
        return ((TextView) screen.findViewById(R.id.customTextView_fr_reagent_code)).getText().toString();
    }

    @Test
    public void theInvitingMembersCodeMakesItThePresenter() throws Exception {
        // Two members, each shown a code of its own
        String first = shownCode(LoggedInUser.openMainScreen("09121110004"));
        // This must be read here, because the next openMainScreen clears the stored member.
        String firstId = UserRepository.getInstance().getUserInfo().getContactId();
        // The code must be six digits, and the failure message is the code itself.
        assertTrue(first, first.matches("\\d{6}"));
        MainTabActivity main = LoggedInUser.openMainScreen("09121110005");
        assertNotEquals(first, shownCode(main));
        // Goes back to the profile, so its enter-code item can be tapped.
        main.getSupportFragmentManager().popBackStackImmediate();
        ProfileFragment profile = AppDriver.shown(main, ProfileFragment.class);
        AppDriver.idle(1000);
        AppDriver.click(profile.requireView(), "Enter an invitation code");
        View screen = AppDriver.shown(main, InviteFragment.class).requireView();
        MaterialEditText code = screen.findViewById(R.id.customTextView_fr_invite_code);

        // An empty box is refused on the screen with a toast and sends no request, which the count
        // of two at the end relies on.
        AppDriver.click(screen.findViewById(R.id.button_reagen_share));
        assertEquals(main.getString(R.string.please_enter_code), ShadowToast.getTextOfLatestToast());

        // A six-digit code that no member has: the server's answer shows in a dialog.
        code.setText("999999");
        AppDriver.click(screen.findViewById(R.id.button_reagen_share));
        AppDriver.idle(1000);
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No member has this invitation code"));
        ShadowDialog.getLatestDialog().dismiss();

        // The second enters the first's code: the first is its presenter
        code.setText(first);
        AppDriver.click(screen.findViewById(R.id.button_reagen_share));
        AppDriver.idle(1500);
        assertEquals(main.getString(R.string.success_code_register), ShadowToast.getTextOfLatestToast());
        // After success the box shows the presenter's name instead of the code, and it is
        // disabled.
        assertEquals("Sara Karimi", code.getText().toString());
        assertEquals(firstId, UserRepository.getInstance().getUserInfo().getPresenterId());
        assertFalse(code.isEnabled());
        // Two requests were sent, one for the unknown code and one for the accepted one; the empty
        // try sent none.
        assertEquals(2, ClubServer.getReceived("MasterData/AddContactPresenterInfo").size());

        // a member who has a presenter is only told who it is
        main.getSupportFragmentManager().popBackStackImmediate();
        // The same item now opens a dialog instead of the enter-code screen.
        AppDriver.click(profile.requireView(), "Enter an invitation code");
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You were invited by Sara Karimi"));
    }
}
