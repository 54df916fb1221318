/*
 * ButterKnife binding for SubmitCommentFragment. The constructor looks up the five views the
 * fragment uses and writes them straight into its package-visible fields. It also wires the back
 * and submit views to the fragment's single onClick. unbind reverses all of this and may be called
 * only once.
 */
package com.sollevan.ok.fragment.comment.submit;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SubmitCommentFragment_ViewBinding<T extends SubmitCommentFragment> implements Unbinder {
  protected T target;

  private View backView;

  private View submitView;

  public SubmitCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type; the
    // quoted text names the field in that error.
    target.linRateParent = Utils.findRequiredViewAsType(source, R.id.linear_rate_parent, "field 'linRateParent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_comment_title, "field 'tvTitle'", CustomTextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.editText_your_comment, "field 'etComment'", CustomEditText.class);
    target.rvVote = Utils.findRequiredViewAsType(source, R.id.recycleView_send_comment_vote, "field 'rvVote'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_dialog_record_comment, "field 'progressBar'", MaterialProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imageview_comment_toolbar_back, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClick once;
    // onClick then tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reqist_comment, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields stops it holding the old view tree after the view is
    // destroyed.
    target.linRateParent = null;
    target.tvTitle = null;
    target.etComment = null;
    target.rvVote = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
