/*
 * Logs in through PartnersRun, brings the app to its main tabs, then builds OkBranchActivity
 * directly with Robolectric. It waits for that activity's partners list to load and checks two row
 * texts, then taps one partner's row and waits for its details. The rule is given
 * PartnersRun.logIn as its setup step, so a user and token are stored before the app is started.
 */
package com.sollevan.ok.ui.activity.ok.branch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Job 17: the club's own branches screen. No menu of the app starts it; it is opened by a plain
 * intent naming it (as a notification's activity class does), over the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class OkBranchTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @Test
    public void clubBranchesListAndOneBranchDetails() {
        // The main tabs are reached first, so the branches activity opens over them as it would
        // from an intent.
        new PartnersRun().toMainTabs();
        OkBranchActivity activity = Robolectric.buildActivity(OkBranchActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list lives inside the activity's AgreementMainFragment and is read out of it through
        // PartnersRun.partners.
        RecyclerView list = PartnersRun.partners(AppDriver.shown(activity, AgreementMainFragment.class));
        // The row texts arrive from the server after the screen shows, so one known name is
        // awaited before the other texts are asserted.
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Arya Sports"));
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("Parsian Bookshop", "Distance to you: 4.60 km")));

        // The list's row, not the map's marker of the same name.
        AppDriver.click(AppDriver.row(list, "Parsian Bookshop"));
        // The description text appearing in the window is taken as the sign that the details
        // screen has loaded.
        AppDriver.waitFor(() -> AppDriver.find(root, "Books and stationery") != null);
        assertNotNull(PartnersRun.shown(activity, AgreementDetailsFragment.class));
    }
}
