/*
 * Binds CommentFragment's fields and click handlers to the views of an inflated layout, and undoes
 * that binding. The constructor looks up each view by id and assigns it straight into the
 * fragment's package-private fields. It then attaches click listeners that call the fragment's
 * onClick. unbind clears those fields and listeners so the fragment holds no views after
 * onDestroyView.
 */
package com.sollevan.ok.ui.fragment.comment.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    /**
     * This reference and recordCommentView are kept only so unbind can remove the listeners set on
     * those views.
     */
    private View toolbarBackView;

    private View recordCommentView;

    public CommentFragment_ViewBinding(final CommentFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id fails here, with the quoted field name in the
        // message, instead of leaving the field null.
        target.linRateRoot = Utils.findRequiredView(source, R.id.linear_rate_root, "field 'linRateRoot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_comment_title, "field 'tvTitle'", CustomTextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.fragment_comment_score, "field 'tvScore'", CustomTextView.class);
        target.ratingBarTotal = Utils.findRequiredViewAsType(source, R.id.fragment_comment_rate, "field 'ratingBarTotal'", AppCompatRatingBar.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.fragment_comment_detail, "field 'tvDetail'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recyclerView'", RecyclerView.class);
        target.rvVote = Utils.findRequiredViewAsType(source, R.id.recycleview_vote, "field 'rvVote'", RecyclerView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_comment_no_result, "field 'noResult'", NoResultComponent.class);
        view = Utils.findRequiredView(source, R.id.imageview_comment_toolbar_back, "method 'onClick'");
        toolbarBackView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_record_your_comment, "method 'onClick'");
        recordCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommentFragment target = this.target;
        // A second unbind throws, and clearing target first is what makes that check hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linRateRoot = null;
        target.tvTitle = null;
        target.tvScore = null;
        target.ratingBarTotal = null;
        target.tvDetail = null;
        target.recyclerView = null;
        target.rvVote = null;
        target.noResult = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the fragment.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        recordCommentView.setOnClickListener(null);
        recordCommentView = null;
    }
}
