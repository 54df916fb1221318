/*
 * Checks the invite screen opened from the profile. It shows the member's own membership code, as
 * held in UserRepository, and the invite-limit text. Its list button opens the members brought in
 * with this code, showing their count, names and numbers as loaded from the server.
 */
package com.sollevan.ok.ui.fragment.user.reagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.user.presentedMember.PresentedMembersFragment;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReagentTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void ownCodeAndTheMembersItBrought() throws Exception {
        MainTabActivity main = LoggedInUser.openMainScreen("09121110006");
        ProfileFragment profile = LoggedInUser.openProfile(main);
        // The profile waits for its data before the invite entry is tapped, and the invite screen
        // waits again before being read.
        AppDriver.idle(1000);
        AppDriver.click(profile.requireView(), "Invite friends");
        View screen = AppDriver.shown(main, ReagentFragment.class).requireView();
        AppDriver.idle(500);

        // The expected code is read from the repository rather than written out, so the check
        // follows whatever user the server returned.
        String code = UserRepository.getInstance().getUserInfo().getMembershipCode();
        assertEquals(code, ((TextView) screen.findViewById(R.id.customTextView_fr_reagent_code)).getText().toString());
        assertEquals("You can invite up to 5 friends",
                ((TextView) screen.findViewById(R.id.customTextView_fr_reagent_max)).getText().toString());

        AppDriver.click(screen.findViewById(R.id.btn_invite_list));
        View list = AppDriver.shown(main, PresentedMembersFragment.class).requireView();
        AppDriver.idle(1000);
        // The count field shows the size of the loaded list, which is two for this member.
        assertEquals("2", ((TextView) list.findViewById(R.id.customTextView_fr_presented_list_size)).getText().toString());
        assertNotNull(AppDriver.find(list, "Reza Moradi"));
        assertNotNull(AppDriver.find(list, "09123330001"));
    }
}
