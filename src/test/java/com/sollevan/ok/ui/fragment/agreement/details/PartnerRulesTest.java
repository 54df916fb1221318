/*
 * Checks the Branches tab's name search. After Tehran is picked, typing into the search field
 * narrows the partners list and clearing it restores the full list. The test waits on the
 * adapter's item count because the list updates after the text changes.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

/** The Branches tab's search by name. */
@RunWith(RobolectricTestRunner.class)
public class PartnerRulesTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @Test
    public void nameSearchFiltersTheBranches() {
        // The Branches tab filters the loaded branches by name as the user types, in any case;
        // clearing the text brings them all back.
        MainTabActivity main = new PartnersRun().toMainTabs();
        BranchMainFragment branches = PartnersRun.branchesIn(main, "Tehran - Tehran");
        View tab = branches.getView();
        RecyclerView rows = PartnersRun.partners(branches);
        // Tehran's answer gives two partners to start from.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        EditText search = tab.findViewById(R.id.fragment_temp_search_edittext);
        // Upper-case input still matches Parsian Bookshop.
        search.setText("PARS");
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(AppDriver.find(tab, "Parsian Bookshop"));
        // Empty search text brings both rows back.
        search.setText("");
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(AppDriver.find(tab, "Saffron Cafe"));
    }
}
