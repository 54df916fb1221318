package com.sollevan.ok.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.ui.activity.splash.SplashActivity;

import org.robolectric.Robolectric;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as its host does: creates the launcher activity, lets the main looper run while
 * the app's background calls reach the stand-in server, and follows each activity the app starts.
 */
public class AppDriver {

    private final PrintStream out;
    private Activity current;
    private final List<String> screens = new ArrayList<>();

    public AppDriver(PrintStream out) {
        this.out = out;
    }

    public Activity start() {
        return open(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Runs the app for up to the given time, following started activities; returns the last one. */
    public Activity runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** The texts the current screen shows: every visible text view of its window. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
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
