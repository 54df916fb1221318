package com.sollevan.ok.ui.fragment.user.login;

import static com.sollevan.ok.ui.activity.login.AccountRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: a member logs in with mobile number and password from the entrance screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void start() throws Exception {
        startServer();
        chooseLanguage();
    }

    @After
    public void stop() {
        stopServer();
    }

    @Test
    public void aMemberLogsInWithMobileAndPassword() throws Exception {
        signUp("9121112233", "secret123");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_enter);
        LoginFragment login = shown(activity, LoginFragment.class);

        type(login, R.id.fragment_login_userName, "9121112233");
        type(login, R.id.fragment_login_pass, "secret999");
        click(login, R.id.fragment_login_enter);
        assertTrue(waitFor(() -> dialogText().contains("Mobile number or password is wrong")));
        ShadowDialog.getLatestDialog().dismiss();

        type(login, R.id.fragment_login_pass, "secret123");
        click(login, R.id.fragment_login_enter);
        assertTrue(waitFor(() -> started(activity, MainTabActivity.class)));
        assertEquals("Ali", UserRepository.getInstance().getUserInfo().getFirstname());
        assertEquals("9121112233", UserRepository.getInstance().getUserInfo().getPrimaryMobile());
    }
}
