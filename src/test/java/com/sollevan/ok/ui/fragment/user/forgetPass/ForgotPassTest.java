/*
 * Walks the forgotten-password path. AccountRun's signUp creates a member on the test server,
 * openLogin shows the login activity, and the entrance and login screens lead to
 * ForgotPassFragment and then RecoverPassFragment. The code is read back from the server with
 * ClubServer.getLastCode, and canLogIn checks passwords directly. That way each test can tell a
 * changed password from a kept one.
 */
package com.sollevan.ok.ui.fragment.user.forgetPass;

import static com.sollevan.ok.start.AppDriver.shown;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.activity.login.AccountRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.AccountRun;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceFragment;
import com.sollevan.ok.ui.fragment.user.login.LoginFragment;
import com.sollevan.ok.ui.fragment.user.recoverPassword.RecoverPassFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 8: a member who forgot the password gets a code and sets a new password with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassTest {

    @Rule
    public final TestRule server = AppDriver.server(AccountRun::chooseLanguage);

    @Test
    public void theCodeSentForAForgottenPasswordSetsANewOne() throws Exception {
        // The number is given without its leading zero and is typed the same way below, because
        // getLastCode looks codes up by this exact string.
        signUp("9121112233", "secret123");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_enter);
        click(shown(activity, LoginFragment.class), R.id.fragment_login_forgot_pass);
        ForgotPassFragment forgot = shown(activity, ForgotPassFragment.class);

        assertTrue(showsText(forgot, R.id.fragment_forgot_pass_country, "Iran"));
        type(forgot, R.id.editText_forget_pass_mobile, "9121112233");
        click(forgot, R.id.fragment_forgot_pass_send);
        RecoverPassFragment recover = shown(activity, RecoverPassFragment.class);
        // Read now, so it can be typed in and compared after the refused retype.
        String code = ClubServer.getLastCode("9121112233");

        type(recover, R.id.edittext_recover_pass_code, code);
        type(recover, R.id.edittext_recover_pass_password, "newsecret1");
        // The retype differs, so the screen shows an error and sends nothing, and the server's
        // code stays the same.
        type(recover, R.id.edittext_recover_pass_password_retype, "newsecret2");
        click(recover, R.id.button_recover_pass_send);
        assertNotNull(error(recover, R.id.edittext_recover_pass_password_retype));
        assertEquals(code, ClubServer.getLastCode("9121112233"));

        type(recover, R.id.edittext_recover_pass_password_retype, "newsecret1");
        click(recover, R.id.button_recover_pass_send);
        // A successful reset clears the code on the server, which is the sign that the request
        // went through.
        assertTrue(waitFor(() -> ClubServer.getLastCode("9121112233") == null));
        assertTrue(canLogIn("9121112233", "newsecret1"));
        // The old password no longer works.
        assertFalse(canLogIn("9121112233", "secret123"));
    }

    @Test
    public void aWrongRecoveryCodeKeepsTheOldPassword() throws Exception {
        signUp("9121112233", "secret123");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_enter);
        click(shown(activity, LoginFragment.class), R.id.fragment_login_forgot_pass);
        ForgotPassFragment forgot = shown(activity, ForgotPassFragment.class);
        assertTrue(showsText(forgot, R.id.fragment_forgot_pass_country, "Iran"));
        type(forgot, R.id.editText_forget_pass_mobile, "9121112233");
        click(forgot, R.id.fragment_forgot_pass_send);
        RecoverPassFragment recover = shown(activity, RecoverPassFragment.class);
        String code = ClubServer.getLastCode("9121112233");

        // Types a code sure to differ from the one sent.
        type(recover, R.id.edittext_recover_pass_code, code.equals("00000") ? "11111" : "00000");
        type(recover, R.id.edittext_recover_pass_password, "newsecret1");
        type(recover, R.id.edittext_recover_pass_password_retype, "newsecret1");
        click(recover, R.id.button_recover_pass_send);
        // The server's refusal shows as a toast.
        assertTrue(waitFor(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast())));
        // The recover screen stays open after the refusal.
        assertTrue(recover.isResumed());
        assertTrue(canLogIn("9121112233", "secret123"));
    }
}
