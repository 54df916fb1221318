/*
 * Checks the change-password screen reached from the profile. open logs a member in and shows the
 * screen, send fills its three boxes and taps send, and logsIn asks the server directly whether a
 * password works. Both tests must call open first, since main and screen are set there. The
 * server's list of received requests shows whether the local checks stopped a change before it was
 * sent.
 */
package com.sollevan.ok.ui.fragment.user.changePass;

import static com.sollevan.ok.platform.network.service.ApiRequests.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sollevan.ok.R;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.utility.SecurityHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Set by open and null until then.
     */
    private MainTabActivity main;
    private ChangePasswordFragment screen;

    @Rule
    public final TestRule server = AppDriver.server();

    private void open() throws Exception {
        main = LoggedInUser.openMainScreen("09121110001");
        AppDriver.click(LoggedInUser.openProfile(main).requireView(), "Change password");
        screen = AppDriver.shown(main, ChangePasswordFragment.class);
    }

    private void send(String old, String pass, String retype) {
        ((MaterialEditText) screen.requireView().findViewById(R.id.edittext_change_pass_old_pass)).setText(old);
        ((MaterialEditText) screen.requireView().findViewById(R.id.edittext_change_pass_password)).setText(pass);
        ((MaterialEditText) screen.requireView().findViewById(R.id.edittext_change_pass_password_retype)).setText(retype);
        AppDriver.click(screen.requireView().findViewById(R.id.button_change_pass_send));
        // Gives the request and its answer time to arrive before the checks run.
        AppDriver.idle(1500);
    }

    private boolean logsIn(String password) throws Exception {
        // Goes straight to the server with the password encrypted as the app sends it, so the
        // result does not depend on the screen.
        return LoggedInUser.api(MasterDataApi.class).iCRMLogin(body(new JSONObject().put("MobileNumber", "09121110001")
                .put("Password", SecurityHelper.getInstance().encrypt(password)))).blockingFirst().getSuccess();
    }

    @Test
    public void newPasswordLogsInAndTheUserLogsInAgain() throws Exception {
        open();
        send(LoggedInUser.PASSWORD, "newpass99", "newpass99");

        assertTrue(logsIn("newpass99"));
        // After a successful change the app starts the login activity, so the member must log in
        // again.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boxesAreCheckedBeforeSending() throws Exception {
        open();
        MaterialEditText retype = screen.requireView().findViewById(R.id.edittext_change_pass_password_retype);
        send(LoggedInUser.PASSWORD, "newpass99", "newpass98");
        // The two passwords differ only in their last character, so the error lands on the retype
        // box.
        assertEquals(main.getString(R.string.pass_isnot_same), String.valueOf(retype.getError()));

        MaterialEditText pass = screen.requireView().findViewById(R.id.edittext_change_pass_password);
        // Eight characters with letters but no digit fail only the digit-and-letter rule.
        send(LoggedInUser.PASSWORD, "new-pass", "new-pass");
        assertEquals(main.getString(R.string.pass_include_digit_letter), String.valueOf(pass.getError()));
        // Six characters with letters and a digit fail only the length rule.
        send(LoggedInUser.PASSWORD, "short1", "short1");
        assertEquals(main.getString(R.string.password_8_character), String.valueOf(pass.getError()));
        // None of the three tries reached the server.
        assertEquals(0, ClubServer.getReceived("MasterData/icrmChangePassword").size());

        // the server refuses a wrong current password; the old one still works
        send("wrongpass1", "newpass99", "newpass99");
        // A wrong current password passes every local check, so exactly one request is sent.
        assertEquals(1, ClubServer.getReceived("MasterData/icrmChangePassword").size());
        assertTrue(logsIn(LoggedInUser.PASSWORD));
    }
}
