package com.sollevan.ok.ui.fragment.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.spinningwheel.SpinningWheelView;
import com.sollevan.ok.start.AppDriver;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/** Job 29: the club menu's lottery draws, taking part with points, and the draws taken part in. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void takePartInADraw() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Lottery draws");
        AppDriver.shown(main, LotteryMainFragment.class);
        View draws = AppDriver.shown(main, LotteryBuyFragment.class).getView().findViewById(R.id.recyclerView_fr_package_service);
        AppDriver.waitFor(() -> AppDriver.texts(draws).contains("Car draw"));
        AppDriver.click(AppDriver.row((RecyclerView) draws, "Car draw").findViewById(R.id.row_lottery_history_bonus_info_image_view));
        CurrentLotteryDetailFragment about = AppDriver.shown(main, CurrentLotteryDetailFragment.class);
        assertTrue(AppDriver.texts(about.getView()).contains("One code for every 900 points"));
        about.popBackStack();
        AppDriver.idle();

        View list = AppDriver.shown(main, LotteryBuyFragment.class).getView().findViewById(R.id.recyclerView_fr_package_service);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Car draw"));
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("Autumn draw"));
        // Too few points for the car draw: its button says how many more are needed, and is off.
        View carButton = AppDriver.inRow(list, "Car draw", R.id.btn_lottery_buy_lottery);
        assertTrue(((TextView) carButton).getText().toString().contains("520"));
        assertTrue(!carButton.isEnabled());

        // Not paid: the server takes no points and the app shows why.
        participate(list);
        AppDriver.dialogWith("Not paid: no points were taken, so no code was given");

        ClubServer.setPaid(true);
        participate(list);
        AppDriver.dialogWith("Your code was registered");

        AppDriver.click(AppDriver.shown(main, LotteryMainFragment.class).getView(), main.getString(R.string.lottery_history));
        LotteryHistoryFragment history = AppDriver.shown(main, LotteryHistoryFragment.class);
        AppDriver.waitFor(() -> AppDriver.texts(history.getView()).contains("Spring draw"));
        assertTrue(AppDriver.texts(history.getView()).contains("Summer draw"));
        AppDriver.click(AppDriver.row(history.getView().findViewById(R.id.recyclerView_fr_buy_package), "Summer draw").findViewById(R.id.row_lottery_detail));
        AppDriver.idle();
        LotteryDetailFragment detail = AppDriver.shown(main, LotteryDetailFragment.class);
        AppDriver.click(detail.getView().findViewById(R.id.row_lottery_detail_show_my_code));
        LotteryChanceCodeFragment codes = AppDriver.shown(main, LotteryChanceCodeFragment.class);
        assertTrue(AppDriver.texts(codes.getView()).containsAll(java.util.Arrays.asList("LT-40117", "LT-40342")));

        // Turning the phone while the codes show keeps them on the screen.
        main.recreate();
        AppDriver.idle();
        assertTrue(AppDriver.texts(AppDriver.shown(turned(main), LotteryChanceCodeFragment.class).getView()).containsAll(java.util.Arrays.asList("LT-40117", "LT-40342")));
    }

    /** Turning the phone while a draw's details show keeps them on the screen. */
    @Test
    public void drawDetailsOutliveARotation() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Lottery draws");
        View draws = AppDriver.shown(main, LotteryBuyFragment.class).getView().findViewById(R.id.recyclerView_fr_package_service);
        AppDriver.waitFor(() -> AppDriver.texts(draws).contains("Car draw"));
        AppDriver.click(AppDriver.row((RecyclerView) draws, "Car draw").findViewById(R.id.row_lottery_history_bonus_info_image_view));
        AppDriver.shown(main, CurrentLotteryDetailFragment.class);
        main.recreate();
        AppDriver.idle();
        assertTrue(AppDriver.texts(AppDriver.shown(turned(main), CurrentLotteryDetailFragment.class).getView()).contains("One code for every 900 points"));
    }

    @Test
    public void spinTheWheelOfLuck() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Wheel of luck");
        ChanceFragment chance = AppDriver.shown(main, ChanceFragment.class);
        TextView count = chance.getView().findViewById(R.id.fragment_chance_count);
        AppDriver.waitFor(() -> count.getText().length() > 0);
        assertEquals("You have 2 spins", count.getText().toString());
        SpinningWheelView wheel = chance.getView().findViewById(R.id.fragment_chance_chart);
        assertEquals(3, wheel.getChildCount());
        assertTrue(AppDriver.texts(wheel).contains("Free coffee"));

        AppDriver.click(chance.getView().findViewById(R.id.fragment_chance_rotate));
        LotteryChanceDetailFragment won = AppDriver.shown(main, LotteryChanceDetailFragment.class);
        assertEquals("Free coffee", ((TextView) won.getView().findViewById(R.id.fragment_lottery_chance_detail_prize)).getText().toString());
        assertEquals("You have 1 spin", count.getText().toString());
    }

    /** The main screen that replaced {@code main} after {@code main.recreate()}. */
    private static Activity turned(FragmentActivity main) {
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == main.getClass()).findFirst().get();
    }

    private static void participate(View list) {
        AppDriver.click(AppDriver.row((RecyclerView) list, "Autumn draw").findViewById(R.id.btn_lottery_buy_lottery));
        AppDriver.idle();
        AppDriver.click(AppDriver.dialogWith("Take part in Autumn draw?").findViewById(R.id.textView_dialog_button));
        AppDriver.idle();
    }
}
