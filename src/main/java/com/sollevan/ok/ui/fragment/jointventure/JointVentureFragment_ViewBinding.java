/*
 * Wires the fragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it and stores it in the fragment. It also
 * attaches a debouncing click listener to every id that onViewClicked handles. The four tab views
 * are both stored and clickable, while the like, comment, address, call and back views are only
 * clickable. Every clickable view is also kept in this object's own fields so unbind can detach
 * its listener; unbind clears everything and may run only once per binding.
 */
package com.sollevan.ok.ui.fragment.jointventure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.google.android.gms.maps.MapView;

public class JointVentureFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private JointVentureFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including views the
   * fragment has no field for.
   */
  private View viewEarnAll;

  private View viewEarnMy;

  private View viewTakeAll;

  private View viewTakeMy;

  private View viewToolbarBack;

  private View viewLike;

  private View viewComment;

  private View viewAddress;

  private View viewCall;

  @UiThread
  public JointVentureFragment_ViewBinding(final JointVentureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, and the quoted description goes into the message. A layout change therefore
    // fails at bind time rather than as a null later.
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_top_image, "field 'ivTopImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_desc, "field 'tvDesc'", CustomTextView.class);
    target.linearLyoutFrAgreementTag = Utils.findRequiredViewAsType(source, R.id.linearLyout_fr_agreement_tag, "field 'linearLyoutFrAgreementTag'", LinearLayout.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_like_count, "field 'tvLikeCount'", CustomTextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_comment_count, "field 'tvCommentCount'", CustomTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_phone, "field 'tvPhone'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_address, "field 'tvAddress'", CustomTextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_like, "field 'ivLike'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_comment, "field 'ivComment'", ImageView.class);
    target.rvEarn = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_earn, "field 'rvEarn'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // listener and the field refer to the same instance.
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll' and method 'onViewClicked'");
    target.tvEarnAll = Utils.castView(view, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll'", CustomTextView.class);
    viewEarnAll = view;
    // Every listener forwards to the single onViewClicked, which tells the views apart by id. The
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe' and method 'onViewClicked'");
    target.tvEarnMe = Utils.castView(view, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe'", CustomTextView.class);
    viewEarnMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvTake = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_take, "field 'rvTake'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll' and method 'onViewClicked'");
    target.tvTakeAll = Utils.castView(view, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll'", CustomTextView.class);
    viewTakeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe' and method 'onViewClicked'");
    target.tvTakeMe = Utils.castView(view, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe'", CustomTextView.class);
    viewTakeMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cardViewEarn = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_earn, "field 'cardViewEarn'", CardView.class);
    target.cardViewTake = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_take, "field 'cardViewTake'", CardView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_agreement_detail, "field 'mapView'", MapView.class);
    // From here on the views have no fragment field; only the listener is set, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_like, "method 'onViewClicked'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_comment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JointVentureFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the fragment.
    this.target = null;

    // Nulling the fields lets the old view hierarchy be collected after onDestroyView, even though
    // the fragment instance is retained across configuration changes. It is also why the fragment
    // checks mapView for null in onLowMemory.
    target.ivTopImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.linearLyoutFrAgreementTag = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivLike = null;
    target.ivComment = null;
    target.rvEarn = null;
    target.tvEarnAll = null;
    target.tvEarnMe = null;
    target.rvTake = null;
    target.tvTakeAll = null;
    target.tvTakeMe = null;
    target.cardViewEarn = null;
    target.cardViewTake = null;
    target.mapView = null;

    // Listeners are removed so the detached views no longer reach the fragment through the
    // anonymous listeners that capture it.
    viewEarnAll.setOnClickListener(null);
    viewEarnAll = null;
    viewEarnMy.setOnClickListener(null);
    viewEarnMy = null;
    viewTakeAll.setOnClickListener(null);
    viewTakeAll = null;
    viewTakeMy.setOnClickListener(null);
    viewTakeMy = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
