/*
 * Walks one partner from the Branches tab. It picks Tehran, checks the list and a distance, then
 * opens Saffron Cafe's details and checks its hours, comment count and description. It then opens
 * the partner's branches, returns with back, and opens its points screen. Each step waits for a
 * known text because the screens fill from server answers after they are shown.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.branches.BranchesFragment;
import com.sollevan.ok.ui.fragment.agreement.point.AgreementPointFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 15: the Branches tab, a city's branches, one partner's details, its branches and points. */
@RunWith(RobolectricTestRunner.class)
public class PartnerDetailsTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @Test
    public void cityBranchesThenDetailsBranchesAndPoints() {
        PartnersRun run = new PartnersRun();
        MainTabActivity main = run.toMainTabs();
        // branchesIn picks the city and returns once rows show; partners reads the list inside the
        // tab.
        RecyclerView list = PartnersRun.partners(PartnersRun.branchesIn(main, "Tehran - Tehran"));
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Parsian Bookshop"));
        // This distance comes from the Tehran answer and differs from the 4.60 km that
        // OkBranchTest checks.
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("Parsian Bookshop", "Distance to you: 1.53 km")));
        AppDriver.click(AppDriver.row(list, "Saffron Cafe"));
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementDetailsFragment.class) != null);
        AgreementDetailsFragment details = PartnersRun.shown(main, AgreementDetailsFragment.class);
        // The hours text showing means the details answer has been applied.
        AppDriver.waitFor(() -> AppDriver.find(details.getView(), "09:00 - 21:00") != null);
        assertNotNull(AppDriver.find(details.getView(), "Customers comments: 3"));
        assertNotNull(AppDriver.find(details.getView(), "Coffee and Persian sweets"));

        AppDriver.click(details.getView().findViewById(R.id.view_agreement_detail_branches));
        BranchesFragment branches = PartnersRun.shown(main, BranchesFragment.class);
        AppDriver.waitFor(() -> AppDriver.find(branches.getView(), "Saffron Cafe - Azadi") != null);
        assertNotNull(AppDriver.find(branches.getView(), "Saffron Cafe - Tajrish"));
        // Back pops the branches screen while the details stay shown, so its view is reused for
        // the next button.
        main.onBackPressed();
        AppDriver.waitFor(() -> PartnersRun.shown(main, BranchesFragment.class) == null);

        AppDriver.click(details.getView().findViewById(R.id.view_agreement_detail_point_earn));
        AgreementPointFragment points = PartnersRun.shown(main, AgreementPointFragment.class);
        // A text of 3 marks the points answer as loaded before the amount, with its thousands
        // separator, is checked.
        AppDriver.waitFor(() -> AppDriver.find(points.getView(), "3") != null);
        run.app.print();
        assertNotNull(AppDriver.find(points.getView(), "100,000"));
    }
}
