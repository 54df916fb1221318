package com.sollevan.ok.ui.fragment.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterFragment;
import com.sollevan.ok.ui.fragment.transaction.main.MyPurchasesFragment;
import com.sollevan.ok.ui.fragment.transaction.saleDetail.SaleDetailFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

/** Job 31: the club's points history and the user's purchases, down to one sale's items. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void pointsHistoryAndPurchases() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "My points");
        MyPurchasesFragment points = AppDriver.shown(main, MyPurchasesFragment.class);
        View pointList = points.getView().findViewById(R.id.recyclerview_transaction);
        AppDriver.waitFor(() -> AppDriver.texts(pointList).contains("Purchase with points spent"));
        assertTrue(AppDriver.texts(pointList).contains("Purchase with points earned"));
        points.popBackStack();
        AppDriver.idle();

        ClubRun.tapMenu(main, "My purchases");
        AppDriver.waitFor(() -> AppDriver.texts(purchases(main)).contains("F-2210"));
        List<String> texts = AppDriver.texts(purchases(main));
        assertTrue(texts.toString(), texts.contains("F-1042"));
        // Only the sale whose shop sends item details offers them.
        assertEquals(View.GONE, AppDriver.row((RecyclerView) purchases(main), "F-2210").findViewById(R.id.btn_sale_detail).getVisibility());
        AppDriver.click(AppDriver.row((RecyclerView) purchases(main), "F-1042").findViewById(R.id.btn_sale_detail));
        SaleDetailFragment sale = AppDriver.shown(main, SaleDetailFragment.class);
        View items = sale.getView().findViewById(R.id.fragment_sale_detail_recycler);
        AppDriver.waitFor(() -> AppDriver.texts(items).contains("Olive oil"));
        assertTrue(AppDriver.texts(items).contains("Apples, 2 kg"));
    }

    /** The purchases' filter icon opens the filter; "certain" asks the server for settled purchases only, and clearing shows all again. */
    @Test
    public void filterOfThePurchases() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "My purchases");
        AppDriver.waitFor(() -> AppDriver.texts(purchases(main)).contains("F-2210"));
        View list = AppDriver.shown(main, MyPurchasesFragment.class).getView();

        AppDriver.click(list.findViewById(R.id.imageview_transaction_filter));
        View filter = AppDriver.shown(main, TransactionFilterFragment.class).getView();
        // Temporary and certain exclude each other: the later choice stands.
        AppDriver.click(filter, "Temporary");
        AppDriver.click(filter, "Certain");
        assertFalse(((CheckBox) filter.findViewById(R.id.appCompatCheckBox_transaction_filter_temporary)).isChecked());
        AppDriver.click(filter, "Filter");
        AppDriver.waitFor(() -> !AppDriver.texts(purchases(main)).contains("F-1042"));
        assertEquals(1, rows(main));
        assertTrue(AppDriver.texts(purchases(main)).contains("F-2210"));
        assertEquals(1, last().get("StatusCode").getAsInt());

        AppDriver.click(list.findViewById(R.id.imageview_transaction_filter));
        filter = AppDriver.shown(main, TransactionFilterFragment.class).getView();
        AppDriver.click(filter, "Clear");
        AppDriver.click(filter, "Back");
        AppDriver.waitFor(() -> AppDriver.texts(purchases(main)).contains("F-1042"));
        assertEquals(2, rows(main));
        assertTrue(AppDriver.texts(purchases(main)).contains("F-2210"));
        assertFalse(last().has("StatusCode"));
    }

    /** "Other" and the package choice, saved, are chosen again when the filter opens (so pressing Filter keeps them); "Other" cleared is not. */
    @Test
    public void theFilterShowsItsSavedChoicesUntilCleared() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "My purchases");
        AppDriver.waitFor(() -> AppDriver.texts(purchases(main)).contains("F-2210"));
        View list = AppDriver.shown(main, MyPurchasesFragment.class).getView();

        AppDriver.click(list.findViewById(R.id.imageview_transaction_filter));
        AppDriver.click(AppDriver.shown(main, TransactionFilterFragment.class).getView(), "Other");
        AppDriver.click(AppDriver.shown(main, TransactionFilterFragment.class).getView().findViewById(R.id.appCompatCheckBox_transaction_filter_buy_package));
        AppDriver.click(AppDriver.shown(main, TransactionFilterFragment.class).getView(), "Filter");
        AppDriver.idle();

        AppDriver.click(list.findViewById(R.id.imageview_transaction_filter));
        View filter = AppDriver.shown(main, TransactionFilterFragment.class).getView();
        assertTrue(((CheckBox) filter.findViewById(R.id.appCompatCheckBox_transaction_filter_other)).isChecked());
        assertTrue(((CheckBox) filter.findViewById(R.id.appCompatCheckBox_transaction_filter_buy_package)).isChecked());
        AppDriver.click(filter, "Clear");
        AppDriver.click(filter, "Back");
        AppDriver.idle();

        AppDriver.click(list.findViewById(R.id.imageview_transaction_filter));
        filter = AppDriver.shown(main, TransactionFilterFragment.class).getView();
        assertFalse(((CheckBox) filter.findViewById(R.id.appCompatCheckBox_transaction_filter_other)).isChecked());
    }

    /** A guest who stays on the purchases is asked to log in by the chart. */
    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        FragmentActivity main = ClubRun.start(false);
        ClubRun.tapMenu(main, "My purchases");
        View list = AppDriver.shown(main, MyPurchasesFragment.class).getView();
        String guest = main.getString(R.string.you_are_guest);
        AppDriver.dialogWith(guest);
        ShadowDialog.getLatestDialog().onBackPressed();

        AppDriver.click(list.findViewById(R.id.imageview_transaction_chart));
        AppDriver.dialogWith(guest);
    }

    private static int rows(FragmentActivity main) {
        return ((RecyclerView) purchases(main)).getAdapter().getItemCount();
    }

    private static JsonObject last() {
        List<JsonObject> posts = ClubServer.getReceived("PointManagement/GetTransactionHistory");
        return posts.get(posts.size() - 1);
    }

    private static View purchases(FragmentActivity main) {
        return AppDriver.shown(main, MyPurchasesFragment.class).getView().findViewById(R.id.recyclerview_transaction);
    }
}
