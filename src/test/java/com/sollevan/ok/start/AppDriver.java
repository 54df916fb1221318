package com.sollevan.ok.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.ui.activity.splash.SplashActivity;
import com.sollevan.ok.utility.UserSessionManager;

import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ClubServer;

/**
 * Runs the app as its host does: creates the launcher activity, lets the main looper run while
 * the app's background calls reach the stand-in server, and follows each activity the app starts.
 */
public class AppDriver {

    private final PrintStream out;
    private Activity current;
    private ActivityController<? extends Activity> controller;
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
        return open(Robolectric.buildActivity(SplashActivity.class, intent));
    }

    /**
     * The user's input, in order: each is the text of a control to press once it shows (in a
     * popup, a dialog or on the screen, a list scrolled to it; or the start of its text), a control's
     * id ("id@text": in the row showing the text), "swipe" to move the screen's pager to its next
     * page, "back" for the phone's back key, or a field's id (or the value a date wheel shows) and
     * the text to type into it ("fragment_otp_mobile_mobile=09121234567", "1405=1369").
     */
    public void input(String... taps) {
        this.taps.addAll(Arrays.asList(taps));
    }

    /** Runs the app for up to the given time, following started activities; returns the last one. */
    public Activity runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame();
            // Like a user, it reads what shows for a moment before pressing.
            if (!taps.isEmpty() && System.currentTimeMillis() - shown > 2000 && tap(taps.peek())) {
                taps.remove();
                shown = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idle();
                print();
            }
            runServices();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                open(Robolectric.buildActivity(type(next), next));
                continue;
            }
            sleep(50);
        }
        return current;
    }

    /** Runs each service the app started, as its host does: an intent service handles the intent, another gets it as a start command. */
    @SuppressWarnings("unchecked")
    public static void runServices() {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                if (android.app.IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService((Class<android.app.IntentService>) type, intent).create().handleIntent();
                } else {
                    Robolectric.buildService((Class<android.app.Service>) type, intent).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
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
            collect(root, texts, false, false);
        }
        return texts;
    }

    /**
     * Presses the control that shows the given text, or else one whose text begins with it (a list's
     * row scrolled to as a user scrolls), or else the shown control of that view id ("id@text": the
     * one in the row showing the text); swipes the pager; presses back; false if none shows.
     */
    public boolean tap(String text) {
        if (text.indexOf('=') > 0) {
            return type(text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1));
        }
        if ("back".equals(text)) {
            // The phone's back key, to the window in front.
            View front = roots().get(0);
            return front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    | front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        for (View root : roots()) {
            View pager = find(root, text);
            if ("swipe".equals(text) && pager != null) {
                ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + 1);
                return true;
            }
        }
        int at = text.indexOf('@');
        if (at > 0 && id(text.substring(0, at)) != 0) {
            return press(text.substring(at + 1), id(text.substring(0, at)));
        }
        if (press(text, 0)) {
            return true;
        }
        // A control that shows no text (an image button, a field with only a hint): the shown one of that id.
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            ofId(root, id(text), views);
        }
        return press(views, 0);
    }

    /** Presses the control showing the text (with an id, the view of that id in its row), a list scrolled to it if need be. */
    private boolean press(String text, int id) {
        for (View root : roots()) {
            if (press(shown(root, text), id)) {
                return true;
            }
        }
        for (View root : roots()) {
            if (pressInList(root, text, id)) {
                return true;
            }
        }
        return false;
    }

    /** Presses the first of the views that shows on the screen once scrolled to: the clickable view holding it, or with an id the view of that id nearest it. */
    private static boolean press(List<View> views, int id) {
        for (View view : views) {
            while (id != 0 && view.findViewById(id) == null && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view = id != 0 ? view.findViewById(id) : view;
            while (view != null && !view.isClickable() && !(view.getParent() instanceof AbsListView) && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null && !view.isClickable() && view.getParent() instanceof AbsListView && shownOnScreen(view)) {
                // A row of a list (a spinner's choices): the list takes the press as the row's.
                AbsListView list = (AbsListView) view.getParent();
                return list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
            }
            if (view != null && shownOnScreen(view)) {
                return view.performClick();
            }
        }
        return false;
    }

    /** Like a user, scrolls each list under the view through to the row showing the text and presses it; the list back where it was if none. */
    private static boolean pressInList(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = layout((RecyclerView) view);
            int first = list.getChildCount() > 0 ? list.getChildAdapterPosition(list.getChildAt(0)) : 0;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                if (list.findViewHolderForAdapterPosition(position) == null) {
                    list.scrollToPosition(position);
                    layout(list);
                }
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
                if (row != null && press(shown(row.itemView, text), id)) {
                    return true;
                }
            }
            list.scrollToPosition(Math.max(first, 0));
            layout(list);
            return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pressInList(((ViewGroup) view).getChildAt(i), text, id)) {
                return true;
            }
        }
        return false;
    }

    /** The visible text views under the view showing the text, then those whose text begins with it. */
    private static List<View> shown(View view, String text) {
        List<View> shown = new ArrayList<>();
        top(view, text, false, shown);
        top(view, text, true, shown);
        return shown;
    }

    /** The visible text views showing the text (or beginning with it), the one a touch reaches first: of two, the one drawn over the other. */
    private static void top(View view, String text, boolean begins, List<View> shown) {
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                top(((ViewGroup) view).getChildAt(i), text, begins, shown);
            }
        } else if (!(view instanceof ViewGroup) && (begins ? view.getVisibility() == View.VISIBLE && view instanceof TextView
                && ((TextView) view).getText().toString().trim().startsWith(text) : find(view, text) != null)) {
            shown.add(view);
        }
    }

    /** The visible views of the id (none for 0), the one drawn over the others first, a list's rows in their order. */
    private static void ofId(View view, int id, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            views.add(view);
        }
        boolean list = view instanceof RecyclerView || view instanceof android.widget.AdapterView;
        for (int i = 0, n = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0; i < n; i++) {
            ofId(((ViewGroup) view).getChildAt(list ? i : n - 1 - i), id, views);
        }
    }

    /** The id of the view id's name (its resource name), 0 if none. */
    private int id(String name) {
        return current.getResources().getIdentifier(name, "id", current.getPackageName());
    }

    /**
     * Types the text into the shown field of that id (or the text box inside it), else into the
     * field showing the name (a wheel's value, which the wheel then takes); false if none shows.
     */
    private boolean type(String name, String text) {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            ofId(root, id(name), views);
        }
        if (views.isEmpty()) {
            // No field of that id: the field showing that text (a wheel's value), typed over.
            for (View root : roots()) {
                View field = find(root, name);
                if (field instanceof EditText) {
                    views.add(field);
                }
            }
        }
        for (View view : views) {
            TextView field = textBox(view);
            if (field != null && shownOnScreen(field)) {
                field.requestFocus();
                field.setText(text);
                if (field.getParent() instanceof NumberPicker) {
                    // A wheel takes the typed value once the keyboard is done with it.
                    field.clearFocus();
                }
                return true;
            }
        }
        return false;
    }

    private static TextView textBox(View view) {
        if (view instanceof TextView || !(view instanceof ViewGroup)) {
            return (TextView) view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView box = textBox(((ViewGroup) view).getChildAt(i));
            if (box instanceof android.widget.EditText) {
                return box;
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Each dialog the screen shows, the newest (drawn over the others) first.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == current) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        // Each popup window (a spinner's list), over the screen and its dialogs.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
            if (window.isShown() && type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                roots.add(0, window);
            }
        }
        roots.add(current.getWindow().getDecorView());
        return roots;
    }

    /** The visible text view showing the text (trimmed), or the shown pager for "swipe"; null if none. */
    public static View find(View view, String text) {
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
    private static Class<? extends Activity> type(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the activity in front, with the window focus a phone gives the screen in front. */
    private Activity open(ActivityController<? extends Activity> next) {
        if (controller != null && !controller.get().isFinishing()) {
            controller.windowFocusChanged(false);
        }
        controller = next.setup().windowFocusChanged(true);
        Activity activity = controller.get();
        current = activity;
        shown = System.currentTimeMillis();
        screens.add(activity.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        print();
        return activity;
    }

    /** Every visible text under the view (trimmed, empty ones left out), lists laid out first. */
    public static List<String> texts(View view) {
        return texts(view, false);
    }

    /** The same, with the texts of hidden views too where asked. */
    public static List<String> texts(View view, boolean hidden) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true, hidden);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean layOut, boolean hidden) {
        if (view == null || !hidden && view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (layOut && view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // Like a user, it scrolls the list through to read every row.
            RecyclerView list = layout((RecyclerView) view);
            int first = list.getChildCount() > 0 ? list.getChildAdapterPosition(list.getChildAt(0)) : 0;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row == null) {
                    list.scrollToPosition(i);
                    row = layout(list).findViewHolderForAdapterPosition(i);
                }
                if (row != null) {
                    collect(row.itemView, texts, true, hidden);
                }
            }
            list.scrollToPosition(Math.max(first, 0));
            layout(list);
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
                collect(group.getChildAt(i), texts, layOut, hidden);
            }
        }
    }

    /** The stand-in server for each test, named by club.server.url; the steps then set up the app's state. */
    public static TestRule server(Step... steps) {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                ClubServer.start(0);
                System.setProperty("club.server.url", ClubServer.getUrl());
                for (Step step : steps) {
                    step.run();
                }
            }

            /**
             * Also logs the test's member out, so that no later test starts logged in, and stops
             * the background work the test's screens left running (their connectivity checks would
             * find this server gone and open dialogs in the next test).
             */
            @Override
            protected void after() {
                UserSessionManager.getInstance().logoutUser();
                Schedulers.shutdown();
                Schedulers.start();
                ClubServer.stop();
                System.clearProperty("club.server.url");
                System.clearProperty("club.gateway.url");
                System.clearProperty("robolectric.bindRealServices");
            }
        };
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Lets the main looper run its due tasks and 300 ms of its clock. */
    public static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame();
        }
    }

    /**
     * What a phone's drawing of each frame does and Robolectric's host leaves out: each view of every
     * window computes its scroll, so that a scroll that animates (a pager moving to its page) moves on.
     */
    private static void drawFrame() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            computeScroll(windows.getRootView(name));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Opens the screen, turns it, and tells whether the screen made first is let go (not kept by what the new one reuses). */
    public static boolean turnedLetsTheFirstGo(Class<? extends Activity> screen) throws InterruptedException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        idle();
        WeakReference<Activity> first = new WeakReference<>(controller.get());
        controller.recreate();
        idle();
        for (int i = 0; i < 10 && first.get() != null; i++) {
            System.gc();
            Thread.sleep(100);
        }
        return first.get() == null;
    }

    /** Runs the main looper for that long, letting background calls to the server come back. */
    public static void idle(long millis) {
        until(() -> false, millis);
    }

    /** Lets the main looper and the background calls to the server run until the condition holds (up to 20 s). */
    public static boolean waitFor(BooleanSupplier condition) {
        return until(condition, 20000);
    }

    private static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame();
            sleep(30);
        }
        idle();
        return met;
    }

    /** The newest resumed fragment of the class with its view (one the user sees, as a pager's page, first); null if none. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        T seen = fragment(manager, type, true);
        return seen != null ? seen : fragment(manager, type, false);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type, boolean seen) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (type.isInstance(f) && f.isResumed() && f.getView() != null && (!seen || f.getUserVisibleHint())) {
                return type.cast(f);
            }
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type, seen) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The fragment of the class once it shows (waiting for its server calls). */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        if (!waitFor(() -> fragment(activity, type) != null)) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return fragment(activity, type);
    }

    /** Presses a view, once scrolled onto the screen as a user would, and lets the screen react. */
    public static void click(View view) {
        onScreen(view).performClick();
        idle(300);
    }

    /** Scrolls the view onto the screen as a user would; fails if it then shows nothing there. */
    public static <T extends View> T onScreen(T view) {
        if (!shownOnScreen(view)) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            throw new AssertionError("Not on the screen: " + view.getClass().getSimpleName() + text + " "
                    + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : ""));
        }
        return view;
    }

    private static boolean shownOnScreen(View view) {
        idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect seen = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0;
    }

    /** Presses the view showing the text under root (a menu row, a button), or the clickable view holding it. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" shown in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Lays a list out again at the size the screen gives it, so that the rows it has room for show its data. */
    public static <T extends View> T layout(T list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    /** The row of the list that shows the text, the list scrolled to it as a user would. */
    public static View row(ViewGroup list, String text) {
        layout(list);
        int count = list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null
                ? ((RecyclerView) list).getAdapter().getItemCount() : 1;
        for (int position = 0; position < count; position++) {
            if (list instanceof RecyclerView && ((RecyclerView) list).findViewHolderForAdapterPosition(position) == null) {
                ((RecyclerView) list).scrollToPosition(position);
                layout(list);
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return onScreen(list.getChildAt(i));
                }
            }
        }
        throw new AssertionError("No row shows " + text + " in " + texts(list));
    }

    /** The view of the given id nearest the text, in a list the row scrolled to first. */
    public static View inRow(View list, String text, int id) {
        View view = find(list instanceof RecyclerView ? row((ViewGroup) list, text) : list, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Every text the showing dialogs show. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    /** The view of a showing dialog with the given text, once one shows. */
    public static View dialogWith(String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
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

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
