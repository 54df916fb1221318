package com.sollevan.ok.ui.fragment.aboutUs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.ceo.CeoFragment;
import com.sollevan.ok.ui.fragment.more.MoreFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** More, About us: the club's name and phone from the server; then the manager's message. */
    @Test
    public void aboutUsAndManagersMessage() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(4);
        main.tap(main.fragment(MoreFragment.class).getView().findViewById(R.id.rv_panel), "About us");
        assertTrue(main.waitFor(() -> main.fragment(AboutUsFragment.class) != null
                && ((TextView) main.fragment(AboutUsFragment.class).getView().findViewById(R.id.fragment_about_us_phone)).length() > 0));
        assertTrue(MainScreen.texts(main.fragment(AboutUsFragment.class).getView()).contains("02188001001"));
        ((MainTabActivity) main.activity).goToFragmentWithoutRemovingCurrent(CeoFragment.newInstance(true));
        assertTrue(main.waitFor(() -> main.fragment(CeoFragment.class) != null
                && MainScreen.texts(main.fragment(CeoFragment.class).getView()).toString().contains("twenty new branches")));
    }
}
