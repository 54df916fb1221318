/*
 * Checks where the login screen sends the user and that the terms page loads its page. The first
 * test runs openLogin twice on purpose: once on a fresh state, and once after a member row is
 * stored and the session is marked logged in. The second test loads the base setting from the
 * server before building TermsAndConditions, so the page URL comes from the server's data.
 */
package com.sollevan.ok.ui.activity.login;

import static com.sollevan.ok.start.AppDriver.shown;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.activity.login.AccountRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.answer.AppConstants;
import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.OTP.OTPMobile.OtpMobileFragment;
import com.sollevan.ok.utility.UserSessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/** Where the login screen goes, and the terms page beside it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestRule server = AppDriver.server(AccountRun::chooseLanguage);

    @Test
    public void theOneTimeCodeSettingOrAStoredLoginPicksTheScreen() {
        // With the one-time-code setting on and no stored login, the mobile number fragment comes
        // first.
        assertNotNull(shown(openLogin(true), OtpMobileFragment.class));

        User member = new User();
        member.setPrimaryMobile("09121112233");
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(member);
        // Storing the member and marking the session logged in changes the same openLogin(true)
        // call: the login container stays hidden, the video shows, and the main tabs start.
        UserSessionManager.getInstance().loginUser();
        LoginActivity activity = openLogin(true);
        assertTrue(waitFor(() -> activity.findViewById(R.id.videoView_login).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.findViewById(R.id.view_login_container).getVisibility());
        assertTrue(waitFor(() -> started(activity, MainTabActivity.class)));
    }

    @Test
    public void termsShowTheBaseSettingsPage() {
        // The base setting is fetched for "en" and stored, so the terms page reads its address
        // from the server's answer.
        AppSettings.getInstance().setBaseSetting(new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL)
                .create(GeneralApi.class).getBaseSetting("en").blockingFirst());
        TermsAndConditions terms = Robolectric.buildActivity(TermsAndConditions.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = terms.findViewById(R.id.webview);
        // The loaded URL is the server's base URL followed by files/terms.html.
        assertEquals(ClubServer.getUrl() + "files/terms.html", shadowOf(page).getLastLoadedUrl());

        AppDriver.click(terms.findViewById(R.id.header_view).findViewById(R.id.imv_btn_back));
        assertTrue(terms.isFinishing());
    }
}
