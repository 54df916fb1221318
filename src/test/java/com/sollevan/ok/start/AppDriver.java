package com.sollevan.ok.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.ui.activity.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the app as its host does: creates the launcher activity, lets the main looper run while
 * the app's background calls reach the stand-in server, and follows each activity the app starts.
 */
public class AppDriver {

    private final PrintStream out;
    private Activity current;
    private final List<String> screens = new ArrayList<>();
    private final LinkedList<String> taps = new LinkedList<>();
    private long shown;

    public AppDriver(PrintStream out) {
        this.out = out;
    }

    /** Clears what an earlier run in this JVM left in the app's singletons, like a new install. */
    public static void freshInstall() {
        AppSettings.getInstance().deleteAll();
        AppSettings.getInstance().setLanguageSelected(false);
        UserRepository.getInstance().clearUserInfo();
    }

    /** ButterKnife turns clicks back on from a main-looper task that Robolectric drops between tests. */
    public static void enableClicks() {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    public Activity start() {
        return start(new Intent());
    }

    public Activity start(Intent intent) {
        enableClicks();
        // The host's media player plays the club radio the server names: a minute long.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(System.getProperty("club.server.url") + "files/radio.wav"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        return open(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
    }

    /**
     * The user's input, in order: each is the text of a control to press once it shows (in a
     * dialog or on the screen), or "swipe" to move the screen's pager to its next page.
     */
    public void input(String... taps) {
        this.taps.addAll(Arrays.asList(taps));
    }

    /** Runs the app for up to the given time, following started activities; returns the last one. */
    public Activity runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Like a user, it reads what shows for a moment before pressing.
            if (!taps.isEmpty() && System.currentTimeMillis() - shown > 2000 && tap(taps.peek())) {
                taps.remove();
                shown = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idle();
                print();
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                open(launch(next));
                continue;
            }
            sleep(50);
        }
        return current;
    }

    /** Runs until an activity of the given class is shown, or the time is up. */
    public Activity runUntil(Class<? extends Activity> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen.isInstance(current) && System.currentTimeMillis() < end) {
            runFor(200);
        }
        return current;
    }

    public Activity current() {
        return current;
    }

    public List<String> screens() {
        return screens;
    }

    /** The texts the current screen shows: every visible text view of its window and its dialog. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    /** Presses the control that shows the given text, or swipes the pager; false if none shows. */
    public boolean tap(String text) {
        for (View root : roots()) {
            View view = find(root, text);
            if (view instanceof ViewPager) {
                ViewPager pager = (ViewPager) view;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return true;
            }
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                return view.performClick();
            }
        }
        return false;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog != null ? dialog.getContext() : null;
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (dialog != null && dialog.isShowing() && owner == current) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current.getWindow().getDecorView());
        return roots;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ("swipe".equals(text) ? view instanceof ViewPager
                : view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void print() {
        StringBuilder line = new StringBuilder("screen: " + current.getClass().getSimpleName());
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    line.append(" / ").append(f.getClass().getSimpleName());
                }
            }
        }
        out.println(line);
        for (String text : texts()) {
            out.println("    " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity open(Activity activity) {
        current = activity;
        shown = System.currentTimeMillis();
        screens.add(activity.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        print();
        return activity;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
