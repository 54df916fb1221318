/*
 * Builds the charge main screen's pager with a buy tab and a reports tab, connects it to the tab
 * strip, and opens on the buy tab.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.main;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.sollevan.ok.ui.adapter.viewpager.MainAdapter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListFragment;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacBuyChargeFragment;
import app.answer.AppConstants;

import java.util.ArrayList;
import java.util.List;

public final class EniacChargePresenterImpl extends BasePresenter3<EniacChargeContract.EniacChargeView, EniacChargeContract.EniacChargeModel>
        implements EniacChargeContract.ModelPresenter, EniacChargeContract.EniacChargePresenter {


    EniacChargePresenterImpl(EniacChargeContract.EniacChargeView eniacChargeView) {
        super(eniacChargeView);
    }

    @Override
    public EniacChargeContract.EniacChargeModel getModelInstance() {
        return new EniacChargeModelImpl(this);
    }

    @Override
    public void viewCreated() {
        ViewPager viewPager = getView().getViewPager();
        List<Pair<String, Fragment>> mTabsList = new ArrayList<>();
        EniacBuyChargeFragment buyService = EniacBuyChargeFragment.newInstance();
        buyService.setBuyListener((EniacBuyChargeFragment.BuyListener) getView());
        mTabsList.add(new Pair<>(getView().getActivity().getString(R.string.buyMobileCharge), buyService));
        // The reports tab is filtered to the charge payment type.
        mTabsList.add(new Pair<>("گزارش ها", ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_CHARGE)));
        // Uses the fragment's child FragmentManager so the tabs are owned by the host fragment.
        viewPager.setAdapter(new MainAdapter(getView().getFragment().getChildFragmentManager(), mTabsList));
        getView().getSmartTabLayout().setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

}
