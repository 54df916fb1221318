/*
 * Robolectric tests that open the branches tab's AR view for a user at a simulated GPS position,
 * then check which branches the AR view shows and what pressing one of them opens. setUp logs a
 * user in and grants camera and location permissions before any activity exists. openArAt builds
 * the main tab activity, feeds it the position and waits for the branch list to load. It then taps
 * the toolbar's AR icon and returns the ArView from the fragment that ends up on top. list finds
 * the branch RecyclerView inside the tab's view tree.
 */
package com.sollevan.ok.ui.fragment.ar_view;

import static com.sollevan.ok.start.AppDriver.dialogTexts;
import static com.sollevan.ok.start.AppDriver.idle;
import static com.sollevan.ok.start.AppDriver.texts;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.fragment.more.MoreMenu.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.arlocation.ArView;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.fragment.agreement.branchMain.BranchMainFragment;
import com.sollevan.ok.ui.fragment.more.MoreMenu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArViewTest {

    /**
     * Each test runs inside AppDriver.server(), so every request the screens make below is
     * answered for that test.
     */
    @Rule
    public final TestRule server = AppDriver.server();

    @Before
    public void setUp() throws Exception {
        MoreMenu.startLoggedIn("09120000038");
        // Granted on the application's shadow, so any runtime permission check made by the
        // activity built later in openArAt finds these already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** The user stands at the given place; opens the branches tab and its AR view. */
    private static ArView openArAt(double latitude, double longitude) throws Exception {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().windowFocusChanged(true).get();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Location services and the GPS provider are both switched on before the fix is simulated,
        // so simulateLocation delivers the given coordinates as a GPS fix.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locations).simulateLocation(here);
        // Runs the queued main-looper work so the fix has reached its listeners before the
        // branches tab opens.
        idle();
        MainScreen.openTab(activity, 1);
        View tab = null;
        // Picks the view of the BranchMainFragment among the attached fragments; if there were
        // several, the last one found wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BranchMainFragment) {
                tab = fragment.requireView();
            }
        }
        RecyclerView branches = list(tab);
        // The AR icon is pressed only once the list holds exactly two branches, so the AR view
        // starts with the branch data already loaded.
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getItemCount() == 2);
        AppDriver.click(tab.findViewById(R.id.imageview_agreement_main_toolbar_AR));
        idle();
        // top gives the topmost fragment, so this proves the AR icon pushed ArViewFragment rather
        // than some other screen.
        assertTrue(top(activity) instanceof ArViewFragment);
        return top(activity).requireView().findViewById(R.id.ar_view);
    }

    /**
     * Depth-first search that returns the view itself when it is a RecyclerView, otherwise the
     * first match among its children in child order. It returns null for a leaf that is not a
     * list, and also for null, since both instanceof checks then fail.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheBranchesAroundTheUserAndOpensOne() throws Exception {
        // At this position the user is close enough that both branches named below are placed in
        // the AR view.
        ArView ar = openArAt(35.7219, 51.4093);
        waitFor(() -> texts(ar).contains("Parsian Bookshop"));
        assertTrue(texts(ar).containsAll(Arrays.asList("Saffron Cafe", "12 Vali Asr St", "40 Enghelab St")));
        // Presses every child whose texts include the bookshop's name, so a match is found
        // wherever the view has placed it.
        for (int i = 0; i < ar.getChildCount(); i++) {
            // The AR view places a point on the camera picture as it draws each frame by the
            // compass's bearing, which the host never draws: the point is pressed where it is.
            if (texts(ar.getChildAt(i)).contains("Parsian Bookshop")) {
                ar.getChildAt(i).performClick();
            }
        }
        idle();
        // The dialog that opens must show both the pressed branch's name and its address.
        List<String> dialog = dialogTexts();
        assertTrue(dialog.toString(), dialog.contains("Parsian Bookshop") && dialog.contains("40 Enghelab St"));
    }

    @Test
    public void branchesFartherThan25KmAreLeftOut() throws Exception {
        // Only the longitude changes from the first test, by 0.4 degrees. At latitude 35.72 a
        // degree of longitude is about 111.32 × cos 35.72° ≈ 90.4 km, so the user moves about 36
        // km east.
        ArView ar = openArAt(35.7219, 51.8093);
        // With no branch in range the screen reports an empty list by toast, so the test waits for
        // any toast and then compares its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.list_is_empty), ShadowToast.getTextOfLatestToast());
        // With nothing placed, the AR view holds exactly two children.
        assertEquals(2, ar.getChildCount());
    }
}
