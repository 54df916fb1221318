/*
 * Hosts the charge main screen as a fragment holding two tabs, whose setup is left to
 * EniacChargePresenterImpl. The fragment inflates and binds its layout, installs a custom tab
 * renderer, and then lets the presenter fill the pager and link it to the tab strip. Acting as the
 * buy tab's listener, it switches to the reports tab once a purchase succeeds.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacBuyChargeFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EniacChargeFragment extends CustomMasterFragment<EniacChargeContract.EniacChargePresenter>
        implements EniacBuyChargeFragment.BuyListener, EniacChargeContract.EniacChargeView {


    @BindView(R.id.tab_main_bill)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.vp_main_bill)
    ViewPager viewPager;


    public EniacChargeFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle; no arguments are read.
     */
    public static EniacChargeFragment newInstance() {
        Bundle args = new Bundle();
        EniacChargeFragment fragment = new EniacChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EniacChargeContract.EniacChargePresenter getPresenterInstance() {
        return new EniacChargePresenterImpl(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_eniac_main_charge, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        mUnBinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab renderer must be installed before the presenter calls setViewPager, because
        // SmartTabLayout builds its tabs at that point.
        smartTabLayout.setCustomTabView(initTabProvider());
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance, presenter included, across configuration changes, while its
        // views are still rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields so the retained instance does not hold views after they are
        // destroyed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initBarcodeView() {

    }

    private SmartTabLayout.TabProvider initTabProvider() {

        // Each tab inflates its own layout, uses the IranSans typeface and takes its title from
        // the adapter's page title at that position.
        return (container, position, adapter) -> {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.tab_newface, container, false);
            TintableTextView title = tab.findViewById(R.id.tv_title);
            title.setTypeface(FontManager.getInstance().getIranSans());
            title.setText(adapter.getPageTitle(position));
            return tab;

        };

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public SmartTabLayout getSmartTabLayout() {
        return smartTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        // Pops the back stack first, then returns whatever the base class reports.
        popBackStack();
        return super.onBackPressed();
    }

    @Override
    public void onSuccessfulBuy() {
        // Index 1 is the reports tab, in the order EniacChargePresenterImpl adds the tabs.
        viewPager.setCurrentItem(1);
    }


}
