/*
 * Wires LoyaltyActivity's fields and click handler to a source view. The constructor looks up each
 * text view, the button and the image by id. It also attaches a listener to the two clickable
 * views that forwards to target.onClick. References to those two views are kept only so unbind can
 * detach their listeners. unbind then nulls each field on the activity and fails if it is called
 * twice. If the layout lacks a required id, or holds a view of another type there, the constructor
 * throws with the field or method name from the description string.
 */
package com.sollevan.ok.activity.loyalty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

public class LoyaltyActivity_ViewBinding<T extends LoyaltyActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null is also the guard against a second unbind.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the help button.
   */
  private View viewLoyaltyHelp;

  /**
   * Kept so unbind can remove the listener set on the drawer toggle; the activity has no field for
   * this view.
   */
  private View viewToolbarDrawer;

  /**
   * target is final so the anonymous listeners can capture it. They pass the clicked view to the
   * activity's onClick, which chooses its branch by that view's id.
   */
  public LoyaltyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNumberOfScore = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_NumberOfScore, "field 'tvNumberOfScore'", CustomTextView.class);
    target.tvDiamondName = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_DiamondName, "field 'tvDiamondName'", CustomTextView.class);
    target.tvNumberOfDiamondToNextLevel = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_NumberOfDiamondToNextLevel, "field 'tvNumberOfDiamondToNextLevel'", CustomTextView.class);
    target.tvNumberOfDiamond = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_NumberOfDiamond, "field 'tvNumberOfDiamond'", CustomTextView.class);
    target.tvFinishDiamonDate = Utils.findRequiredViewAsType(source, R.id.customView_loyalty_FinishDiamonDate, "field 'tvFinishDiamonDate'", CustomTextView.class);
    target.tvTotalVarietyOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_variety_of_visited, "field 'tvTotalVarietyOfVisited'", CustomTextView.class);
    target.tvTotalNumberOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_number_of_visited, "field 'tvTotalNumberOfVisited'", CustomTextView.class);
    target.tvTotalConsumedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_consume_point, "field 'tvTotalConsumedPoint'", CustomTextView.class);
    target.tvTotalEarnedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_earned_point, "field 'tvTotalEarnedPoint'", CustomTextView.class);
    // The help button is first looked up untyped, so the one view can be cast to CustomButton for
    // the field and also receive the listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.customButton_loyalty_help, "field 'btnGoToWebSiteLoyaltyHelp' and method 'onClick'");
    target.btnGoToWebSiteLoyaltyHelp = Utils.castView(view, R.id.customButton_loyalty_help, "field 'btnGoToWebSiteLoyaltyHelp'", CustomButton.class);
    viewLoyaltyHelp = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLoyaltyDiamond = Utils.findRequiredViewAsType(source, R.id.imageView_loyalty_diamond, "field 'ivLoyaltyDiamond'", ImageView.class);
    target.tvConsumedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_consume_point, "field 'tvConsumedPoint'", CustomTextView.class);
    target.tvEarnedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_earned_point, "field 'tvEarnedPoint'", CustomTextView.class);
    target.tvVarietyOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_variety_of_visited, "field 'tvVarietyOfVisited'", CustomTextView.class);
    target.tvNumberOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_number_of_visited, "field 'tvNumberOfVisited'", CustomTextView.class);
    target.tvPointLoyality = Utils.findRequiredViewAsType(source, R.id.point_loyality, "field 'tvPointLoyality'", CustomTextView.class);
    target.tvTotalPeriodicTime = Utils.findRequiredViewAsType(source, R.id.periodic_time, "field 'tvTotalPeriodicTime'", CustomTextView.class);
    target.tvBedBes = Utils.findRequiredViewAsType(source, R.id.tv_bed_bes, "field 'tvBedBes'", CustomTextView.class);
    // The drawer toggle is bound only to the method, so no cast is made and the description names
    // only onClick.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    viewToolbarDrawer = view;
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
    // A second call throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberOfScore = null;
    target.tvDiamondName = null;
    target.tvNumberOfDiamondToNextLevel = null;
    target.tvNumberOfDiamond = null;
    target.tvFinishDiamonDate = null;
    target.tvTotalVarietyOfVisited = null;
    target.tvTotalNumberOfVisited = null;
    target.tvTotalConsumedPoint = null;
    target.tvTotalEarnedPoint = null;
    target.btnGoToWebSiteLoyaltyHelp = null;
    target.ivLoyaltyDiamond = null;
    target.tvConsumedPoint = null;
    target.tvEarnedPoint = null;
    target.tvVarietyOfVisited = null;
    target.tvNumberOfVisited = null;
    target.tvPointLoyality = null;
    target.tvTotalPeriodicTime = null;
    target.tvBedBes = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back at the activity.
    viewLoyaltyHelp.setOnClickListener(null);
    viewLoyaltyHelp = null;
    viewToolbarDrawer.setOnClickListener(null);
    viewToolbarDrawer = null;
  }
}
