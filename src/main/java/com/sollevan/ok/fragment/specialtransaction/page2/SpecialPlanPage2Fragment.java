/*
 * Shows a titled, tabbed pager for one account and lets the toolbar icon open the navigation
 * drawer. Title and account id arrive as arguments. onViewCreated binds the views, creates the
 * presenter, passes it the id and sets the title, then calls start(). The pager is built only when
 * the presenter calls back into setupTabs.
 */
package com.sollevan.ok.fragment.specialtransaction.page2;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.adapter.SpecialPlanPagerAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.specialtransaction.page2.contract.SpecialPlanPage2Presenter;
import com.sollevan.ok.fragment.specialtransaction.page2.contract.SpecialPlanPage2View;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SpecialPlanPage2Fragment extends BaseFragment implements SpecialPlanPage2View {

	@BindView(R.id.fr_specialPoint_viewpagertab)
	SmartTabLayout smartTabLayout;
	@BindView(R.id.ac_news_viewpager)
	ViewPager viewPager;
	@BindView(R.id.tv_fr_special_plan_toolbar_title)
	CustomTextView tvTitle;

	private Unbinder unbinder;
	public SpecialPlanPage2Presenter presenter;

	/**
	 * The keys "account" and "title" written here must match the keys read in onViewCreated.
	 * Renaming either side leaves the presenter or the title without a value.
	 */
	public static SpecialPlanPage2Fragment newInstance(String title,
													   String accountId) {
		Bundle args = new Bundle();
		args.putString("account", accountId);
		args.putString("title", title);
		SpecialPlanPage2Fragment fr = new SpecialPlanPage2Fragment();
		fr.setArguments(args);
		return fr;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dpecial_page_2, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding has to happen before the presenter starts. If start() calls setupTabs straight
		// away, viewPager and smartTabLayout must already be assigned.
		unbinder = ButterKnife.bind(this, view);
		// A new presenter is made each time the view is created, even though the fragment instance
		// itself is retained.
		presenter = new SpecialPlanPage2PresenterImpl(this);
		// With no arguments, the presenter gets no account id and the title keeps whatever text
		// the layout gives it.
		if (getArguments() != null) {
			presenter.setAccountId(getArguments().getString("account"));
			tvTitle.setText(getArguments().getString("title"));
		}

		presenter.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the fragment object survives a configuration change. Its view is inflated and bound
		// again, which is why onViewCreated rebuilds the presenter.
		setRetainInstance(true);
	}

	@Override
	public void setupTabs(String accountsId) {
		// The child fragment manager makes the tab pages belong to this fragment rather than to
		// the activity.
		SpecialPlanPagerAdapter viewPagerAdapter = new SpecialPlanPagerAdapter(
				getChildFragmentManager(),accountsId);
		viewPager.setAdapter(viewPagerAdapter);
		// The tab strip is attached after the adapter is set, so it has pages to build its tabs
		// from.
		smartTabLayout.setViewPager(viewPager);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick(R.id.imageview_special_point_toolbar_drawer)
	public void click(View v) {
		// Only the drawer icon is wired to this method, so the switch has a single case.
		switch (v.getId()) {
			case R.id.imageview_special_point_toolbar_drawer:
				mainCallback.openDrawer();
				break;
		}
	}

}
