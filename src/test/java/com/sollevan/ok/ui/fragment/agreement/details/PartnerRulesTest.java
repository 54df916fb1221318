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
import com.sollevan.ok.ui.fragment.agreement.cityList.CityListFragment;
import com.sollevan.ok.ui.fragment.agreement.jointVenture.AgreementJointVentureListFragment;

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
        PartnersRun.openTab(main, 1);
        BranchMainFragment branches = PartnersRun.shown(main, BranchMainFragment.class);
        View tab = branches.getView();
        AppDriver.click(tab.findViewById(R.id.fragment_branch_main_city));
        AppDriver.waitFor(() -> AppDriver.find(main.getWindow().getDecorView(), "Tehran - Tehran") != null);
        AppDriver.click(PartnersRun.shown(main, CityListFragment.class).getView(), "Tehran - Tehran");
        RecyclerView rows = ((AgreementJointVentureListFragment) branches.getChildFragmentManager()
                .findFragmentById(R.id.fragment_agreement_jvlist)).getRecyclerView();
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        EditText search = tab.findViewById(R.id.fragment_temp_search_edittext);
        search.setText("PARS");
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(AppDriver.find(tab, "Parsian Bookshop"));
        search.setText("");
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(AppDriver.find(tab, "Saffron Cafe"));
    }
}
