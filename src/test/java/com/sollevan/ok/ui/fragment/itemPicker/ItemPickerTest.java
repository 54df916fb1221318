/*
 * Checks the business picker reached from the profile menu. The club tab's profile panel opens the
 * profile, and the profile's merchant row opens the picker. A tap on the picker's own root view
 * closes it and returns to the profile. Choosing a business removes the picker from the fragment
 * manager and opens that business's dashboard. The helper opens the picker afresh each time,
 * because the first one has already been dismissed.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

import static com.sollevan.ok.start.AppDriver.idle;
import static com.sollevan.ok.start.AppDriver.row;
import static com.sollevan.ok.start.AppDriver.texts;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.fragment.more.MoreMenu.top;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubFragment;
import com.sollevan.ok.ui.fragment.jv.dashboard.JvDashboardFragment;
import com.sollevan.ok.ui.fragment.more.MoreMenu;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemPickerTest {

    @Rule
    public final TestRule server = AppDriver.server(() -> MoreMenu.startLoggedIn("09120000037"));

    /** Taps the profile menu's businesses item, which lists the user's businesses in the picker. */
    private static ItemPickerFragment pick(MainTabActivity activity) {
        // Both the menu and the returned picker are read from whatever fragment is on top, so this
        // helper must run while the profile is showing.
        RecyclerView menu = top(activity).requireView().findViewById(R.id.fragment_profile_recycler_view);
        AppDriver.click(row(menu, "Merchant tools"));
        return (ItemPickerFragment) top(activity);
    }

    @Test
    public void theProfilePicksABusinessToManage() throws Exception {
        MainTabActivity activity = MoreMenu.main();
        // Every attached fragment is scanned for the club fragment rather than taking the top one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClubFragment) {
                AppDriver.click(fragment.requireView().findViewById(R.id.profile_panel));
            }
        }
        idle();
        assertTrue(top(activity) instanceof ProfileFragment);

        ItemPickerFragment picker = pick(activity);
        assertTrue(texts(picker.requireView()).contains(activity.getString(R.string.jv_list)));
        AppDriver.click(picker.requireView());
        assertTrue(top(activity) instanceof ProfileFragment);

        picker = pick(activity);
        RecyclerView list = picker.requireView().findViewById(R.id.fragment_item_picker_recycler);
        row(list, "Sara's Bakery");
        // Choosing a business must take the picker off the fragment manager, not merely cover it,
        // and leave the dashboard on top.
        AppDriver.click(row(list, "Sara's Bakery North"));
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(picker));
        assertTrue(top(activity) instanceof JvDashboardFragment);
    }
}
