package com.sollevan.ok.ui.fragment.specialtransaction;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.discountPlus.DiscountPlusFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.detail.SpecialTransactionDetailFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails.DiscountPlusDetailsFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the club menu's special plans (its web link "-" means none), one plan's special points and plans. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPlanTest {

    @After
    public void stop() {
        ClubRun.stop();
    }

    @Test
    public void specialPlansAndTheirTransactions() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Special plans");
        DiscountPlusFragment plans = ClubRun.shown(main, DiscountPlusFragment.class);
        View list = plans.getView().findViewById(R.id.recyclerview_transaction);
        ClubRun.waitUntil(() -> ClubRun.texts(list).contains("Readers' bonus at City Books"));
        assertTrue(ClubRun.texts(list).contains("Double points at Green Grocers"));

        ClubRun.click(list, "Double points at Green Grocers");
        ClubRun.shown(main, DiscountPlusDetailsFragment.class);
        SpecialTransactionDetailFragment detail = ClubRun.shown(main, SpecialTransactionDetailFragment.class);
        View points = detail.getView().findViewById(R.id.recyclerview_special_points_detail_list);
        ClubRun.waitUntil(() -> ClubRun.texts(points).contains("Special points spent"));
        assertTrue(ClubRun.texts(points).contains("Special points earned"));
        SpecialPointPlanFragment plan = ClubRun.shown(main, SpecialPointPlanFragment.class);
        View planList = plan.getView().findViewById(R.id.recyclerView_fr_point_plan);
        ClubRun.waitUntil(() -> ClubRun.texts(planList).contains("Readers' bonus at City Books"));
        assertTrue(ClubRun.texts(planList).contains("Double points at Green Grocers"));
    }
}
