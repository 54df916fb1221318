/*
 * Checks the map on a partner's details screen and its Direction button. It also holds
 * openDetails, which BranchesMapTest uses to reach a partner. In the first test the partner's
 * position shows as a text of its coordinates, and Direction starts a view intent for a directions
 * link. In the second, the server's partner answer is rewritten with latitude 0 before the app
 * starts.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.branchMain.BranchMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.ClubServer;

/** Job 15: the map on a partner's details screen and its Direction button. */
@RunWith(RobolectricTestRunner.class)
public class PartnerMapTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    /** From the main tabs: the Branches tab, Tehran, then the partner's row; its details once loaded. */
    public static AgreementDetailsFragment openDetails(MainTabActivity main, String partner) {
        // The city is always Tehran, so only partners listed there can be opened.
        BranchMainFragment tab = PartnersRun.branchesIn(main, "Tehran - Tehran");
        AppDriver.click(AppDriver.row(PartnersRun.partners(tab), partner));
        // Waits for both the fragment and its opening hours, so callers get a filled screen.
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementDetailsFragment.class) != null
                && AppDriver.find(PartnersRun.shown(main, AgreementDetailsFragment.class).getView(), "09:00 - 21:00") != null);
        return PartnersRun.shown(main, AgreementDetailsFragment.class);
    }

    @Test
    public void mapShowsThePartnersPlaceAndDirectionOpensMaps() {
        MainTabActivity main = new PartnersRun().toMainTabs();
        AgreementDetailsFragment details = openDetails(main, "Saffron Cafe");
        View map = details.getView().findViewById(R.id.map_agreement_detail);
        // The coordinates text marks that the marker was placed.
        AppDriver.waitFor(() -> AppDriver.find(map, "35.7219, 51.4093") != null);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertNotNull(AppDriver.find(map, "35.7219, 51.4093"));

        AppDriver.click(details.getView(), "Direction");
        // Direction starts the next activity on the main activity, and its intent is read from the
        // shadow.
        Intent maps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The destination is latitude then longitude, joined by a comma with no space.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=35.7219,51.4093", maps.getDataString());
    }

    @Test
    public void partnerWithoutPositionHasNoMapNorDirections() throws Exception {
        // Latitude 0 stands for no position: the map is hidden and Direction only says so.
        String list = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "MasterData/WelriTiaList.json")), "UTF-8");
        // Only the exact text "Latitude": 35.7219 is replaced, so the file's spacing must match
        // it.
        ClubServer.setAnswer("MasterData/WelriTiaList", list.replace("\"Latitude\": 35.7219", "\"Latitude\": 0"));
        MainTabActivity main = new PartnersRun().toMainTabs();
        AgreementDetailsFragment details = openDetails(main, "Saffron Cafe");
        View map = details.getView().findViewById(R.id.map_agreement_detail);
        assertEquals(View.GONE, map.getVisibility());
        // No marker text with the zeroed latitude is drawn.
        assertNull(AppDriver.find(map, "0.0, 51.4093"));

        AppDriver.click(details.getView(), "Direction");
        // No activity is started; the toast is the only response.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Coordinates incorrect", ShadowToast.getTextOfLatestToast());
    }
}
