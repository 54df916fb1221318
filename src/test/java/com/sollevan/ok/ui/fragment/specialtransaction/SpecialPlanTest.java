package com.sollevan.ok.ui.fragment.specialtransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.discountPlus.DiscountPlusFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.detail.SpecialTransactionDetailFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails.DiscountPlusDetailsFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanFragment;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 30: the club menu's special plans (its web link "-" means none), one plan's special points and plans. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPlanTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void specialPlansAndTheirTransactions() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Special plans");
        DiscountPlusFragment plans = AppDriver.shown(main, DiscountPlusFragment.class);
        View list = plans.getView().findViewById(R.id.recyclerview_transaction);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Readers' bonus at City Books"));
        assertTrue(AppDriver.texts(list).contains("Double points at Green Grocers"));

        AppDriver.click(list, "Double points at Green Grocers");
        AppDriver.shown(main, DiscountPlusDetailsFragment.class);
        SpecialTransactionDetailFragment detail = AppDriver.shown(main, SpecialTransactionDetailFragment.class);
        View points = detail.getView().findViewById(R.id.recyclerview_special_points_detail_list);
        AppDriver.waitFor(() -> AppDriver.texts(points).contains("Special points spent"));
        assertTrue(AppDriver.texts(points).contains("Special points earned"));
        SpecialPointPlanFragment plan = AppDriver.shown(main, SpecialPointPlanFragment.class);
        View planList = plan.getView().findViewById(R.id.recyclerView_fr_point_plan);
        AppDriver.waitFor(() -> AppDriver.texts(planList).contains("Readers' bonus at City Books"));
        assertTrue(AppDriver.texts(planList).contains("Double points at Green Grocers"));
    }

    /** One plan's special-plan tab asks for that plan's account. */
    @Test
    public void thePlanTabAsksForItsAccount() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Special plans");
        View list = AppDriver.shown(main, DiscountPlusFragment.class).getView().findViewById(R.id.recyclerview_transaction);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Double points at Green Grocers"));
        int loads = posts();

        AppDriver.click(list, "Double points at Green Grocers");
        AppDriver.shown(main, SpecialPointPlanFragment.class);
        AppDriver.waitFor(() -> posts() > loads + 1);
        List<JsonObject> sent = ClubServer.getReceived("PointManagement/GetSpecialPointContact");
        JsonObject plan = sent.get(sent.size() - 1);
        assertTrue(plan.get("BySpecialPointPlan").getAsBoolean());
        assertEquals("acc-1", plan.get("AccountId").getAsString());
    }

    /** The filter opens over the main tabs; applying or clearing it reloads the plans (their request carries no filter). */
    @Test
    public void filterOfTheSpecialPlans() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Special plans");
        View plans = AppDriver.shown(main, DiscountPlusFragment.class).getView();
        RecyclerView list = plans.findViewById(R.id.recyclerview_transaction);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Double points at Green Grocers"));
        ImageView icon = plans.findViewById(R.id.imageview_transaction_filter);

        // Applied with nothing chosen, it is no filter: no notice, the plain icon.
        int loads = posts();
        int toasts = ShadowToast.shownToastCount();
        AppDriver.click(icon);
        AppDriver.click(AppDriver.shown(main, TransactionFilterFragment.class).getView(), "Filter");
        AppDriver.waitFor(() -> posts() > loads);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(R.drawable.vector_icon_filter, shadowOf(icon.getDrawable()).getCreatedFromResId());

        int unfiltered = posts();
        AppDriver.click(icon);
        View filter = AppDriver.shown(main, TransactionFilterFragment.class).getView();
        AppDriver.click(filter, "Buy");
        AppDriver.click(filter, "Filter");
        assertEquals("Filter has applied", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> posts() > unfiltered && list.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.texts(list).contains("Readers' bonus at City Books"));
        assertEquals(R.drawable.vector_icon_filter_full, shadowOf(icon.getDrawable()).getCreatedFromResId());

        int filtered = posts();
        AppDriver.click(icon);
        filter = AppDriver.shown(main, TransactionFilterFragment.class).getView();
        assertTrue(((CheckBox) filter.findViewById(R.id.appCompatCheckBox_transaction_filter_buy)).isChecked());
        AppDriver.click(filter, "Clear");
        AppDriver.click(filter, "Back");
        AppDriver.waitFor(() -> posts() > filtered);
        assertEquals(R.drawable.vector_icon_filter, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** A guest who stays on the special plans is asked to log in by the chart. */
    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        FragmentActivity main = ClubRun.start(false);
        ClubRun.tapMenu(main, "Special plans");
        View plans = AppDriver.shown(main, DiscountPlusFragment.class).getView();
        String guest = main.getString(R.string.you_are_guest);
        AppDriver.dialogWith(guest);
        ShadowDialog.getLatestDialog().onBackPressed();

        AppDriver.click(plans.findViewById(R.id.imageview_transaction_chart));
        AppDriver.dialogWith(guest);
    }

    private static int posts() {
        return ClubServer.getReceived("PointManagement/GetSpecialPointContact").size();
    }
}
