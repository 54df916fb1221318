/*
 * Collects the steps the login and sign-up tests share. chooseLanguage resets the session
 * singletons and stores the country, language and intro state; openLogin builds the login screen.
 * signUp, register and canLogIn talk to the server directly through MasterDataApi, encrypting the
 * password as the app does. The remaining helpers type into fields, tap, wait for text and read
 * field errors on a fragment's views.
 */
package com.sollevan.ok.ui.activity.login;

import static com.sollevan.ok.platform.network.service.ApiRequests.body;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.answer.AppConstants;
import app.filter.AppSettings;

import com.google.gson.Gson;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.utility.SecurityHelper;
import com.sollevan.ok.utility.UserSession;
import com.sollevan.ok.utility.UserSessionManager;
import com.sollevan.ok.utility.VerifyPreferences;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import server.ClubServer;

/**
 * Shared steps of the account tests: the stand-in server, the state the first run leaves (country
 * and language chosen, intro seen), and a user's typing and tapping on the login container.
 */
public final class AccountRun {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private AccountRun() {
    }

    /**
     * Iran in English, as the language and country selector saves it; the intro was seen. No
     * member is stored: the app's singletons outlive one test, so the last test's member is logged out.
     */
    public static void chooseLanguage() {
        UserSessionManager.getInstance().logoutUser();
        // An empty User replaces the session's user, so no fields from the last test's member
        // remain in the session.
        UserSession.getInstance().setUser(new User());
        VerifyPreferences.getInstance().removeAll();
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean bean = new Gson().fromJson(
                "{\"CountryCode\":200,\"AreaCode\":\"+98\",\"CountryName\":\"Iran\",\"CountryAbbreviationCode\":\"IR\","
                        + "\"LanguageName\":\"English\",\"LanguageAbbreviationCode\":\"en\",\"Direction\":0}",
                GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class);
        // The country and language are set as plain settings and also saved as a selection bean
        // under SELECTED_LANGUAGE_COUNTRY, so readers of either place agree.
        AppSettings.getInstance().setCountryCode("IR");
        AppSettings.getInstance().setLanguage("en");
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", bean, true);
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
    }

    /** The login screen as the splash opens it, with the base setting's LoginOTP as given. */
    public static LoginActivity openLogin(boolean loginOtp) {
        // The LoginOTP flag is set before the activity is built, because the tests use it to pick
        // the screen the login shows first.
        AppSettings.getInstance().setLoginOTP(loginOtp);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling the main looper runs the fragment transactions that setup posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A member signed up and activated on the server, as the app's sign-up sends the password. */
    public static void signUp(String mobile, String password) throws Exception {
        // register returns the body it sent, so activation reuses it, with the mobile, names and
        // encrypted password, and only adds the code.
        JSONObject body = register(mobile, password);
        // The code is the last one the server issued for that mobile, which is the one from the
        // sign-up just made.
        api().icrmActivationContact(body(body.put("VerificationCode", ClubServer.getLastCode(mobile)))).blockingFirst();
    }

    /** Signed up on the server but not activated yet. */
    public static JSONObject register(String mobile, String password) throws Exception {
        // The password is encrypted with SecurityHelper, as the app's sign-up sends it; a plain
        // password would not match what a later login sends.
        JSONObject body = new JSONObject().put("PrimaryMobile", mobile).put("Firstname", "Ali")
                .put("LastName", "Rahimi").put("Password", SecurityHelper.getInstance().encrypt(password));
        api().icrmSignUpContact(body(body)).blockingFirst();
        return body;
    }

    private static MasterDataApi api() {
        // Each call builds a new Retrofit client for AppConstants.MAIN_URL; nothing is cached
        // between calls.
        return new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(MasterDataApi.class);
    }

    /** Whether the server lets the member in with that password, as the login screen sends it. */
    public static boolean canLogIn(String mobile, String password) throws Exception {
        // Login uses the MobileNumber key, not the PrimaryMobile key that sign-up uses.
        JSONObject body = new JSONObject().put("MobileNumber", mobile)
                .put("Password", SecurityHelper.getInstance().encrypt(password));
        return api().iCRMLogin(body(body)).blockingFirst().getSuccess();
    }

    /** Whether the activity has asked to start one of that class (looking through what it started since). */
    public static boolean started(android.app.Activity activity, Class<?> type) {
        // Each check takes intents off the queue: those before a match are consumed, and those
        // after it stay for the next caller.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    public static void type(Fragment fragment, int id, String text) {
        View field = fragment.getView().findViewById(id);
        // RippleValidatorEditText gets its own branch, because it is treated here as a container
        // of views and not as a TextView.
        if (field instanceof RippleValidatorEditText) {
            ((RippleValidatorEditText) field).setText(text);
        } else {
            ((TextView) field).setText(text);
        }
    }

    /** Waits until the text view shows that text, as the user waits for a screen to fill in. */
    public static boolean showsText(Fragment fragment, int id, String text) {
        // Returns false if the text never matched before waitFor stopped, so callers can assert on
        // the result.
        return AppDriver.waitFor(() -> text.equals(((TextView) fragment.getView().findViewById(id)).getText().toString()));
    }

    public static void click(Fragment fragment, int id) {
        AppDriver.click(fragment.getView().findViewById(id));
    }

    /** The message a field shows under it for the first rule its text breaks, or null. */
    public static String error(Fragment fragment, int id) {
        RippleValidatorEditText field = fragment.getView().findViewById(id);
        // The field's second child is read as the message line, and its text counts only while it
        // is VISIBLE.
        TextView line = (TextView) field.getChildAt(1);
        return line.getVisibility() == View.VISIBLE ? line.getText().toString() : null;
    }
}
