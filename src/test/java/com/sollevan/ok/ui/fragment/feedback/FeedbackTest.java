package com.sollevan.ok.ui.fragment.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.feedback.main.FeedBackFragment;
import com.sollevan.ok.ui.fragment.feedback.message.MessageFeedbackFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

/**
 * The club screen asks a member with a purchase awaiting feedback for it: points ticked, a rating, a
 * message, and what the server received; once saved, the member is not asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public final TestRule server = AppDriver.server(PartnersRun::logIn);

    @Test
    public void rateTheLastPurchase() throws Exception {
        // The member logged in by one-time code has a purchase awaiting feedback: the club tab asks for it
        PartnersRun run = new PartnersRun();
        run.app.start();
        MainTabActivity main = (MainTabActivity) run.app.runUntil(MainTabActivity.class, 30000);
        FeedBackFragment feedback = AppDriver.shown(main, FeedBackFragment.class);
        String texts = AppDriver.texts(feedback.getView()).toString();
        assertTrue(texts, texts.contains("Central branch") && texts.contains("F-88231") && texts.contains("Excellent"));

        GoodPointFeedbackFragment good = AppDriver.fragment(main, GoodPointFeedbackFragment.class);
        RecyclerView goodRows = (RecyclerView) good.getView();
        AppDriver.layout(goodRows);
        assertEquals(2, goodRows.getChildCount());
        AppDriver.click(goodRows.getChildAt(0).findViewById(R.id.view_feedback_attitude));

        // No star is no rating: the bar keeps one star, a bad rating with its caption and page
        RatingBar rating = feedback.getView().findViewById(R.id.rating_feedback);
        rating.setRating(0);
        AppDriver.idle();
        assertEquals(1f, rating.getRating(), 0f);
        assertEquals("Very bad", ((TextView) feedback.getView().findViewById(R.id.tv_title_feedback_type)).getText().toString());
        assertEquals(0, ((ViewPager) feedback.getView().findViewById(R.id.feedback_view_pager)).getCurrentItem());
        rating.setRating(4);
        AppDriver.idle();

        AppDriver.click(feedback.getView().findViewById(R.id.btn_feedback_message));
        MessageFeedbackFragment message = AppDriver.fragment(main, MessageFeedbackFragment.class);
        ((EditText) message.getView().findViewById(R.id.et_feedback_message)).setText("Quick and friendly");
        AppDriver.click(message.getView().findViewById(R.id.btn_feedback_message_save));

        AppDriver.click(feedback.getView().findViewById(R.id.btn_feedback_message_save));
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Survey/SaveFeedBack").size() == 1));
        JsonObject sent = ClubServer.getReceived("Survey/SaveFeedBack").get(0);
        assertEquals(4, sent.get("Rate").getAsInt());
        assertEquals("Quick and friendly", sent.get("Message").getAsString());
        assertEquals("pth-4410", sent.get("PointtransactionheaderId").getAsString());
        assertEquals("fb-1", sent.getAsJsonArray("FeedbackList").get(0).getAsJsonObject().get("FeedbackID").getAsString());
        assertEquals(1, sent.getAsJsonArray("FeedbackList").size());

        // Thanked, the member is back on the club tab; opening the app again, the club tab asks no more
        AppDriver.click(AppDriver.dialogWith("Thank you for your feedback"), "OK");
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main, FeedBackFragment.class) == null));
        // Turning the phone then rebuilds the main screen without a crash: the closed screen's point tabs, kept by the activity, are rebuilt too
        main.recreate();
        AppDriver.idle();
        int checks = ClubServer.getReceived("Survey/CheckFeedBack").size();
        run.app.start();
        MainTabActivity again = (MainTabActivity) run.app.runUntil(MainTabActivity.class, 30000);
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Survey/CheckFeedBack").size() > checks));
        AppDriver.idle(500);
        assertNull(AppDriver.fragment(again, FeedBackFragment.class));
    }
}
