/*
 * Connects LoyaltyFragment's widget fields and click handler to the inflated view, and undoes that
 * connection later. The constructor looks up each id in the source view and casts the result to
 * the field's type; the quoted field name is the description passed with each lookup. The
 * my-activity button and the toolbar drawer icon each get a debouncing listener that calls the
 * fragment's onClick. unbind nulls every field, removes both listeners and drops the target, so a
 * second unbind throws.
 */
package com.sollevan.ok.ui.fragment.loyalty.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

public class LoyaltyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the binding as already cleared.
     */
    private LoyaltyFragment target;

    /**
     * Both clicked views are kept so that unbind can remove their listeners.
     */
    private View viewMyActivity;
    private View viewToolbarDrawer;

    public LoyaltyFragment_ViewBinding(final LoyaltyFragment target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.fragment_loyalty_logo, "field 'ivLogo'", ImageView.class);
        target.tvNumberOfScore = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_NumberOfScore, "field 'tvNumberOfScore'", CustomTextView.class);
        target.tvDiamondName = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_DiamondName, "field 'tvDiamondName'", CustomTextView.class);
        target.tvNumberOfDiamondToNextLevel = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_NumberOfDiamondToNextLevel, "field 'tvNumberOfDiamondToNextLevel'", CustomTextView.class);
        target.tvNumberOfDiamond = Utils.findRequiredViewAsType(source, R.id.customview_loyalty_NumberOfDiamond, "field 'tvNumberOfDiamond'", CustomTextView.class);
        target.tvFinishDiamondDate = Utils.findRequiredViewAsType(source, R.id.customView_loyalty_FinishDiamonDate, "field 'tvFinishDiamondDate'", CustomTextView.class);
        target.tvTotalVarietyOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_variety_of_visited, "field 'tvTotalVarietyOfVisited'", CustomTextView.class);
        target.tvTotalNumberOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_number_of_visited, "field 'tvTotalNumberOfVisited'", CustomTextView.class);
        target.tvTotalConsumedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_consume_point, "field 'tvTotalConsumedPoint'", CustomTextView.class);
        target.tvTotalEarnedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_total_earned_point, "field 'tvTotalEarnedPoint'", CustomTextView.class);
        // The view is looked up once as a plain View; that single lookup serves both the cast to
        // CustomButton and the listener registration.
        view = Utils.findRequiredView(source, R.id.fragment_loyalty_my_activity, "field 'btnMyActivity' and method 'onClick'");
        target.btnMyActivity = Utils.castView(view, R.id.fragment_loyalty_my_activity, "field 'btnMyActivity'", CustomButton.class);
        viewMyActivity = view;
        // The debouncing listener filters rapid repeated taps before it calls target.onClick with
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivLoyaltyDiamond = Utils.findRequiredViewAsType(source, R.id.imageView_loyalty_diamond, "field 'ivLoyaltyDiamond'", ImageView.class);
        target.tvConsumedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_consume_point, "field 'tvConsumedPoint'", CustomTextView.class);
        target.tvEarnedPoint = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_earned_point, "field 'tvEarnedPoint'", CustomTextView.class);
        target.tvVarietyOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_variety_of_visited, "field 'tvVarietyOfVisited'", CustomTextView.class);
        target.tvNumberOfVisited = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_number_of_visited, "field 'tvNumberOfVisited'", CustomTextView.class);
        target.tvPointLoyalty = Utils.findRequiredViewAsType(source, R.id.point_loyality, "field 'tvPointLoyalty'", CustomTextView.class);
        target.tvTotalPeriodicTime = Utils.findRequiredViewAsType(source, R.id.periodic_time, "field 'tvTotalPeriodicTime'", CustomTextView.class);
        target.tvBedBes = Utils.findRequiredViewAsType(source, R.id.tv_bed_bes, "field 'tvBedBes'", CustomTextView.class);
        // The drawer icon has no field, only a click binding, so only its View is stored.
        view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
        viewToolbarDrawer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoyaltyFragment target = this.target;
        // Throws if unbind is called again after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvNumberOfScore = null;
        target.tvDiamondName = null;
        target.tvNumberOfDiamondToNextLevel = null;
        target.tvNumberOfDiamond = null;
        target.tvFinishDiamondDate = null;
        target.tvTotalVarietyOfVisited = null;
        target.tvTotalNumberOfVisited = null;
        target.tvTotalConsumedPoint = null;
        target.tvTotalEarnedPoint = null;
        target.btnMyActivity = null;
        target.ivLoyaltyDiamond = null;
        target.tvConsumedPoint = null;
        target.tvEarnedPoint = null;
        target.tvVarietyOfVisited = null;
        target.tvNumberOfVisited = null;
        target.tvPointLoyalty = null;
        target.tvTotalPeriodicTime = null;
        target.tvBedBes = null;

        // Removing the listeners stops the views from calling back into the fragment after
        // unbinding.
        viewMyActivity.setOnClickListener(null);
        viewMyActivity = null;
        viewToolbarDrawer.setOnClickListener(null);
        viewToolbarDrawer = null;
    }
}
