/*
 * Tests the comment screens for news items and for a partner. The news test opens tab 3 and a news
 * item's comment list. There it submits an empty comment, which is refused, then a written one,
 * and reopens the list to find it added. A second test checks that a news item without comments
 * shows the no-result text. The partner test starts through ClubRun, votes on a partner's subjects
 * and comments, checks both request bodies, and then confirms a news item's own comment list is
 * unchanged.
 */
package com.sollevan.ok.ui.fragment.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.ui.fragment.comment.submit.SubmitCommentFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.news.list.NewsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /** A news item's comments: the list, an empty comment refused, a written one sent to the server. */
    @Test
    public void newsCommentsListAndSubmit() throws Exception {
        MainScreen main = MainScreen.open();
        // Tab 3 holds the news list.
        main.openTab(3);
        // Waits until the news fragment exists and its list has both items, so that row 0 can be
        // tapped.
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsListFragment.class) != null
                && ((RecyclerView) AppDriver.fragment(main.activity, NewsListFragment.class).getView().findViewById(R.id.recyclerview_news_list)).getAdapter().getItemCount() == 2));
        main.tap(AppDriver.fragment(main.activity, NewsListFragment.class).getView().findViewById(R.id.recyclerview_news_list), 0);
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsDetailsFragment.class) != null));
        AppDriver.click(AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView().findViewById(R.id.imageView_newsDetails_comment));
        // A one-element array lets the lambda store the list it finds, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppDriver.waitFor(() -> {
            CommentFragment f = AppDriver.fragment(main.activity, CommentFragment.class);
            list[0] = f == null ? null : f.getView().findViewById(R.id.recycleview_comment);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
        }));
        AppDriver.click(AppDriver.fragment(main.activity, CommentFragment.class).getView().findViewById(R.id.imageview_record_your_comment));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, SubmitCommentFragment.class) != null));
        android.view.View submit = AppDriver.fragment(main.activity, SubmitCommentFragment.class).getView();
        // Submitting before any text is typed must be refused with the first_fill_comment dialog.
        AppDriver.click(submit.findViewById(R.id.button_reqist_comment));
        AppDriver.idle();
        // Keeps a reference to the refusal dialog, so the wait after the second submit can tell a
        // newly opened dialog apart from it.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(refused.getWindow().getDecorView()).contains(main.activity.getString(R.string.first_fill_comment)));
        // Dismissed so it does not cover the form when the written comment is submitted.
        refused.dismiss();
        ((EditText) submit.findViewById(R.id.editText_your_comment)).setText("Thanks for the news");
        AppDriver.click(submit.findViewById(R.id.button_reqist_comment));
        // The second submit counts as answered only when a dialog other than the refusal has
        // become the latest one.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != refused));
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your comment was saved and will be shown after review."));
        // The server keeps the comment: the list, opened again, shows it third.
        ShadowDialog.getLatestDialog().dismiss();
        // Two backs leave the submit screen and then the comment list, returning to the news
        // details where the comment icon is tapped again.
        main.activity.onBackPressed();
        main.activity.onBackPressed();
        AppDriver.idle();
        AppDriver.click(AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView().findViewById(R.id.imageView_newsDetails_comment));
        assertTrue(AppDriver.waitFor(() -> {
            CommentFragment f = AppDriver.fragment(main.activity, CommentFragment.class);
            RecyclerView comments = f == null ? null : f.getView().findViewById(R.id.recycleview_comment);
            // Three items means the two earlier comments plus the new one. The list is laid out so
            // texts reads its bound rows.
            return comments != null && comments.getAdapter() != null && comments.getAdapter().getItemCount() == 3
                    && AppDriver.texts(AppDriver.layout(comments)).contains("Thanks for the news");
        }));
    }

    /** A news item no one has commented on says so, instead of an empty screen. */
    @Test
    public void newsWithoutCommentsSaysNoResults() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(3);
        RecyclerView news = AppDriver.shown(main.activity, NewsListFragment.class).requireView().findViewById(R.id.recyclerview_news_list);
        // The news row is chosen by its title rather than by position, so the wait is for that
        // title to appear.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(news).contains("Double points this weekend")));
        AppDriver.click(AppDriver.row(news, "Double points this weekend"));
        AppDriver.click(AppDriver.shown(main.activity, NewsDetailsFragment.class).requireView().findViewById(R.id.imageView_newsDetails_comment));
        View comments = AppDriver.shown(main.activity, CommentFragment.class).requireView();
        // The no_result text must appear while the comment list's adapter holds zero items.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(comments).contains(main.activity.getString(R.string.no_result))));
        assertEquals(0, ((RecyclerView) comments.findViewById(R.id.recycleview_comment)).getAdapter().getItemCount());
    }

    /** A partner's comment: the user's votes on its subjects go first, then the comment, both to the server. */
    @Test
    public void partnerVotesAndComment() throws Exception {
        // ClubRun.start logs the member in and runs the app up to the main tabs.
        FragmentActivity main = ClubRun.start();
        RecyclerView partners = PartnersRun.partners(PartnersRun.branchesIn((MainTabActivity) main, "Tehran - Tehran"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(partners).contains("Saffron Cafe")));
        AppDriver.click(AppDriver.row(partners, "Saffron Cafe"));
        View details = AppDriver.shown(main, AgreementDetailsFragment.class).requireView();
        AppDriver.click(details.findViewById(R.id.view_agreement_detail_comment));
        AppDriver.click(AppDriver.shown(main, CommentFragment.class).requireView().findViewById(R.id.imageview_record_your_comment));
        View submit = AppDriver.shown(main, SubmitCommentFragment.class).requireView();
        // The vote subjects must have loaded before submitting, so that the votes sent include
        // both of them.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(submit.findViewById(R.id.recycleView_send_comment_vote)).containsAll(java.util.Arrays.asList("Service", "Price"))));
        ((EditText) submit.findViewById(R.id.editText_your_comment)).setText("Good coffee");
        AppDriver.click(submit.findViewById(R.id.button_reqist_comment));
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Your comment was saved and will be shown after review.")));
        // The first VoteTrading body carries two VoteItems, one for each subject shown; NewComment
        // carries the typed text.
        assertEquals(2, ClubServer.getReceived("SocialActivity/VoteTrading").get(0).getAsJsonArray("VoteItems").size());
        assertEquals("Good coffee", ClubServer.getReceived("SocialActivity/NewComment").get(0).get("Text").getAsString());
        // It is the partner's: a news item's comments are its own two.
        ShadowDialog.getLatestDialog().dismiss();
        // Tab 3 is the news tab, the same one the first test opens.
        MainScreen.openTab((MainTabActivity) main, 3);
        RecyclerView news = AppDriver.shown(main, NewsListFragment.class).requireView().findViewById(R.id.recyclerview_news_list);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(news).contains("New branches open in the north")));
        AppDriver.click(AppDriver.row(news, "New branches open in the north"));
        AppDriver.click(AppDriver.shown(main, NewsDetailsFragment.class).requireView().findViewById(R.id.imageView_newsDetails_comment));
        RecyclerView comments = AppDriver.shown(main, CommentFragment.class).requireView().findViewById(R.id.recycleview_comment);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(AppDriver.layout(comments)).contains("Will they be open on Fridays?")));
        // The news item still has only its own two comments, so the partner comment did not land
        // here.
        assertEquals(2, comments.getAdapter().getItemCount());
    }
}
