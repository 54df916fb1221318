/*
 * Assigns the fragment's three bound views from the inflated layout and routes clicks on the
 * drawer icon to the fragment's click method. unbind() reverses both steps.
 */
package com.sollevan.ok.fragment.specialtransaction.page2;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SpecialPlanPage2Fragment_ViewBinding<T extends SpecialPlanPage2Fragment> implements Unbinder {

	protected T target;

	/**
	 * The drawer icon is kept here so unbind can remove its listener.
	 */
	private View drawerView;

	public SpecialPlanPage2Fragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type. The
		// quoted text names the field in that error.
		target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fr_specialPoint_viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.ac_news_viewpager, "field 'viewPager'", ViewPager.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fr_special_plan_toolbar_title, "field 'tvTitle'", CustomTextView.class);
		view = Utils.findRequiredView(source, R.id.imageview_special_point_toolbar_drawer, "method 'click'");
		drawerView = view;
		// The debouncing listener drops a rapid repeat click, so a quick double tap opens the
		// drawer once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.smartTabLayout = null;
		target.viewPager = null;
		target.tvTitle = null;

		// Removing the listener stops the icon from keeping a reference to the fragment after the
		// view is torn down.
		drawerView.setOnClickListener(null);
		drawerView = null;

		this.target = null;
	}
}
