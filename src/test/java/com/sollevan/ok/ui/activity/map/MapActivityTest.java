/*
 * Builds MapActivity directly, after PartnersRun has taken the logged-in member to the main tabs.
 * It then waits for a partner's name to appear and checks that the service list fragment shows
 * with a service group.
 */
package com.sollevan.ok.ui.activity.map;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.slaservicelist.AgreementServiceListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15: the map activity, as the agreements map's back (AgreementMapFragment.goBack) starts it;
 * nothing in the app calls that back, so the test starts it the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @Test
    public void showsThePartnersServiceGroups() {
        // The main tabs are reached first, so the map activity starts from the same state the user
        // would be in.
        new PartnersRun().toMainTabs();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for a partner name to appear, as a sign that the service list has loaded from the
        // server.
        AppDriver.waitFor(() -> AppDriver.find(root, "Parsian Bookshop") != null);
        assertNotNull(PartnersRun.shown(activity, AgreementServiceListFragment.class));
        assertNotNull(AppDriver.find(root, "Sports"));
    }
}
