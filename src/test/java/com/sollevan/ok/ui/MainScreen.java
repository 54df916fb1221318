/*
 * Brings the app up to its main tab activity by seeding the settings and the user row that the
 * splash and login would leave, then starting the app through AppDriver. It then taps tabs and
 * list rows the way a finger does. The static open builds the screen, and every tap goes through
 * AppDriver's click, layout and idle helpers so that posted work runs before the next step. Lists
 * may be AbsListView or RecyclerView, and each kind is handled on its own path.
 */
package com.sollevan.ok.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.google.gson.Gson;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

/**
 * The main screen as a logged-in user sees it after start-up (the stand-in server of AppDriver.server()), the
 * menu the splash stores from General/GetMenuSetting, a User row as the login stores it.
 */
public final class MainScreen {

    /**
     * The activity that runUntil reached, held for the instance taps; openTab casts it to
     * MainTabActivity.
     */
    public final FragmentActivity activity;

    private MainScreen(FragmentActivity activity) {
        this.activity = activity;
    }

    public static MainScreen open() throws Exception {
        // The language flag, the first-visit flag and the saved country and language are all set
        // before start, so the launcher finds them already in place.
        AppSettings.getInstance().setLanguageSelected(true);
        AppSettings.getInstance().setFirstVisit(false);
        AppSettings.save("SELECTED_LANGUAGE_COUNTRY", new Gson().fromJson("{CountryCode: 200, CountryAbbreviationCode: 'IR', LanguageAbbreviationCode: 'fa'}",
                GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class), true);
        storeUser();
        AppDriver app = new AppDriver(System.out);
        app.start();
        // Waits up to 20000 ms for a MainTabActivity to come up; the cast assumes the activity
        // returned is a FragmentActivity.
        return new MainScreen((FragmentActivity) app.runUntil(MainTabActivity.class, 20000));
    }

    /** A logged-in user, as the login stores it. */
    private static void storeUser() {
        User user = new User();
        user.setContactId("c-1");
        user.setPrimaryMobile("09120000001");
        user.setFirstname("Sara");
        // Stores the row through the same repository call the login uses, which also removes any
        // contact left by an earlier run.
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }

    /** Taps the main screen's tab at the index. */
    public void openTab(int index) {
        openTab((MainTabActivity) activity, index);
    }

    /** Taps the main screen's bottom tab, as a user does, and lets the pager slide to its page. */
    public static void openTab(MainTabActivity main, int index) {
        AppDriver.click(main.getSmartTabLayout().getTabAt(index));
        // Idling after the click lets the pager's page change and the fragment it opens finish
        // before the caller looks at them.
        AppDriver.idle();
    }

    /** Taps the row at the position, scrolled to it. */
    public void tap(ViewGroup list, int position) {
        if (list instanceof AbsListView) {
            AbsListView rows = (AbsListView) list;
            // Selecting the position scrolls the list so that the row gets a child view; the
            // layout call then lays that child out.
            rows.setSelection(position);
            AppDriver.layout(rows);
            // Child views are indexed from the first visible row, so position 7 with row 5 showing
            // first gives child 2.
            View row = AppDriver.onScreen(rows.getChildAt(position - rows.getFirstVisiblePosition()));
            // The click carries the adapter's item id, as a real tap would, so item-click
            // listeners get the same arguments.
            rows.performItemClick(row, position, rows.getAdapter().getItemId(position));
            AppDriver.idle();
        } else {
            ((RecyclerView) list).scrollToPosition(position);
            RecyclerView.ViewHolder row = AppDriver.layout((RecyclerView) list).findViewHolderForAdapterPosition(position);
            if (row == null) {
                // A missing holder means the row never got a view; the list height goes into the
                // message to help find the cause.
                throw new AssertionError("No row " + position + " shows in the list (" + list.getHeight() + " px high)");
            }
            AppDriver.click(row.itemView);
        }
    }

    /** Taps the row that shows the text (menu rows come from the server, in its order), scrolled to it. */
    public void tap(ViewGroup list, String text) {
        View row = AppDriver.row(list, text);
        // Turns the found row back into its adapter position using the list kind's own lookup,
        // then reuses the positional tap so both paths scroll the same way.
        tap(list, list instanceof AbsListView ? ((AbsListView) list).getPositionForView(row) : ((RecyclerView) list).getChildAdapterPosition(row));
    }
}
