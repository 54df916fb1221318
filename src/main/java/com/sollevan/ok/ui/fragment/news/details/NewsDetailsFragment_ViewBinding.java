/*
 * Connects the news-details layout to the fragment's @BindView fields and routes three clicks to
 * its onClick. The constructor looks up each required view by id and type, failing if one is
 * missing. It keeps the comment, like and play views so that unbind can detach their listeners
 * later. unbind nulls every field it set on the fragment and drops this object's reference to it,
 * so the same instance can be unbound only once.
 */
package com.sollevan.ok.ui.fragment.news.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ss.com.bannerslider.Slider;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private NewsDetailsFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewLike;

  private View viewComment;

  private View viewPlay;

  @UiThread
  public NewsDetailsFragment_ViewBinding(final NewsDetailsFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each of the three click targets.
    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewflipper_news_detail, "field 'viewFlipper'", ViewFlipper.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.fragment_news_details_slider, "field 'slider'", Slider.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_date, "field 'tvDate'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.customTextView_news_details_title, "field 'tvTitle'", CustomTextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_comment, "field 'comment'", CustomTextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_mainText, "field 'mainText'", CustomTextView.class);
    target.tvSummeryText = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_summeryText, "field 'tvSummeryText'", CustomTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.CustomTextView_newsDetails_like, "field 'like'", CustomTextView.class);
    target.jvTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_detail_joint_venture_title, "field 'jvTitle'", CustomTextView.class);
    target.jvLogo = Utils.findRequiredViewAsType(source, R.id.imageview_news_detail_joint_venture_logo, "field 'jvLogo'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.matrialprogreesbar_news_details, "field 'progressBar'", MaterialProgressBar.class);
    // The comment button is both a field and a click source, so it is looked up as a View first
    // and then cast to AppCompatImageButton.
    view = Utils.findRequiredView(source, R.id.imageView_newsDetails_comment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.imageView_newsDetails_comment, "field 'ivComment'", AppCompatImageButton.class);
    viewComment = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the fragment's onClick.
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
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageView_news_details_newsImage, "field 'imageNews'", ImageView.class);
    // The like and play layouts have no field on the fragment; they are looked up only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.linearLyout_newsDetails_like, "method 'onClick'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLyout_newsDetails_play, "method 'onClick'");
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, and the local copy is used for the
    // remaining assignments.
    this.target = null;

    target.viewFlipper = null;
    target.slider = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.comment = null;
    target.mainText = null;
    target.tvSummeryText = null;
    target.like = null;
    target.jvTitle = null;
    target.jvLogo = null;
    target.progressBar = null;
    target.ivComment = null;
    target.recyclerView = null;
    target.ivLike = null;
    target.llTags = null;
    target.ivPlay = null;
    target.imageNews = null;

    // Removing the listeners ensures the views no longer call back into the fragment after
    // unbinding.
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
  }
}
