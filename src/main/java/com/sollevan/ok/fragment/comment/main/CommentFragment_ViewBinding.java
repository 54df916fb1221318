/*
 * Connects a CommentFragment to its layout: it stores seven views in the fragment's fields and
 * connects the back and record images to onClick. unbind clears the fields, removes both listeners
 * and marks the binding as used, so a second unbind throws.
 */
package com.sollevan.ok.fragment.comment.main;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
    protected T target;

    private View backView;
    private View recordView;

    public CommentFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // linRateRoot is stored as a plain View, so no type check is done. The other lookups fail
        // if the view has a different class.
        target.linRateRoot = Utils.findRequiredView(source, R.id.linear_rate_root, "field 'linRateRoot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_comment_title, "field 'tvTitle'", CustomTextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.textview_comment_score, "field 'tvScore'", CustomTextView.class);
        target.ratingbarTotal = Utils.findRequiredViewAsType(source, R.id.appcompatratingbar_comment, "field 'ratingbarTotal'", AppCompatRatingBar.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.textview_comment_detail, "field 'tvDetail'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recyclerView'", RecyclerView.class);
        target.rvVote = Utils.findRequiredViewAsType(source, R.id.recycleview_vote, "field 'rvVote'", RecyclerView.class);
        // The back and record images are never stored in the fragment. The description string only
        // names the missing binding in the exception thrown when the id is absent.
        View view = Utils.findRequiredView(source, R.id.imageview_comment_toolbar_back, "method 'onClick'");
        // backView and recordView keep the click targets, because the fragment has no fields from
        // which unbind could reach them.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local variable is reused for the second click target, after its first value has been
        // saved in backView.
        view = Utils.findRequiredView(source, R.id.imageview_record_your_comment, "method 'onClick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end, so this check stops a second unbind before any field
        // access.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linRateRoot = null;
        target.tvTitle = null;
        target.tvScore = null;
        target.ratingbarTotal = null;
        target.tvDetail = null;
        target.recyclerView = null;
        target.rvVote = null;
        // Removing the listeners stops the views from holding a reference to the fragment after
        // its view is destroyed.
        backView.setOnClickListener(null);
        backView = null;
        recordView.setOnClickListener(null);
        recordView = null;

        this.target = null;
    }
}
