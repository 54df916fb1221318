/*
 * Carries out the fragment's @BindView and @OnClick declarations: the constructor finds every
 * bound view by id, stores it in the fragment's fields and attaches click handlers. It runs when
 * the fragment calls ButterKnife.bind. Each of the six clickable views forwards its clicks to the
 * fragment's onClick through a DebouncingOnClickListener, which ignores further clicks until the
 * main thread has handled the current one. unbind undoes all of this once, clearing the fragment's
 * fields and removing the listeners.
 */
package com.sollevan.ok.ui.fragment.agreement.filter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appyvet.rangebar.RangeBar;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AgreementFilterFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind finds it null and throws.
     */
    private AgreementFilterFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners; three of them
     * (clear, back and filter) have no field in the fragment.
     */
    private View viewCityButton;
    private View viewServiceGroupButton;
    private View viewJointVentureButton;
    private View viewBack;
    private View viewClear;
    private View viewFilter;

    @UiThread
    public AgreementFilterFragment_ViewBinding(final AgreementFilterFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, and the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.customButton_fr_map_city, "field 'btnCityButton' and method 'onClick'");
        // Throws if the found view is not a CustomButton.
        target.btnCityButton = Utils.castView(view, R.id.customButton_fr_map_city, "field 'btnCityButton'", CustomButton.class);
        viewCityButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.customButton_fr_map_service_group, "field 'btnServiceGroup' and method 'onClick'");
        target.btnServiceGroup = Utils.castView(view, R.id.customButton_fr_map_service_group, "field 'btnServiceGroup'", CustomButton.class);
        viewServiceGroupButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Finds and casts in one step for views that are bound but not clickable.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.discreteSeekBar_fr_map, "field 'seekBar'", DiscreteSeekBar.class);
        view = Utils.findRequiredView(source, R.id.customButton_fr_map_jv, "field 'btnWelriTia' and method 'onClick'");
        target.btnWelriTia = Utils.castView(view, R.id.customButton_fr_map_jv, "field 'btnWelriTia'", CustomButton.class);
        viewJointVentureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRadius = Utils.findRequiredViewAsType(source, R.id.CustomTextView_fr_map_radius, "field 'tvRadius'", CustomTextView.class);
        target.tvMaxRangeBar = Utils.findRequiredViewAsType(source, R.id.max_rangBar_row_filter, "field 'tvMaxRangeBar'", CustomTextView.class);
        target.tvMinRangeBar = Utils.findRequiredViewAsType(source, R.id.min_rangBar_row_filter, "field 'tvMinRangeBar'", CustomTextView.class);
        target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangebar_row_map_filter, "field 'rangeBar'", RangeBar.class);
        target.checkBoxBestPlan = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_map_filter, "field 'checkBoxBestPlan'", AppCompatCheckBox.class);
        target.voteTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_vote_target, "field 'voteTarget'");
        target.jointVentureTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_joint_venture_target, "field 'jointVentureTarget'");
        target.groupTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_group_target, "field 'groupTarget'");
        target.cityTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_city_target, "field 'cityTarget'");
        target.sortTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_sort_target, "field 'sortTarget'");
        // Only the click handler is bound here, so the view is kept in this class alone.
        view = Utils.findRequiredView(source, R.id.customTextView_fr_map_filter_clear, "method 'onClick'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_btnFilter, "method 'onClick'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local variable and clears the field first, so the cleared state
        // is set before the fragment's fields are wiped.
        AgreementFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // A retained fragment outlives its view, so nulling these fields stops it holding on to a
        // destroyed view hierarchy.
        target.btnCityButton = null;
        target.btnServiceGroup = null;
        target.seekBar = null;
        target.btnWelriTia = null;
        target.tvRadius = null;
        target.tvMaxRangeBar = null;
        target.tvMinRangeBar = null;
        target.rangeBar = null;
        target.checkBoxBestPlan = null;
        target.voteTarget = null;
        target.jointVentureTarget = null;
        target.groupTarget = null;
        target.cityTarget = null;
        target.sortTarget = null;

        // Removing listeners drops the old views' references back to the fragment.
        viewCityButton.setOnClickListener(null);
        viewCityButton = null;
        viewServiceGroupButton.setOnClickListener(null);
        viewServiceGroupButton = null;
        viewJointVentureButton.setOnClickListener(null);
        viewJointVentureButton = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
