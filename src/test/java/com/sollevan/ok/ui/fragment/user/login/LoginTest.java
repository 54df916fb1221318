/*
 * Drives the login screen under Robolectric against the test server. Each case seeds an account
 * through the AccountRun helpers, opens the login activity, moves from the entrance fragment to
 * the login form and types into its fields. The rule built from AppDriver.server with
 * AccountRun::chooseLanguage wraps every test, so the server and the language choice are in place
 * before any activity opens. Results are judged by field errors, dialog texts, the next fragment
 * or activity, the user repository and the requests ClubServer recorded.
 */
package com.sollevan.ok.ui.fragment.user.login;

import static com.sollevan.ok.start.AppDriver.dialogTexts;
import static com.sollevan.ok.start.AppDriver.shown;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.activity.login.AccountRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.AccountRun;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceFragment;
import com.sollevan.ok.ui.fragment.user.verifyCode.VerifyCodeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

/** Job 5: a member logs in with mobile number and password from the entrance screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final TestRule server = AppDriver.server(AccountRun::chooseLanguage);

    @Test
    public void aMemberLogsInWithMobileAndPassword() throws Exception {
        // signUp leaves an active account with this number and password, so the right password
        // below reaches the main screen, while the later cases use register and end at code entry
        // instead.
        signUp("9121112233", "secret123");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_enter);
        LoginFragment login = shown(activity, LoginFragment.class);

        // The form must show its default country before any number is typed.
        assertTrue(showsText(login, R.id.fragment_login_country, "Iran"));
        type(login, R.id.fragment_login_userName, "9121112233");
        type(login, R.id.fragment_login_pass, "secret999");
        click(login, R.id.fragment_login_enter);
        // A wrong password is reported in a dialog, and waitFor polls because the answer arrives
        // asynchronously. The dialog is dismissed before the retry.
        assertTrue(waitFor(() -> dialogTexts().toString().contains("Mobile number or password is wrong")));
        ShadowDialog.getLatestDialog().dismiss();

        type(login, R.id.fragment_login_pass, "secret123");
        click(login, R.id.fragment_login_enter);
        // Only the correct password starts the main tab activity. By then the repository holds the
        // user the server returned for that number.
        assertTrue(waitFor(() -> started(activity, MainTabActivity.class)));
        assertEquals("Ali", UserRepository.getInstance().getUserInfo().getFirstname());
        assertEquals("9121112233", UserRepository.getInstance().getUserInfo().getPrimaryMobile());
    }

    @Test
    public void mobileAndPasswordRulesThenAnInactiveAccountGetsANewCode() throws Exception {
        register("9121112233", "secret123");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_enter);
        LoginFragment login = shown(activity, LoginFragment.class);
        assertTrue(showsText(login, R.id.fragment_login_country, "Iran"));

        // This number differs from the registered one only in its first digit, and it fails the
        // local mobile rule with the error set on the user-name field.
        type(login, R.id.fragment_login_userName, "8121112233");
        type(login, R.id.fragment_login_pass, "secret123");
        click(login, R.id.fragment_login_enter);
        assertEquals(activity.getString(R.string.structure_mobile_number_is_false), error(login, R.id.fragment_login_userName));

        type(login, R.id.fragment_login_userName, "9121112233");
        // A six-character password breaks the eight-character rule. The empty resend list shows
        // that neither invalid attempt reached the server.
        type(login, R.id.fragment_login_pass, "secret");
        click(login, R.id.fragment_login_enter);
        assertEquals(activity.getString(R.string.password_8_character), error(login, R.id.fragment_login_pass));
        assertTrue(ClubServer.getReceived("MasterData/icrmResendVerificationCode").isEmpty());

        type(login, R.id.fragment_login_pass, "secret123");
        click(login, R.id.fragment_login_enter);
        // With both fields valid, the inactive account is sent to code entry, and exactly one
        // resend request is recorded.
        assertNotNull(shown(activity, VerifyCodeFragment.class));
        assertEquals(1, ClubServer.getReceived("MasterData/icrmResendVerificationCode").size());
    }

    /** An inactive account's number typed in Persian digits gets its new code at that number. */
    @Test
    public void anInactiveAccountTypedInPersianDigitsGetsItsCode() throws Exception {
        register("9121112233", "secret123");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_enter);
        LoginFragment login = shown(activity, LoginFragment.class);
        assertTrue(showsText(login, R.id.fragment_login_country, "Iran"));
        // The number is typed in Persian digits, but the recorded resend request must carry it in
        // Latin digits, so the form converts the digits before sending.
        type(login, R.id.fragment_login_userName, "\u06f9\u06f1\u06f2\u06f1\u06f1\u06f1\u06f2\u06f2\u06f3\u06f3");
        type(login, R.id.fragment_login_pass, "secret123");
        click(login, R.id.fragment_login_enter);
        assertNotNull(shown(activity, VerifyCodeFragment.class));
        assertEquals("9121112233", ClubServer.getReceived("MasterData/icrmResendVerificationCode").get(0).get("PrimaryMobile").getAsString());
    }
}
