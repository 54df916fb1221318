/*
 * Prepares a fresh install with either a stored member or no user at all, along with saved
 * language settings. It then launches the app from its launcher and runs it until the main tab
 * activity appears. With no user, the launch passes through the login screen, where the guest
 * entry is tapped. All writes go through the app's singletons, AppSettings and UserRepository,
 * before app.start(). tapMenu clicks a club list row found by its text.
 */
package com.sollevan.ok.ui.fragment.club;


import androidx.fragment.app.FragmentActivity;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.google.gson.Gson;
import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Runs the app from its launcher activity with a logged-in user (stored as the one-time code
 * login stores it) up to the club tab of the main screen, against the stand-in server.
 */
public final class ClubRun {

    /**
     * Parsed by Gson into User, so the JSON keys must match User's field names. The jwtToken here
     * is also stored as the session token in start.
     */
    private static final String USER = "{\"ContactId\":\"c-100246\",\"jwtToken\":\"club-session-token\",\"PrimaryMobile\":\"09121234567\","
            + "\"Firstname\":\"Sara\",\"Lastname\":\"Amini\",\"MembershipCode\":\"100246\",\"Score\":380,\"CountryabbreviationcodeContact\":\"IR\"}";

    /**
     * Parsed into CountryAndLanguageBean and saved under SELECTED_LANGUAGE_COUNTRY, where the
     * language screen keeps the chosen country and language.
     */
    private static final String COUNTRY = "{\"CountryCode\":200,\"AreaCode\":\"+98\",\"CountryName\":\"Iran\",\"CountryAbbreviationCode\":\"IR\","
            + "\"LanguageCode\":\"1033\",\"LanguageName\":\"English\",\"LanguageAbbreviationCode\":\"en\",\"Direction\":0}";

    private ClubRun() {
    }

    public static FragmentActivity start() throws Exception {
        return start(true);
    }

    /** Without a user, the app is entered as a guest from the login screen. */
    public static FragmentActivity start(boolean loggedIn) throws Exception {
        // Runs first so that the user and settings written below are what the launch finds.
        AppDriver.freshInstall();
        // ButterKnife's click listener turns itself back on by a post to the main looper; a post an
        // earlier test left unrun would keep every bound click off in this JVM.
        AppDriver.enableClicks();
        User user = new Gson().fromJson(USER, User.class);
        if (loggedIn) {
            // Stores this member as the only contact and saves its token, so the launch goes
            // straight to the main tabs.
            UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
            AppSettings.getInstance().setJwtToken(user.getJwtToken());
        } else {
            // Clears any stored user, so the launch stops at LoginActivity and goes on as a guest.
            UserRepository.getInstance().clearUserInfo();
        }
        // What the language screen stores for the user's choice: Iran, in English.
        AppSettings.getInstance().setLanguage("en");
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", new Gson().fromJson(COUNTRY, CountryAndLanguageBean.class), true);
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
        // The driver's log goes to a null stream, so a run prints nothing.
        AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        app.start();
        if (!loggedIn) {
            // runUntil is given a limit of 20000. The guest button is awaited because it may
            // appear after the activity itself does.
            android.app.Activity login = app.runUntil(LoginActivity.class, 20000);
            AppDriver.waitFor(() -> login.findViewById(R.id.fragment_otp_mobile_guest) != null);
            AppDriver.click(login.findViewById(R.id.fragment_otp_mobile_guest));
        }
        // Both paths end at MainTabActivity; idle then runs its pending work before the caller
        // reads views.
        FragmentActivity main = (FragmentActivity) app.runUntil(MainTabActivity.class, 20000);
        AppDriver.idle();
        return main;
    }

    /** Taps the club menu item with the given name, as the user does on the club tab. */
    public static void tapMenu(FragmentActivity activity, String name) {
        AppDriver.click(AppDriver.row(activity.findViewById(R.id.fragment_club_recycler_view), name), name);
    }
}
