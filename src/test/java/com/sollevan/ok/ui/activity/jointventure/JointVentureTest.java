/*
 * Tests JointVentureActivity as another app would open it, with the "icrm.intent.JV" action,
 * text/plain type and a JV_ID extra, while a user is logged in through PartnersRun. The tests
 * cover intent resolution, the missing-id and logged-out exits, the repository lookups, the point
 * tables, whether the map is hidden, and the call button. Some tests replace the server's
 * MasterData/WelriTiaList answer with a venture that has zero coordinates and no phone; the rest
 * use the server's own data.
 */
package com.sollevan.ok.ui.activity.jointventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.jointventure.JointVentureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ClubServer;
import welritia.JointVentureRepository;

/** Job 16: a joint venture opened by the "icrm.intent.JV" intent another app sends. */
@RunWith(RobolectricTestRunner.class)
public class JointVentureTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    private static Intent jvIntent() {
        // Action and type alone, with no component, so the manifest's intent filter has to pick
        // the activity.
        return new Intent("icrm.intent.JV").setType("text/plain");
    }

    @Test
    public void jointVentureByIdShowsItsAgreementsAndPoints() {
        // Another app's intent: the action and type find this screen.
        Intent intent = jvIntent().putExtra("JV_ID", "jv-1001");
        // resolveActivity checks the manifest filter, not the class the test builds next.
        assertEquals(JointVentureActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        JointVentureActivity activity = Robolectric.buildActivity(JointVentureActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until the address text shows, as a sign that the venture's data has arrived and
        // been bound.
        AppDriver.waitFor(() -> AppDriver.find(root, "12 Vali Asr St") != null);
        assertNotNull(PartnersRun.shown(activity, JointVentureFragment.class));
        assertNotNull(AppDriver.find(root, "Saffron Cafe"));
        assertNotNull(AppDriver.find(root, "02188001001"));
    }

    @Test
    public void missingIdClosesAndLoggedOutGoesToLogin() {
        JointVentureActivity noId = Robolectric.buildActivity(JointVentureActivity.class, jvIntent()).setup().get();
        // With no JV_ID extra, the activity finishes at once and shows the toast checked below.
        assertTrue(noId.isFinishing());
        assertEquals("Provider id send unsuccessful", ShadowToast.getTextOfLatestToast());

        // Clearing the stored user makes the same, valid intent go to the login screen instead.
        UserRepository.getInstance().clearUserInfo();
        JointVentureActivity loggedOut = Robolectric.buildActivity(JointVentureActivity.class,
                jvIntent().putExtra("JV_ID", "jv-1001")).setup().get();
        assertTrue(loggedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repositoryFindsStoredVenturesByIdAndName() {
        // Built from JSON the way the server sends ventures, using the WelriTiaId and Name keys.
        JointVenture cafe = new com.google.gson.Gson().fromJson("{\"WelriTiaId\":\"jv-1\",\"Name\":\"Saffron Cafe\"}", JointVenture.class);
        JointVenture books = new com.google.gson.Gson().fromJson("{\"WelriTiaId\":\"jv-2\",\"Name\":\"Parsian Bookshop\"}", JointVenture.class);
        JointVentureRepository.getInstance().clearOldDataAndSaveNewOnes(Arrays.asList(cafe, books));
        // The lookup by id returns a value that needs a cast to JointVenture; an unknown id gives
        // null, as the last assertion shows.
        assertEquals("Parsian Bookshop", ((JointVenture) JointVentureRepository.getInstance().findByJointVentureId("jv-2")).getName());
        // The lookup by name returns a list, here one entry long.
        assertEquals(1, JointVentureRepository.getInstance().findByJoiinVentureName("Saffron Cafe").size());
        assertEquals(null, JointVentureRepository.getInstance().findByJointVentureId("jv-9"));
    }

    @Test
    public void pointTablesShowMyLevelRowsThenAllRows() {
        JointVentureActivity activity = Robolectric.buildActivity(JointVentureActivity.class, jvIntent().putExtra("JV_ID", "jv-1001")).setup().get();
        View root = activity.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.find(root, "Points lost") != null);
        ViewGroup earn = root.findViewById(R.id.recyclerview_agreement_detail_earn);
        ViewGroup take = root.findViewById(R.id.recyclerview_agreement_detail_take);
        // The sample user is of diamond type 3 (Silver): its earn and spend rows under the headers.
        assertEquals(2, earn.getChildCount());
        assertNotNull(AppDriver.find(earn, "1"));
        assertEquals(2, take.getChildCount());
        assertNotNull(AppDriver.find(take, "10"));

        AppDriver.click(root.findViewById(R.id.textview_agreement_detail_earn_all));
        AppDriver.click(root.findViewById(R.id.textview_agreement_detail_take_all));
        // After both links are pressed, each table has three child views, and rows for the other
        // levels, such as level 3, appear.
        assertEquals(3, earn.getChildCount());
        assertNotNull(AppDriver.find(earn, "Level of customer"));
        assertNotNull(AppDriver.find(earn, "3"));
        assertEquals(3, take.getChildCount());
        assertNotNull(AppDriver.find(take, "20"));
    }

    @Test
    public void mapShowsThePlaceUnlessLatitudeIsZero() {
        JointVentureActivity activity = Robolectric.buildActivity(JointVentureActivity.class, jvIntent().putExtra("JV_ID", "jv-1001")).setup().get();
        View root = activity.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.find(root, "35.7219, 51.4093") != null);
        // The renderer's marker line (an untitled marker shows its position) inside the map view.
        assertNotNull(AppDriver.find(root.findViewById(R.id.map_agreement_detail), "35.7219, 51.4093"));

        // Replaces the venture list answer with a single venture at latitude 0 and longitude 0;
        // the other tests keep the server's own data.
        ClubServer.setAnswer("MasterData/WelriTiaList", "{\"Success\": true, \"Data\": {\"WelriTiaInfo\": [{\"WelriTiaId\": \"jv-9\","
                + " \"Name\": \"Home Shop\", \"Latitude\": 0, \"Longitude\": 0, \"ImagePath\": []}]}}");
        JointVentureActivity noPlace = Robolectric.buildActivity(JointVentureActivity.class, jvIntent().putExtra("JV_ID", "jv-9")).setup().get();
        AppDriver.waitFor(() -> AppDriver.find(noPlace.getWindow().getDecorView(), "Home Shop") != null);
        // A latitude of 0 hides the map view completely, so it is GONE rather than showing an
        // empty map.
        assertEquals(View.GONE, noPlace.findViewById(R.id.map_agreement_detail).getVisibility());
    }

    @Test
    public void callWithoutAPhoneNumberDialsNothing() {
        // A venture the server sends without a phone number: its call button starts no call.
        ClubServer.setAnswer("MasterData/WelriTiaList", "{\"Success\": true, \"Data\": {\"WelriTiaInfo\": [{\"WelriTiaId\": \"jv-9\","
                + " \"Name\": \"Home Shop\", \"Latitude\": 0, \"Longitude\": 0, \"ImagePath\": []}]}}");
        JointVentureActivity activity = Robolectric.buildActivity(JointVentureActivity.class, jvIntent().putExtra("JV_ID", "jv-9")).setup().get();
        AppDriver.waitFor(() -> AppDriver.find(activity.getWindow().getDecorView(), "Home Shop") != null);
        AppDriver.click(activity.findViewById(R.id.view_agreement_detail_call));
        // No intent is queued after the press, so the dial was skipped, and the venture fragment
        // stays on screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(PartnersRun.shown(activity, JointVentureFragment.class));
    }
}
