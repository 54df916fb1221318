package com.sollevan.ok.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.google.gson.Gson;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ClubServer;

/**
 * The main screen as a logged-in user sees it after start-up: the stand-in server running, the
 * menu the splash stores from General/GetMenuSetting, a User row as the login stores it.
 */
public final class MainScreen {

    public final FragmentActivity activity;

    private MainScreen(FragmentActivity activity) {
        this.activity = activity;
    }

    public static MainScreen open() throws Exception {
        ClubServer.start(0);
        System.setProperty("club.server.url", ClubServer.getUrl());
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", new Gson().fromJson("{CountryCode: 200, CountryAbbreviationCode: 'IR', LanguageAbbreviationCode: 'fa'}",
                GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class), true);
        storeUser();
        AppDriver app = new AppDriver(System.out);
        app.start();
        return new MainScreen((FragmentActivity) app.runUntil(MainTabActivity.class, 20000));
    }

    /** A logged-in user, as the login stores it. */
    private static void storeUser() {
        User user = new User();
        user.setContactId("c-1");
        user.setPrimaryMobile("09120000001");
        user.setFirstname("Sara");
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }

    public static void close() {
        ClubServer.stop();
        System.clearProperty("club.server.url");
    }

    /** Taps the main screen's tab at the index. */
    public void openTab(int index) {
        ((MainTabActivity) activity).getSmartTabLayout().getTabAt(index).performClick();
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main looper run until the condition holds, up to 15 s (server calls run on real threads). */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** The top shown fragment of the given class among the activity's fragments and their children. */
    public <T extends Fragment> T fragment(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (type.isInstance(f) && f.getView() != null && f.getUserVisibleHint()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Lays the list out on a tall page, so that every row is shown. */
    public static <T extends ViewGroup> T layout(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Taps the row at the position. */
    public void tap(ViewGroup list, int position) {
        layout(list);
        if (list instanceof AbsListView) {
            AbsListView rows = (AbsListView) list;
            rows.performItemClick(rows.getChildAt(position), position, rows.getAdapter().getItemId(position));
        } else {
            list.getChildAt(position).performClick();
        }
        idle();
    }

    /** Taps the row that shows the text (menu rows come from the server, in its order). */
    public void tap(ViewGroup list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                tap(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Every shown text under the view. */
    public static List<String> texts(View view) {
        return MainTabs.texts(view);
    }
}
