/*
 * Connects NewsDetailsFragment's annotated fields and its click handler to the views under a given
 * root. The constructor looks up each field's view by id and checks its type. It also routes
 * clicks on the comment button and on the like and play containers to target.onClick through
 * debouncing listeners. unbind nulls every bound field, removes those three listeners and clears
 * target, so it can succeed only once.
 */
package com.sollevan.ok.fragment.news.details;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NewsDetailsFragment_ViewBinding<T extends NewsDetailsFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind rejects a second call.
   */
  protected T target;

  /**
   * This is the same view as target.ivComment. It is held separately so unbind can still remove
   * its listener after that field is nulled.
   */
  private View commentButton;

  private View likeButton;

  private View playButton;

  public NewsDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, if the id is missing from source or the view is
    // not of the requested type.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewflipper_news_detail, "field 'viewFlipper'", ViewFlipper.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_date, "field 'tvDate'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.customTextView_news_details_title, "field 'tvTitle'", CustomTextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_comment, "field 'comment'", CustomTextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_mainText, "field 'mainText'", CustomTextView.class);
    target.tvSummeryText = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_summeryText, "field 'tvSummeryText'", CustomTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_like, "field 'like'", CustomTextView.class);
    target.jvTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_detail_joint_venture_title, "field 'jvTitle'", CustomTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.imageview_news_toolbar_back, "field 'back'", ImageView.class);
    target.jvLogo = Utils.findRequiredViewAsType(source, R.id.imageview_news_detail_joint_venture_logo, "field 'jvLogo'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.matrialprogreesbar_news_details, "field 'progressBar'", MaterialProgressBar.class);
    // The view is fetched once as a plain View and then cast with castView, because it serves both
    // as the ivComment field and as a click source. A type mismatch fails naming field
    // 'ivComment'.
    view = Utils.findRequiredView(source, R.id.imageView_newsDetails_comment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.imageView_newsDetails_comment, "field 'ivComment'", AppCompatImageButton.class);
    commentButton = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_news_details, "field 'recyclerView'", RecyclerView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.imageView_newsDetails_like, "field 'ivLike'", ImageView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.linearLayout_news_details_tags, "field 'llTags'", LinearLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.imageView_newsDetails_play, "field 'ivPlay'", ImageView.class);
    // Like and play clicks are bound to the LinearLayout containers, not to ivLike and ivPlay. The
    // fragment's onClick therefore receives the container ids.
    view = Utils.findRequiredView(source, R.id.linearLyout_newsDetails_like, "method 'onClick'");
    likeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLyout_newsDetails_play, "method 'onClick'");
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target was cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment no longer references the destroyed views. Its null-guarded setters
    // then skip work instead of touching stale views.
    target.viewFlipper = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.comment = null;
    target.mainText = null;
    target.tvSummeryText = null;
    target.like = null;
    target.jvTitle = null;
    target.back = null;
    target.jvLogo = null;
    target.progressBar = null;
    target.ivComment = null;
    target.recyclerView = null;
    target.ivLike = null;
    target.llTags = null;
    target.ivPlay = null;

    // Listeners are removed from the views themselves because each one captures target, which
    // would otherwise stay reachable through the views.
    commentButton.setOnClickListener(null);
    commentButton = null;
    likeButton.setOnClickListener(null);
    likeButton = null;
    playButton.setOnClickListener(null);
    playButton = null;

    this.target = null;
  }
}
