/*
 * Opens the main screen and switches to tab 4, the More tab, then taps About us in its panel. It
 * waits until the About us fragment has filled its phone field from the server and checks the
 * number. It then pushes the manager's message fragment over it and waits for that text.
 */
package com.sollevan.ok.ui.fragment.aboutUs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.ceo.CeoFragment;
import com.sollevan.ok.ui.fragment.more.MoreFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /** More, About us: the club's name and phone from the server; then the manager's message. */
    @Test
    public void aboutUsAndManagersMessage() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(4);
        main.tap(AppDriver.fragment(main.activity, MoreFragment.class).getView().findViewById(R.id.rv_panel), "About us");
        // The wait needs both the fragment and a non-empty phone field, since the phone arrives
        // from the server after the fragment is shown.
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, AboutUsFragment.class) != null
                && ((TextView) AppDriver.fragment(main.activity, AboutUsFragment.class).getView().findViewById(R.id.fragment_about_us_phone)).length() > 0));
        assertTrue(AppDriver.texts(AppDriver.fragment(main.activity, AboutUsFragment.class).getView()).contains("02188001001"));
        ((MainTabActivity) main.activity).goToFragmentWithoutRemovingCurrent(CeoFragment.newInstance(true));
        // goToFragmentWithoutRemovingCurrent leaves About us underneath, and the message text is
        // awaited because it also loads after the fragment shows.
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, CeoFragment.class) != null
                && AppDriver.texts(AppDriver.fragment(main.activity, CeoFragment.class).getView()).toString().contains("twenty new branches")));
    }
}
