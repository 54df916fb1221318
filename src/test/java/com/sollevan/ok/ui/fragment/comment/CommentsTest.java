package com.sollevan.ok.ui.fragment.comment;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.ui.fragment.comment.submit.SubmitCommentFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.news.list.NewsListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** A news item's comments: the list, an empty comment refused, a written one sent to the server. */
    @Test
    public void newsCommentsListAndSubmit() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(3);
        assertTrue(main.waitFor(() -> main.fragment(NewsListFragment.class) != null
                && ((RecyclerView) main.fragment(NewsListFragment.class).getView().findViewById(R.id.recyclerview_news_list)).getAdapter().getItemCount() == 2));
        main.tap(main.fragment(NewsListFragment.class).getView().findViewById(R.id.recyclerview_news_list), 0);
        assertTrue(main.waitFor(() -> main.fragment(NewsDetailsFragment.class) != null));
        main.fragment(NewsDetailsFragment.class).getView().findViewById(R.id.imageView_newsDetails_comment).performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(main.waitFor(() -> {
            CommentFragment f = main.fragment(CommentFragment.class);
            list[0] = f == null ? null : f.getView().findViewById(R.id.recycleview_comment);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
        }));
        main.fragment(CommentFragment.class).getView().findViewById(R.id.imageview_record_your_comment).performClick();
        assertTrue(main.waitFor(() -> main.fragment(SubmitCommentFragment.class) != null));
        android.view.View submit = main.fragment(SubmitCommentFragment.class).getView();
        submit.findViewById(R.id.button_reqist_comment).performClick();
        main.idle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(MainScreen.texts(refused.getWindow().getDecorView()).contains(main.activity.getString(R.string.first_fill_comment)));
        refused.dismiss();
        ((EditText) submit.findViewById(R.id.editText_your_comment)).setText("Thanks for the news");
        submit.findViewById(R.id.button_reqist_comment).performClick();
        assertTrue(main.waitFor(() -> ShadowDialog.getLatestDialog() != refused));
        assertTrue(MainScreen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your comment was saved and will be shown after review."));
        // The server keeps the comment: the list, opened again, shows it third.
        ShadowDialog.getLatestDialog().dismiss();
        main.activity.getSupportFragmentManager().popBackStackImmediate();
        main.activity.getSupportFragmentManager().popBackStackImmediate();
        main.fragment(NewsDetailsFragment.class).getView().findViewById(R.id.imageView_newsDetails_comment).performClick();
        assertTrue(main.waitFor(() -> {
            CommentFragment f = main.fragment(CommentFragment.class);
            RecyclerView comments = f == null ? null : f.getView().findViewById(R.id.recycleview_comment);
            return comments != null && comments.getAdapter() != null && comments.getAdapter().getItemCount() == 3
                    && MainScreen.texts(MainScreen.layout(comments)).contains("Thanks for the news");
        }));
    }
}
