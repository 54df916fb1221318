package com.sollevan.ok.ui.fragment.agreement.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import server.ClubServer;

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
        View offers = PartnersRun.openOffers(main);
        AppDriver.waitFor(() -> AppDriver.find(offers, "Sports") != null);
        assertNotNull(AppDriver.find(offers, "Parsian Bookshop"));

        // "More" of the Books group lists that group's agreements.
        View books = (View) AppDriver.find(offers, "Books").getParent();
        while (books.findViewById(R.id.more) == null) {
            books = (View) books.getParent();
        }
        AppDriver.click(books.findViewById(R.id.more));
        RecyclerView agreements = PartnersRun.partners(AppDriver.shown(main, AgreementMainFragment.class));
        View group = AppDriver.shown(main, AgreementMainFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(agreements).contains("Parsian Bookshop"));
        assertFalse(AppDriver.texts(agreements).contains("Arya Sports"));
        // Scrolled to its end, the list asks for no more: the group has that one partner.
        AppDriver.texts(agreements);
        AppDriver.idle(1000);
        assertEquals(1, agreements.getAdapter().getItemCount());
        run.app.print();

        // The list's own search asks the server for the group's partners holding the text, in any case.
        ((EditText) group.findViewById(R.id.fragment_temp_search_edittext)).setText("pars");
        AppDriver.click(group.findViewById(R.id.fragment_temp_search_icon));
        assertTrue(AppDriver.waitFor(() -> agreements.getAdapter().getItemCount() == 1 && AppDriver.texts(agreements).contains("Parsian Bookshop")));
        ((EditText) group.findViewById(R.id.fragment_temp_search_edittext)).setText("zzz");
        AppDriver.click(group.findViewById(R.id.fragment_temp_search_icon));
        AppDriver.click(AppDriver.dialogWith("No items found"), "Come back");
        assertEquals("No results", ShadowToast.getTextOfLatestToast());
        assertEquals(0, agreements.getAdapter().getItemCount());
        run.app.print();

        // The search by name, then a result's details.
        main.onBackPressed();
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementMainFragment.class) == null);
        AppDriver.click(root.findViewById(R.id.fragment_agreement_service_list_text));
        View search = PartnersRun.shown(main, AgreementSearchFragment.class).getView();
        ((EditText) search.findViewById(R.id.jv_list_search_et)).setText("zzz");
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("MasterData/GetAccountListByName").size() == 1));
        AppDriver.idle(1000);
        assertEquals(Arrays.asList(), AppDriver.texts(search.findViewById(R.id.recyclerView_fr_map_jv)));
        ((EditText) search.findViewById(R.id.jv_list_search_et)).setText("Saff");
        AppDriver.waitFor(() -> AppDriver.find(search, "Saffron Cafe") != null);
        assertEquals(Arrays.asList("Saffron Cafe"), AppDriver.texts(search.findViewById(R.id.recyclerView_fr_map_jv)));
        run.app.print();
        AppDriver.click(search, "Saffron Cafe");
        AppDriver.waitFor(() -> PartnersRun.shown(main, AgreementDetailsFragment.class) != null
                && AppDriver.find(PartnersRun.shown(main, AgreementDetailsFragment.class).getView(), "09:00 - 21:00") != null);
        assertNotNull(AppDriver.find(PartnersRun.shown(main, AgreementDetailsFragment.class).getView(), "Coffee and Persian sweets"));
        run.app.print();
    }

    /** A group of more partners than a page lists the next page once scrolled to its end. */
    @Test
    public void scrollingToTheEndListsTheNextPage() throws Exception {
        // Fifty-five partners in the Books group: a page of fifty, then five.
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(ClubServer.DATA_DIR, "Agreement/GetWelriTiaList.json")), "UTF-8")).getAsJsonObject();
        JsonArray partners = answer.getAsJsonObject("Data").getAsJsonArray("WelriTiaList");
        for (int i = 2; i <= 55; i++) {
            JsonObject partner = partners.get(1).getAsJsonObject().deepCopy();
            partner.addProperty("WelriTiaId", "jv-books-" + i);
            partner.addProperty("Name", "Parsian Bookshop " + i);
            partners.add(partner);
        }
        ClubServer.setAnswer("Agreement/GetWelriTiaList", answer.toString());
        MainTabActivity main = new PartnersRun().toMainTabs();
        openBooksGroup(main);
        RecyclerView agreements = PartnersRun.partners(AppDriver.shown(main, AgreementMainFragment.class));
        assertTrue(AppDriver.waitFor(() -> agreements.getAdapter().getItemCount() == 50));
        agreements.scrollToPosition(49);
        AppDriver.layout(agreements);
        assertTrue(AppDriver.waitFor(() -> agreements.getAdapter().getItemCount() == 55));
        assertTrue(AppDriver.texts(agreements).contains("Parsian Bookshop 55"));
    }

    /** A group's agreements keep their group when the app goes to the background. */
    @Test
    public void groupSurvivesTheSavedState() {
        MainTabActivity main = new PartnersRun().toMainTabs();
        openBooksGroup(main);
        // What the system does with the screen's arguments when the app goes to the background.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(AppDriver.shown(main, AgreementMainFragment.class).getArguments());
        parcel.setDataPosition(0);
        SLAService group = parcel.readBundle(getClass().getClassLoader()).getParcelable("SERVICE_ITEM");
        assertEquals("sg-2", group.getServiceGroupId());
        assertEquals("Books", group.getServiceGroupName());
    }

    /** Opens the offers and presses More on the Books group. */
    private static void openBooksGroup(MainTabActivity main) {
        View offers = PartnersRun.openOffers(main);
        AppDriver.waitFor(() -> AppDriver.find(offers, "Books") != null);
        View books = (View) AppDriver.find(offers, "Books").getParent();
        while (books.findViewById(R.id.more) == null) {
            books = (View) books.getParent();
        }
        AppDriver.click(books.findViewById(R.id.more));
    }
}
