package com.sollevan.ok.ui.fragment.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.spinningwheel.SpinningWheelView;
import com.sollevan.ok.ui.fragment.chance.chanceFragment.ChanceFragment;
import com.sollevan.ok.ui.fragment.chance.lotteryDetail.LotteryChanceDetailFragment;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.lottery.lotteryBuy.LotteryBuyFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryChanceCodes.LotteryChanceCodeFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryDetail.CurrentLotteryDetailFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryDetail.LotteryDetailFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryMain.LotteryMainFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/** Job 29: the club menu's lottery draws, taking part with points, and the draws taken part in. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @After
    public void stop() {
        ClubRun.stop();
    }

    @Test
    public void takePartInADraw() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Lottery draws");
        ClubRun.shown(main, LotteryMainFragment.class);
        View draws = ClubRun.shown(main, LotteryBuyFragment.class).getView().findViewById(R.id.recyclerView_fr_package_service);
        ClubRun.waitUntil(() -> ClubRun.texts(draws).contains("Car draw"));
        ClubRun.inRow(draws, "Car draw", R.id.row_lottery_history_bonus_info_image_view).performClick();
        CurrentLotteryDetailFragment about = ClubRun.shown(main, CurrentLotteryDetailFragment.class);
        assertTrue(ClubRun.texts(about.getView()).contains("One code for every 900 points"));
        about.popBackStack();
        ClubRun.idle();

        View list = ClubRun.shown(main, LotteryBuyFragment.class).getView().findViewById(R.id.recyclerView_fr_package_service);
        ClubRun.waitUntil(() -> ClubRun.texts(list).contains("Car draw"));
        List<String> texts = ClubRun.texts(list);
        assertTrue(texts.toString(), texts.contains("Autumn draw"));
        // Too few points for the car draw: its button says how many more are needed, and is off.
        View carButton = ClubRun.inRow(list, "Car draw", R.id.btn_lottery_buy_lottery);
        assertTrue(((TextView) carButton).getText().toString().contains("520"));
        assertTrue(!carButton.isEnabled());

        // Not paid: the server takes no points and the app shows why.
        participate(list);
        ClubRun.dialogWith("Not paid: no points were taken, so no code was given");

        ClubServer.setPaid(true);
        participate(list);
        ClubRun.dialogWith("Your code was registered");

        LotteryHistoryFragment history = ClubRun.shown(main, LotteryHistoryFragment.class);
        ClubRun.waitUntil(() -> ClubRun.texts(history.getView()).contains("Spring draw"));
        assertTrue(ClubRun.texts(history.getView()).contains("Summer draw"));
        ClubRun.inRow(history.getView(), "Summer draw", R.id.row_lottery_detail).performClick();
        ClubRun.idle();
        LotteryDetailFragment detail = ClubRun.shown(main, LotteryDetailFragment.class);
        detail.getView().findViewById(R.id.row_lottery_detail_show_my_code).performClick();
        LotteryChanceCodeFragment codes = ClubRun.shown(main, LotteryChanceCodeFragment.class);
        assertTrue(ClubRun.texts(codes.getView()).containsAll(java.util.Arrays.asList("LT-40117", "LT-40342")));
    }

    @Test
    public void spinTheWheelOfLuck() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Wheel of luck");
        ChanceFragment chance = ClubRun.shown(main, ChanceFragment.class);
        TextView count = chance.getView().findViewById(R.id.fragment_chance_count);
        ClubRun.waitUntil(() -> count.getText().length() > 0);
        assertEquals("You have 2 spins", count.getText().toString());
        SpinningWheelView wheel = chance.getView().findViewById(R.id.fragment_chance_chart);
        assertEquals(3, wheel.getChildCount());
        assertTrue(ClubRun.texts(wheel).contains("Free coffee"));

        chance.getView().findViewById(R.id.fragment_chance_rotate).performClick();
        LotteryChanceDetailFragment won = ClubRun.shown(main, LotteryChanceDetailFragment.class);
        assertEquals("Free coffee", ((TextView) won.getView().findViewById(R.id.fragment_lottery_chance_detail_prize)).getText().toString());
        assertEquals("You have 1 spin", count.getText().toString());
    }

    private static void participate(View list) {
        ClubRun.inRow(list, "Autumn draw", R.id.btn_lottery_buy_lottery).performClick();
        ClubRun.idle();
        ClubRun.dialogWith("Notice").findViewById(R.id.textView_dialog_button).performClick();
        ClubRun.idle();
    }
}
