/*
 * Starts the app from its splash with AppDriver and checks where it routes. A first run goes
 * through country selection and the intro to login; a stored user or the guest extra goes to the
 * main tabs, and anyone else goes to login. The server's version answer decides which update
 * dialog shows. The rule begins from a fresh install, and returningUser marks the language chosen
 * and the first visit done so the splash skips the selector and intro. The driver records each
 * screen shown, and the tests compare that list in order.
 */
package com.sollevan.ok.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import server.ClubServer;

/** Jobs 1 to 4: the start from SplashActivity against the stand-in server, and its routing rules. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The driver's output goes to a stream that discards it.
     */
    private final AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));

    @Rule
    public final TestRule server = AppDriver.server(AppDriver::freshInstall);

    @Test
    public void firstRunChoosesCountryThenShowsIntroThenLogin() {
        // The inputs are queued before start and used in order by the screens: a country pick,
        // submit, then three swipes through the intro.
        app.input("Country", "Iran", "Submit", "swipe", "swipe", "swipe");
        app.start();
        app.runUntil(LoginActivity.class, 60000);

        // SplashActivity appears twice because the selector hands control back to it before the
        // intro.
        assertEquals(Arrays.asList("SplashActivity", "languageAndCountrySelectorActivity", "SplashActivity",
                "IntroActivity", "LoginActivity"), app.screens());
        // Picking Iran sets the language code to fa and clears the first-visit flag.
        assertEquals("fa", AppSettings.getInstance().getLanguageAbbreviationCode());
        assertFalse(AppSettings.getInstance().isFirstVisit());
    }

    @Test
    public void loggedInUserGoesStraightToTheMainTabsFromTheMenuSettings() {
        returningUser();
        // A user stored in the repository is what routes past login; an empty User is enough.
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(new User());
        app.start();
        app.runUntil(MainTabActivity.class, 30000);

        assertEquals(Arrays.asList("SplashActivity", "MainTabActivity"), app.screens());
        assertTrue(app.texts().containsAll(Arrays.asList("Services", "Branches", "More")));
    }

    @Test
    public void guestGoesToTheMainTabsAndOthersToLogin() {
        returningUser();
        // The IS_GUEST extra alone sends a returning user with no stored user to the main tabs.
        app.start(new Intent().putExtra("IS_GUEST", true));
        assertEquals(MainTabActivity.class, app.runUntil(MainTabActivity.class, 30000).getClass());

        // A second driver with no extra and no stored user must land on login.
        AppDriver other = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        other.start();
        assertEquals(LoginActivity.class, other.runUntil(LoginActivity.class, 30000).getClass());
    }

    @Test
    public void versionStatusAgainstTheInstalledCodeDecidesTheUpdateDialogs() {
        returningUser();
        // The installed version code is 1. Status 1 closes the app whatever the version.
        assertTrue(splashWithVersion("1", "1", "x").contains("Updating"));
        // Status 0 offers a newer version, status 2 requires it; neither stops an equal one.
        assertTrue(splashWithVersion("0", "2", "x").contains("No currently"));
        // Status 2 with version code 1, equal to the installed one, shows no new-version text.
        assertFalse(splashWithVersion("2", "1", "x").contains("New version"));
        // Update opens the web link with the device id, joined by & when the link has a query.
        assertTrue(splashWithVersion("2", "2", "${server}/files/app.html?a=1").contains("Exit"));
        app.tap("Update");
        // The browser intent is the activity's next started one; its link must keep the existing
        // query and append fpid with &.
        Intent browser = shadowOf(app.current()).getNextStartedActivity();
        assertTrue(browser.getDataString().matches(".*/files/app\\.html\\?a=1&fpid=AN_.*"));
        // Choosing Update also finishes the splash.
        assertTrue(app.current().isFinishing());
    }

    private static void returningUser() {
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
    }

    private java.util.List<String> splashWithVersion(String status, String version, String link) {
        // The version answer is replaced with the given status, Android version and web link, then
        // the app is started and run for five seconds before its texts are read.
        ClubServer.setAnswer("MasterData/GetVersionNoApp", "{\"Success\": true, \"Data\": {\"Status\": \"" + status
                + "\", \"AndroidVersion\": \"" + version + "\", \"UpdateMessage\": \"New club app\", \"WebLink\": \""
                + link + "\"}}");
        app.start();
        app.runFor(5000);
        return app.texts();
    }
}
