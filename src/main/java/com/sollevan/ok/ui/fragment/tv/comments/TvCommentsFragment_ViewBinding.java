/*
 * Connects a TvCommentsFragment to its inflated layout. The constructor looks up each annotated
 * view by id, stores it in the fragment's fields and wires the send button to the fragment's
 * onClick. unbind reverses this and may run only once per binding.
 */
package com.sollevan.ok.ui.fragment.tv.comments;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TvCommentsFragment_ViewBinding implements Unbinder {
    private TvCommentsFragment target;

    private View sendCommentView;

    public TvCommentsFragment_ViewBinding(final TvCommentsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tv_comments_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_tv_comments_no_result, "field 'noResult'", NoResultComponent.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.fragment_tv_comments_comment, "field 'etComment'", MaterialEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_tv_comments_recycler_view, "field 'recyclerView'", PagingRecyclerView.class);
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.fragment_tv_comments_user_image, "field 'ivUserImage'", ImageView.class);
        // The button is not a fragment field, so it is kept here for unbind to detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.fragment_tv_comments_send_comment, "method 'onClick'");
        sendCommentView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TvCommentsFragment target = this.target;
        // target is cleared on the first call, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.noResult = null;
        target.etComment = null;
        target.recyclerView = null;
        target.ivUserImage = null;

        sendCommentView.setOnClickListener(null);
        sendCommentView = null;
    }
}
