package com.sollevan.ok.ui.fragment.club;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

/**
 * Runs the app from its launcher activity with a logged-in user (stored as the one-time code
 * login stores it) up to the club tab of the main screen, against the stand-in server.
 */
public final class ClubRun {

    private static final String USER = "{\"ContactId\":\"c-100246\",\"jwtToken\":\"club-session-token\",\"PrimaryMobile\":\"09121234567\","
            + "\"Firstname\":\"Sara\",\"Lastname\":\"Amini\",\"MembershipCode\":\"100246\",\"Score\":380,\"CountryabbreviationcodeContact\":\"IR\"}";

    private static final String COUNTRY = "{\"CountryCode\":200,\"AreaCode\":\"+98\",\"CountryName\":\"Iran\",\"CountryAbbreviationCode\":\"IR\","
            + "\"LanguageCode\":\"1033\",\"LanguageName\":\"English\",\"LanguageAbbreviationCode\":\"en\",\"Direction\":0}";

    private ClubRun() {
    }

    public static FragmentActivity start() throws Exception {
        return start(true);
    }

    /** Without a user, the app is entered as a guest from the login screen. */
    public static FragmentActivity start(boolean loggedIn) throws Exception {
        AppDriver.freshInstall();
        // ButterKnife's click listener turns itself back on by a post to the main looper; a post an
        // earlier test left unrun would keep every bound click off in this JVM.
        AppDriver.enableClicks();
        ClubServer.start(0);
        System.setProperty("club.server.url", ClubServer.getUrl());
        User user = new Gson().fromJson(USER, User.class);
        if (loggedIn) {
            UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
            AppSettings.getInstance().setJwtToken(user.getJwtToken());
        } else {
            UserRepository.getInstance().clearUserInfo();
        }
        // What the language screen stores for the user's choice: Iran, in English.
        AppSettings.getInstance().setLanguage("en");
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", new Gson().fromJson(COUNTRY, CountryAndLanguageBean.class), true);
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
        AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        app.start();
        if (!loggedIn) {
            android.app.Activity login = app.runUntil(LoginActivity.class, 20000);
            waitUntil(() -> login.findViewById(R.id.fragment_otp_mobile_guest) != null);
            login.findViewById(R.id.fragment_otp_mobile_guest).performClick();
        }
        FragmentActivity main = (FragmentActivity) app.runUntil(MainTabActivity.class, 20000);
        main.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        idle();
        return main;
    }

    public static void stop() {
        ClubServer.stop();
        System.clearProperty("club.server.url");
    }

    /** Taps the club menu item with the given name, as the user does on the club tab. */
    public static void tapMenu(FragmentActivity activity, String name) {
        RecyclerView menu = activity.findViewById(R.id.fragment_club_recycler_view);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        click(menu, name);
    }

    /** Clicks the view showing the given text (or the item holding it) under root. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The view of the given id in the list row that shows the given text. */
    public static View inRow(View list, String text, int id) {
        View view = find(list, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a view shows, lists laid out first. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString().trim());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The fragment of the given type once it is shown, waiting for its server calls. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        List<Fragment> found = new ArrayList<>();
        waitUntil(() -> {
            found.clear();
            collect(activity.getSupportFragmentManager().getFragments(), type, found);
            return !found.isEmpty();
        });
        return type.cast(found.get(found.size() - 1));
    }

    private static void collect(List<Fragment> fragments, Class<?> type, List<Fragment> found) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                found.add(f);
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), type, found);
            }
        }
    }

    /** The view of a shown dialog with the given text, once one shows. */
    public static View dialogWith(String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("No dialog shows " + text);
        }
        return found[0];
    }

    /** Lets the main looper run until the condition holds, up to about twenty seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    /** Runs each service the app started, as its host does: an intent service handles the intent, another gets it as a start command. */
    @SuppressWarnings("unchecked")
    public static void runServices() {
        for (android.content.Intent intent; (intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                if (android.app.IntentService.class.isAssignableFrom(type)) {
                    org.robolectric.Robolectric.buildIntentService((Class<android.app.IntentService>) type, intent).create().handleIntent();
                } else {
                    org.robolectric.Robolectric.buildService((Class<android.app.Service>) type, intent).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
