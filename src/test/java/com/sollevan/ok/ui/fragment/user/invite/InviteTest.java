package com.sollevan.ok.ui.fragment.user.invite;

import static com.sollevan.ok.platform.network.service.ApiRequests.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;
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

    @Test
    public void theInvitingMembersCodeMakesItThePresenter() throws Exception {
        MainTabActivity main = LoggedInUser.openMainScreen("09121110005");
        MasterDataApi api = LoggedInUser.api(MasterDataApi.class);
        api.icrmSignUpContact(body(new JSONObject().put("PrimaryMobile", "09125550001").put("Firstname", "Reza")
                .put("LastName", "Moradi").put("MembershipCode", "200300"))).blockingFirst();
        ProfileFragment profile = LoggedInUser.openProfile(main);
        AppDriver.idle(1000);
        AppDriver.click(profile.requireView(), "Enter an invitation code");
        View screen = AppDriver.shown(main, InviteFragment.class).requireView();
        MaterialEditText code = screen.findViewById(R.id.customTextView_fr_invite_code);

        AppDriver.click(screen.findViewById(R.id.button_reagen_share));
        assertEquals(main.getString(R.string.please_enter_code), ShadowToast.getTextOfLatestToast());

        code.setText("999999");
        AppDriver.click(screen.findViewById(R.id.button_reagen_share));
        AppDriver.idle(1000);
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No member has this invitation code"));
        ShadowDialog.getLatestDialog().dismiss();

        code.setText("200300");
        AppDriver.click(screen.findViewById(R.id.button_reagen_share));
        AppDriver.idle(1500);
        assertEquals(main.getString(R.string.success_code_register), ShadowToast.getTextOfLatestToast());
        assertEquals("Reza Moradi", code.getText().toString());
        assertFalse(code.isEnabled());
        assertEquals(2, ClubServer.getReceived("MasterData/AddContactPresenterInfo").size());

        // a member who has a presenter is only told who it is
        main.getSupportFragmentManager().popBackStackImmediate();
        AppDriver.click(profile.requireView(), "Enter an invitation code");
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You were invited by Reza Moradi"));
    }
}
