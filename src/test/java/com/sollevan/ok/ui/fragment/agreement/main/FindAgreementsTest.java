package com.sollevan.ok.ui.fragment.agreement.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchFragment;
import com.sollevan.ok.ui.fragment.agreement.slaservicelist.AgreementServiceListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the club menu's partner offers, a service group's agreements, and the search by name. */
@RunWith(RobolectricTestRunner.class)
public class FindAgreementsTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @Test
    public void offersGroupAgreementsAndSearch() {
        PartnersRun run = new PartnersRun();
        MainTabActivity main = run.toMainTabs();
        View root = main.getWindow().getDecorView();
        AppDriver.waitFor(() -> PartnersRun.find(root, "Partner offers") != null);
        PartnersRun.clickText(root, "Partner offers");
        View offers = PartnersRun.shown(main, AgreementServiceListFragment.class).getView();
        AppDriver.waitFor(() -> PartnersRun.find(offers, "Sports") != null);
        assertNotNull(PartnersRun.find(offers, "Parsian Bookshop"));

        // "More" of the Books group lists that group's agreements.
        View books = (View) PartnersRun.find(offers, "Books").getParent();
        while (books.findViewById(R.id.more) == null) {
            books = (View) books.getParent();
        }
        PartnersRun.click(books, R.id.more);
        View agreements = PartnersRun.shown(main, AgreementMainFragment.class).getView();
        AppDriver.waitFor(() -> PartnersRun.find(agreements, "Arya Sports") != null);
        assertNotNull(PartnersRun.find(agreements, "Parsian Bookshop"));
        run.app.print();

        // The search by name, then a result's details.
        main.onBackPressed();
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementMainFragment.class) == null);
        PartnersRun.click(root, R.id.fragment_agreement_service_list_text);
        View search = PartnersRun.shown(main, AgreementSearchFragment.class).getView();
        ((EditText) search.findViewById(R.id.jv_list_search_et)).setText("Saff");
        AppDriver.waitFor(() -> PartnersRun.find(search, "Saffron Cafe") != null);
        run.app.print();
        PartnersRun.clickText(search, "Saffron Cafe");
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementDetailsFragment.class) != null
                && PartnersRun.find(PartnersRun.shown(main, AgreementDetailsFragment.class).getView(), "09:00 - 21:00") != null);
        assertNotNull(PartnersRun.find(PartnersRun.shown(main, AgreementDetailsFragment.class).getView(), "Coffee and Persian sweets"));
        run.app.print();
    }
}
