/*
 * Runs the one-time-code login against the test server. A number is typed on the mobile screen,
 * and the code the server recorded for it is read back with ClubServer.getLastCode and typed on
 * the code screen. The first test starts from the splash through an AppDriver and ends on the main
 * tabs with that number stored. The second opens the login screen through AccountRun and checks
 * that a wrong code changes nothing.
 */
package com.sollevan.ok.ui.fragment.user.OTP;

import static com.sollevan.ok.start.AppDriver.dialogTexts;
import static com.sollevan.ok.start.AppDriver.shown;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.activity.login.AccountRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.AccountRun;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.OTP.OTPMobile.OtpMobileFragment;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeFragment;

import java.io.PrintStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/** Job 6: from the splash, the login screen asks for a one-time code, as the server's base setting says. */
@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest {

    @Rule
    public final TestRule server = AppDriver.server(AccountRun::chooseLanguage);

    @Test
    public void aNewNumberLogsInWithTheCodeSentToIt() {
        // The driver's output goes to a stream that discards it.
        AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        app.start();
        // Waits, up to the given limit, for the login activity that the splash leads to.
        FragmentActivity activity = (FragmentActivity) app.runUntil(LoginActivity.class, 20000);
        OtpMobileFragment mobile = shown(activity, OtpMobileFragment.class);
        assertTrue(showsText(mobile, R.id.fragment_otp_mobile_country, "Iran"));

        // Without its leading zero the number is refused on the screen: the field shows an error
        // and the server records no code.
        type(mobile, R.id.fragment_otp_mobile_mobile, "9121112233");
        click(mobile, R.id.fragment_otp_mobile_enter);
        assertNotNull(error(mobile, R.id.fragment_otp_mobile_mobile));
        assertNull(ClubServer.getLastCode("9121112233"));

        type(mobile, R.id.fragment_otp_mobile_mobile, "09121112233");
        click(mobile, R.id.fragment_otp_mobile_enter);
        OtpCodeFragment code = shown(activity, OtpCodeFragment.class);
        // Nothing is clicked after typing, so the wait below relies on the typed code alone
        // leading to the main tabs.
        type(code, R.id.fragment_otp_code_verify_code, ClubServer.getLastCode("09121112233"));

        assertTrue(app.runUntil(MainTabActivity.class, 30000) instanceof MainTabActivity);
        assertEquals("09121112233", UserRepository.getInstance().getUserInfoRaw().getPrimaryMobile());
    }

    @Test
    public void aWrongCodeShowsTheServersAnswerAndLogsNobodyIn() {
        LoginActivity activity = openLogin(true);
        OtpMobileFragment mobile = shown(activity, OtpMobileFragment.class);
        assertTrue(showsText(mobile, R.id.fragment_otp_mobile_country, "Iran"));
        type(mobile, R.id.fragment_otp_mobile_mobile, "09350001111");
        click(mobile, R.id.fragment_otp_mobile_enter);
        OtpCodeFragment code = shown(activity, OtpCodeFragment.class);
        String sent = ClubServer.getLastCode("09350001111");

        // Types a code sure to differ from the one sent: "11111" only when the sent code is
        // "00000", otherwise "00000".
        type(code, R.id.fragment_otp_code_verify_code, sent.equals("00000") ? "11111" : "00000");
        assertTrue(waitFor(() -> dialogTexts().toString().contains("The verification code is wrong")));
        assertNull(UserRepository.getInstance().getUserInfo());
        // The failed try leaves the server's code as it was, neither cleared nor replaced.
        assertEquals(sent, ClubServer.getLastCode("09350001111"));
    }
}
