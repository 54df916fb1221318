/*
 * Checks the partners' map on two screens: the agreements screen reached through the club menu's
 * partner offers, and the Branches tab. openAgreements and showMap bring a screen to its map. The
 * tests then tap markers and their info windows, follow which partner the server is asked for, and
 * check how the normal, traffic, satellite and list buttons change the map, the visible container
 * and the button tints. assertTinted compares each button's colour filter with a SRC_ATOP filter
 * of the expected colour.
 */
package com.sollevan.ok.ui.fragment.agreement.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.beforSelectCity.BeforeSelectCityFragment;
import com.sollevan.ok.ui.fragment.agreement.branchMain.BranchMainFragment;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ClubServer;

/** The partners' map: the agreements screen's and the Branches tab's, their markers, details and map types. */
@RunWith(RobolectricTestRunner.class)
public class AgreementMapTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @Test
    public void agreementsMapMarkersDetailsAndMapTypes() {
        MainTabActivity main = new PartnersRun().toMainTabs();
        // The Food group lists Saffron Cafe.
        View screen = openAgreements(main, "Food", "Saffron Cafe");
        // The normal map button shows the map container and hides the list.
        MapView map = showMap(screen, "Saffron Cafe");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_agreement_main_map).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container_agreement_main_list).getVisibility());
        assertTinted(screen, R.id.imageView_maps_normal, R.color.colorPrimary);
        assertNotNull(AppDriver.find(map, "Saffron Cafe"));
        // Only the group's partners are marked, so the bookshop gets no marker.
        assertNull(AppDriver.find(map, "Parsian Bookshop"));

        // A marker's tap opens its info window; the window's tap asks the server for that partner and shows its details.
        AppDriver.click(map, "Saffron Cafe");
        // After the tap the marker's line holds a second child, its info window.
        ViewGroup marker = (ViewGroup) AppDriver.find(map, "Saffron Cafe").getParent();
        assertEquals(2, marker.getChildCount());
        // Tapping the info window sends a partner request to the server.
        AppDriver.click(marker.getChildAt(1));
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementDetailsFragment.class) != null
                && AppDriver.find(PartnersRun.shown(main, AgreementDetailsFragment.class).getView(), "Coffee and Persian sweets") != null);
        assertNotNull(PartnersRun.shown(main, AgreementDetailsFragment.class));
        // The last request is the one made by this tap; it carries the partner id jv-1001 and the
        // logged-in user's mobile number.
        List<com.google.gson.JsonObject> asked = ClubServer.getReceived("MasterData/WelriTiaList");
        assertEquals("jv-1001", asked.get(asked.size() - 1).get("WelriTiaId").getAsString());
        assertEquals("09121234567", asked.get(asked.size() - 1).get("PrimaryMobile").getAsString());

        // Back on the screen: traffic and satellite light their own button; the list button brings the list back.
        main.onBackPressed();
        // The details screen must be gone before the screen's own buttons are tapped.
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementDetailsFragment.class) == null);
        AppDriver.click(screen.findViewById(R.id.imageView_maps_traffic));
        // The lit button turns red and the normal button turns white.
        assertTinted(screen, R.id.imageView_maps_traffic, R.color.md_red_700);
        assertTinted(screen, R.id.imageView_maps_normal, R.color.white);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_agreement_main_map).getVisibility());
        AppDriver.click(screen.findViewById(R.id.imageView_maps_satellite));
        assertTinted(screen, R.id.imageView_maps_satellite, R.color.md_red_700);
        // Choosing satellite turns the traffic button grey.
        assertTinted(screen, R.id.imageView_maps_traffic, R.color.md_grey_500);
        AppDriver.click(screen.findViewById(R.id.imageView_maps_list));
        // The list button lights up and swaps the containers back.
        assertTinted(screen, R.id.imageView_maps_list, R.color.md_red_700);
        assertEquals(View.GONE, screen.findViewById(R.id.container_agreement_main_map).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_agreement_main_list).getVisibility());
    }

    @Test
    public void branchesTabMapAndMapTypes() {
        // The Branches tab's map button asks the server for the branches to map and marks them, with their count in the map's header.
        MainTabActivity main = new PartnersRun().toMainTabs();
        View tab = PartnersRun.branchesIn(main, "Tehran - Tehran").getView();
        // The Branches tab's map marks Tehran's partners only.
        MapView map = showMap(tab, "Parsian Bookshop");
        assertNotNull(AppDriver.find(map, "Saffron Cafe"));
        assertNull(AppDriver.find(map, "Arya Sports"));
        // The header counts the mapped branches.
        assertNotNull(AppDriver.find(tab, "Branches count: 2"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.container_agreement_main_map).getVisibility());

        // This tab lights no button, so the map's own type tells satellite and traffic apart.
        GoogleMap[] google = new GoogleMap[1];
        // The map object arrives through a callback, so a one-element array lets the lambda store
        // it.
        map.getMapAsync(m -> google[0] = m);
        AppDriver.waitFor(() -> google[0] != null);
        AppDriver.click(tab.findViewById(R.id.imageView_maps_satellite));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, google[0].getMapType());
        assertFalse(google[0].isTrafficEnabled());
        AppDriver.click(tab.findViewById(R.id.imageView_maps_traffic));
        // Traffic after satellite gives the hybrid type with traffic on.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, google[0].getMapType());
        assertTrue(google[0].isTrafficEnabled());
        AppDriver.click(tab.findViewById(R.id.imageView_maps_list));
        assertEquals(View.GONE, tab.findViewById(R.id.container_agreement_main_map).getVisibility());

        // The city button opens the place picker, which tells how many partner branches there are.
        AppDriver.click(tab.findViewById(R.id.fragment_branch_main_city));
        View picker = AppDriver.shown(main, BeforeSelectCityFragment.class).getView();
        // The title counts all partner branches from the place answer, not just Tehran's two.
        assertEquals("42 partner branches", ((TextView) picker.findViewById(R.id.before_select_city_title_text)).getText().toString());
    }

    @Test
    public void infoWindowOfAPartnerTheServerDoesNotKnowOpensNothing() {
        // The server's empty answer for the tapped partner leaves the map as it is.
        MainTabActivity main = new PartnersRun().toMainTabs();
        // The Sports group lists Arya Sports.
        MapView map = showMap(openAgreements(main, "Sports", "Arya Sports"), "Arya Sports");
        // The answer is changed after the map shows, so only the info window's request gets the
        // empty partner list.
        ClubServer.setAnswer("MasterData/WelriTiaList", "{\"Success\": true, \"Data\": {\"WelriTiaInfo\": []}}");
        AppDriver.click(map, "Arya Sports");
        AppDriver.click(((ViewGroup) AppDriver.find(map, "Arya Sports").getParent()).getChildAt(1));
        // This is the first request to that endpoint in this test, so index 0 is the info
        // window's.
        AppDriver.waitFor(() -> ClubServer.getReceived("MasterData/WelriTiaList").size() == 1);
        assertEquals("jv-1003", ClubServer.getReceived("MasterData/WelriTiaList").get(0).get("WelriTiaId").getAsString());
        // Idle gives a details screen time to appear, so its absence is meaningful.
        AppDriver.idle(2000);
        assertNull(PartnersRun.shown(main, AgreementDetailsFragment.class));
        assertNotNull(PartnersRun.shown(main, AgreementMainFragment.class));
    }

    /** The club menu's partner offers, then a group's "More": the agreements screen, once it lists the group's partner. */
    private static View openAgreements(MainTabActivity main, String group, String partner) {
        View offers = PartnersRun.openOffers(main);
        AppDriver.waitFor(() -> AppDriver.find(offers, group) != null);
        // Climbs from the group's title to the first ancestor that holds a More button, which is
        // that group's row.
        View row = (View) AppDriver.find(offers, group).getParent();
        while (row.findViewById(R.id.more) == null) {
            row = (View) row.getParent();
        }
        AppDriver.click(row.findViewById(R.id.more));
        AgreementMainFragment screen = AppDriver.shown(main, AgreementMainFragment.class);
        // Returns once the chosen partner is listed.
        AppDriver.waitFor(() -> AppDriver.texts(PartnersRun.partners(screen)).contains(partner));
        return screen.getView();
    }

    /** Presses the normal map button and waits for the partner's marker. */
    private static MapView showMap(View screen, String partner) {
        // The normal button switches the screen to its map.
        AppDriver.click(screen.findViewById(R.id.imageView_maps_normal));
        MapView map = screen.findViewById(R.id.mapview_fr_map_container);
        AppDriver.waitFor(() -> AppDriver.find(map, partner) != null);
        return map;
    }

    /**
     * The expected filter is built from the resource colour with SRC_ATOP and compared by equals
     * with the button's current filter.
     */
    private static void assertTinted(View screen, int button, int color) {
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(screen.getContext(), color), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) screen.findViewById(button)).getColorFilter());
    }
}
