package com.sollevan.ok.ui.activity.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.answer.AppConstants;
import app.filter.AppSettings;

import com.google.gson.Gson;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.utility.SecurityHelper;
import com.sollevan.ok.utility.UserSession;
import com.sollevan.ok.utility.UserSessionManager;
import com.sollevan.ok.utility.VerifyPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

/**
 * Shared steps of the account tests: the stand-in server, the state the first run leaves (country
 * and language chosen, intro seen), and a user's typing and tapping on the login container.
 */
public final class AccountRun {

    private AccountRun() {
    }

    public static void startServer() throws Exception {
        ClubServer.start(0);
        System.setProperty("club.server.url", ClubServer.getUrl());
    }

    /** Also logs the test's member out, so that no later test starts logged in. */
    public static void stopServer() {
        UserSessionManager.getInstance().logoutUser();
        ClubServer.stop();
        System.clearProperty("club.server.url");
    }

    /**
     * Iran in English, as the language and country selector saves it; the intro was seen. No
     * member is stored: the app's singletons outlive one test, so the last test's member is logged out.
     */
    public static void chooseLanguage() {
        UserSessionManager.getInstance().logoutUser();
        UserSession.getInstance().setUser(new User());
        VerifyPreferences.getInstance().removeAll();
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean bean = new Gson().fromJson(
                "{\"CountryCode\":200,\"AreaCode\":\"+98\",\"CountryName\":\"Iran\",\"CountryAbbreviationCode\":\"IR\","
                        + "\"LanguageName\":\"English\",\"LanguageAbbreviationCode\":\"en\",\"Direction\":0}",
                GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class);
        AppSettings.getInstance().setCountryCode("IR");
        AppSettings.getInstance().setLanguage("en");
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", bean, true);
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
    }

    /** The login screen as the splash opens it, with the base setting's LoginOTP as given. */
    public static LoginActivity openLogin(boolean loginOtp) {
        AppSettings.getInstance().setLoginOTP(loginOtp);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A member signed up and activated on the server, as the app's sign-up sends the password. */
    public static void signUp(String mobile, String password) throws Exception {
        JSONObject body = register(mobile, password);
        api().icrmActivationContact(json(body.put("VerificationCode", ClubServer.getLastCode(mobile)))).blockingFirst();
    }

    /** Signed up on the server but not activated yet. */
    public static JSONObject register(String mobile, String password) throws Exception {
        JSONObject body = new JSONObject().put("PrimaryMobile", mobile).put("Firstname", "Ali")
                .put("LastName", "Rahimi").put("Password", SecurityHelper.getInstance().encrypt(password));
        api().icrmSignUpContact(json(body)).blockingFirst();
        return body;
    }

    private static MasterDataApi api() {
        return new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(MasterDataApi.class);
    }

    /** Whether the server lets the member in with that password, as the login screen sends it. */
    public static boolean canLogIn(String mobile, String password) throws Exception {
        JSONObject body = new JSONObject().put("MobileNumber", mobile)
                .put("Password", SecurityHelper.getInstance().encrypt(password));
        return api().iCRMLogin(json(body)).blockingFirst().getSuccess();
    }

    private static RequestBody json(JSONObject body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
    }

    /** Whether the activity has asked to start one of that class (looking through what it started since). */
    public static boolean started(android.app.Activity activity, Class<?> type) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the dialog shown last, joined by new lines. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lets the main looper and the background calls to the server run until the condition holds (up to 20 s). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The resumed fragment of that class in the activity, once it shows. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public static void type(Fragment fragment, int id, String text) {
        View field = fragment.getView().findViewById(id);
        if (field instanceof RippleValidatorEditText) {
            ((RippleValidatorEditText) field).setText(text);
        } else {
            ((TextView) field).setText(text);
        }
    }

    /** Waits until the text view shows that text, as the user waits for a screen to fill in. */
    public static boolean showsText(Fragment fragment, int id, String text) {
        return waitFor(() -> text.equals(((TextView) fragment.getView().findViewById(id)).getText().toString()));
    }

    public static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message a field shows under it for the first rule its text breaks, or null. */
    public static String error(Fragment fragment, int id) {
        RippleValidatorEditText field = fragment.getView().findViewById(id);
        TextView line = (TextView) field.getChildAt(1);
        return line.getVisibility() == View.VISIBLE ? line.getText().toString() : null;
    }
}
