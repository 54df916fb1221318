package com.sollevan.ok.ui.fragment.agreement.branches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.details.PartnerMapTest;
import com.sollevan.ok.ui.fragment.ar_view.ArViewFragment;
import com.sollevan.ok.utility.LocationHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.ClubServer;

/** Job 15: the map of a partner's branches, its markers, city filter, routes and AR view. */
@RunWith(RobolectricTestRunner.class)
public class BranchesMapTest {

    private MainTabActivity main;

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @After
    public void stop() throws Exception {
        userAt(null);
    }

    /** Where Play services' fused location would put the user (none under Robolectric). */
    private static void userAt(Location location) throws Exception {
        Field last = LocationHelper.class.getDeclaredField("lastLocation");
        last.setAccessible(true);
        last.set(null, location);
    }

    /** Saffron Cafe's details, then its Branches button; the screen once its branches show. */
    private BranchesFragment openBranches() {
        main = new PartnersRun().toMainTabs();
        AgreementDetailsFragment details = PartnerMapTest.openDetails(main, "Saffron Cafe");
        AppDriver.click(details.getView().findViewById(R.id.view_agreement_detail_branches));
        BranchesFragment branches = PartnersRun.shown(main, BranchesFragment.class);
        AppDriver.waitFor(() -> AppDriver.find(branches.getView(), "88 Azadi St") != null);
        return branches;
    }

    /** The stand-in server's answer for a partner's branches, to change for one test. */
    private static JsonObject branchesAnswer() throws Exception {
        Path file = Paths.get(ClubServer.DATA_DIR, "MasterData/GetJVbranchesByJVid.json");
        return JsonParser.parseString(new String(Files.readAllBytes(file), "UTF-8")).getAsJsonObject();
    }

    /** The stand-in map's column of marker lines. */
    private static ViewGroup map(BranchesFragment branches) {
        return (ViewGroup) ((ViewGroup) branches.getView().findViewById(R.id.map_branches)).getChildAt(0);
    }

    @Test
    public void eachBranchHasAMarkerAndTappingOnePicksItsBranch() {
        BranchesFragment branches = openBranches();
        ViewGroup map = map(branches);
        assertEquals(2, map.getChildCount());
        // The first branch's marker starts picked, its info window open under its line; tapping the
        // second marker moves the info window to it and the branch list to its card.
        assertEquals(2, ((ViewGroup) map.getChildAt(0)).getChildCount());
        AppDriver.click(map, "Saffron Cafe - Azadi");
        assertEquals(1, ((ViewGroup) map.getChildAt(0)).getChildCount());
        assertEquals(2, ((ViewGroup) map.getChildAt(1)).getChildCount());
        RecyclerView list = branches.getView().findViewById(R.id.recyclerview_branches);
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void cityFilterReloadsTheBranchesAndTheirMarkers() throws Exception {
        BranchesFragment branches = openBranches();
        AppDriver.click(branches.getView().findViewById(R.id.imageview_branches_toolbar_filter));
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        JsonObject answer = branchesAnswer();
        answer.getAsJsonObject("Data").getAsJsonArray("JVbranchesItem").remove(0);
        ClubServer.setAnswer("MasterData/GetJVbranchesByJVid", answer.toString());
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Isfahan - Isfahan");
        AppDriver.waitFor(() -> map(branches).getChildCount() == 1);
        assertEquals("302", ClubServer.getReceived("MasterData/GetJVbranchesByJVid").get(1).get("CityId").getAsString());
        assertEquals(1, map(branches).getChildCount());
        assertNotNull(AppDriver.find(map(branches), "Saffron Cafe - Azadi"));
    }

    @Test
    public void directionDrawsTheRouteFromTheUserToTheBranch() throws Exception {
        Location here = new Location("fused");
        here.setLatitude(35.7);
        here.setLongitude(51.39);
        userAt(here);
        BranchesFragment branches = openBranches();
        RecyclerView list = branches.getView().findViewById(R.id.recyclerview_branches);
        AppDriver.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView_row_branch_direction));
        BranchesContract.BranchesState state = ((BranchesPresenter) branches.getPresenter()).getModel();
        AppDriver.waitFor(() -> state.getPolyLine() != null);
        assertNotNull(state.getPolyLine());
        assertEquals(1, ClubServer.getReceived("maps/api/directions/json").size());
    }

    @Test
    public void branchOrUserWithoutPositionGetsNoMarkerNorRoute() throws Exception {
        // A branch at (0, 0) is listed but gets no marker; with no place known for the user, its
        // direction button asks for no route.
        JsonObject answer = branchesAnswer();
        JsonObject azadi = answer.getAsJsonObject("Data").getAsJsonArray("JVbranchesItem").get(1).getAsJsonObject();
        azadi.addProperty("Latitude", 0);
        azadi.addProperty("Longitude", 0);
        ClubServer.setAnswer("MasterData/GetJVbranchesByJVid", answer.toString());
        BranchesFragment branches = openBranches();
        RecyclerView list = branches.getView().findViewById(R.id.recyclerview_branches);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, map(branches).getChildCount());
        assertNull(AppDriver.find(map(branches), "Saffron Cafe - Azadi"));

        AppDriver.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView_row_branch_direction));
        AppDriver.idle(2000);
        assertTrue(ClubServer.getReceived("maps/api/directions/json").isEmpty());
        assertNull(((BranchesPresenter) branches.getPresenter()).getModel().getPolyLine());
    }

    @Test
    public void arButtonShowsTheBranchesInAr() {
        // The AR button shows on a phone with a compass (a magnetic field sensor).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        BranchesFragment branches = openBranches();
        AppDriver.click(branches.getView().findViewById(R.id.fragment_branches_ar));
        assertNotNull(PartnersRun.shown(main, ArViewFragment.class));
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() throws Exception {
        // A full first page of fifty branches; near its end the list asks for page 2.
        JsonObject answer = branchesAnswer();
        JsonArray items = answer.getAsJsonObject("Data").getAsJsonArray("JVbranchesItem");
        for (int i = 3; i <= 50; i++) {
            JsonObject branch = items.get(0).getAsJsonObject().deepCopy();
            branch.addProperty("Name", "Saffron Cafe - " + i);
            items.add(branch);
        }
        ClubServer.setAnswer("MasterData/GetJVbranchesByJVid", answer.toString());
        BranchesFragment branches = openBranches();
        RecyclerView list = branches.getView().findViewById(R.id.recyclerview_branches);
        list.scrollToPosition(49);
        AppDriver.layout(list);
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("MasterData/GetJVbranchesByJVid").size() == 2));
        assertEquals(2, ClubServer.getReceived("MasterData/GetJVbranchesByJVid").get(1).get("PageNumber").getAsInt());
    }
}
