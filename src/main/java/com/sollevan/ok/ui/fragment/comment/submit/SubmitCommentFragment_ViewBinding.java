/*
 * Connects SubmitCommentFragment to its inflated layout. The constructor finds five required views
 * by id, casts them and stores them in the fragment's fields, then attaches click listeners to the
 * back arrow and the send button. Both listeners call the fragment's onClick, which tells them
 * apart by view id. unbind undoes all of this, once.
 */
package com.sollevan.ok.ui.fragment.comment.submit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomMaterialEditText;
import com.sollevan.ok.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SubmitCommentFragment_ViewBinding implements Unbinder {
    private SubmitCommentFragment target;

    private View viewToolbarBack;
    private View viewSendButton;

    public SubmitCommentFragment_ViewBinding(final SubmitCommentFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type.
        target.linRateParent = Utils.findRequiredViewAsType(source, R.id.linear_rate_parent, "field 'linRateParent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_comment_title, "field 'tvTitle'", CustomTextView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.editText_your_comment, "field 'etComment'", CustomMaterialEditText.class);
        target.rvVote = Utils.findRequiredViewAsType(source, R.id.recycleView_send_comment_vote, "field 'rvVote'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_dialog_record_comment, "field 'progressBar'", MaterialProgressBar.class);
        view = Utils.findRequiredView(source, R.id.imageview_comment_toolbar_back, "method 'onClick'");
        viewToolbarBack = view;
        // The debouncing listener ignores a click that follows another in quick succession, so a
        // double tap does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_reqist_comment, "method 'onClick'");
        viewSendButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitCommentFragment target = this.target;
        // A second unbind is an error; nulling target first marks the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linRateParent = null;
        target.tvTitle = null;
        target.etComment = null;
        target.rvVote = null;
        target.progressBar = null;

        // The listeners are removed so the views no longer refer back to the fragment.
        viewToolbarBack.setOnClickListener(null);
        this.viewToolbarBack = null;
        viewSendButton.setOnClickListener(null);
        this.viewSendButton = null;
    }
}
