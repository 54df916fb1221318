/*
 * Checks the loyalty screen against the answers of the server that the rule controls. A logged-in
 * run reads the member's level, point totals and pending-points line, then opens the activity view
 * and inspects its pager and second page. A guest run checks that the menu item is refused. Each
 * test starts its own activity through ClubRun and reads the screens only through AppDriver's
 * lookups and waits.
 */
package com.sollevan.ok.ui.fragment.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.answer.RequestCategories;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoFragment;
import com.sollevan.ok.ui.fragment.loyalty.main.LoyaltyFragment;
import com.sollevan.ok.ui.fragment.loyalty.myActionsHistoryList.MyActionsHistoryListFragment;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the club menu's Loyalty item, the user's level and points, then their activity by status. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    /**
     * AppDriver.server() gives a rule wrapped around every test, so the data the screens load
     * comes from the server it controls.
     */
    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void loyaltyScoreAndHistory() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubRun.tapMenu(main, "Loyalty");
        LoyaltyFragment loyalty = AppDriver.shown(main, LoyaltyFragment.class);
        TextView earned = loyalty.getView().findViewById(R.id.textview_loyalty_earned_point);
        // The fields fill only once the server's answer has been handled. Waiting for the
        // earned-points text to be non-empty keeps every later read from seeing empty fields.
        AppDriver.waitFor(() -> earned.getText().length() > 0);
        // The member's level, named from the tier code sent.
        assertEquals("Silver", ((TextView) loyalty.getView().findViewById(R.id.customview_loyalty_DiamondName)).getText().toString());
        // All visible texts are gathered once, and each total is searched for in that list in the
        // form CurrencyFormatter gives it. The whole list is the failure message, so a wrong
        // format shows what was actually on screen.
        List<String> texts = AppDriver.texts(loyalty.getView());
        assertTrue(texts.toString(), texts.contains(CurrencyFormatter.getCurrencyFormat(500)));
        assertTrue(texts.toString(), texts.contains(CurrencyFormatter.getCurrencyFormat(1450)));
        // Pending points: 30 given minus 50 taken shows as "(20)".
        assertTrue(texts.toString(), ((TextView) loyalty.getView().findViewById(R.id.tv_bed_bes)).getText().toString().endsWith("(" + CurrencyFormatter.getCurrencyFormat(20) + ")"));

        // Tapping the activity item opens ScoreInfoFragment in the same activity, and the pager
        // inside it holds one page per sum kept.
        AppDriver.click(loyalty.getView().findViewById(R.id.fragment_loyalty_my_activity));
        ScoreInfoFragment info = AppDriver.shown(main, ScoreInfoFragment.class);
        // The dashboard sends three sums; the one of status 2 is left out.
        ViewPager pages = info.getView().findViewById(R.id.dialog_transaction_info_viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        // Shown in the reverse of the order sent: the final sum first, then the temporary one.
        assertEquals(RequestCategories.ScoreKind.SCORE_FINAL.getTitle(), pages.getAdapter().getPageTitle(0));
        assertEquals(RequestCategories.ScoreKind.SCORE_TEMPORARY.getTitle(), pages.getAdapter().getPageTitle(1));
        // Waiting until a history page is shown means the pager's child fragments exist before
        // index 1 is read below. That index relies on child fragments being held in page order.
        AppDriver.shown(main, MyActionsHistoryListFragment.class);
        // The second page, the temporary sum's (the pager shows the first).
        MyActionsHistoryListFragment page = (MyActionsHistoryListFragment) info.getChildFragmentManager().getFragments().get(1);
        // The temporary sum's page must show the count its own data gives, not the count of the
        // first page's data.
        assertEquals("11", ((TextView) page.getView().findViewById(R.id.customTextView_fr_transaction_factorNumbers)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        // ClubRun.start(false) starts the club screen with no logged-in user.
        FragmentActivity main = ClubRun.start(false);
        ClubRun.tapMenu(main, "Loyalty");
        // The guest message must show in a dialog. The empty fragment frame proves the loyalty
        // screen was never placed.
        AppDriver.dialogWith(main.getString(R.string.you_are_guest));
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.fragment_frame));
    }
}
