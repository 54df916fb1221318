/*
 * Fills the charge screen's pager once the view exists. It adds a purchase page and a report list
 * limited to charge payments, shows them as tabs, and starts on the purchase page.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.main;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.sollevan.ok.ui.adapter.viewpager.MainAdapter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListFragment;

import app.answer.AppConstants;

import java.util.ArrayList;
import java.util.List;

public final class MainPresenter extends BasePresenter3<MainContract.MainView, MainContract.MainModelApi>
        implements MainContract.MainPresenterApi, MainContract.MainPresenterActions {


     MainPresenter(MainContract.MainView mainView) {
        super(mainView);
    }

    @Override
    public final MainContract.MainModelApi getModelInstance() {
        // The model receives this presenter as its callback interface.
        return new MainModel(this);
    }

    @Override
    public final void viewCreated() {
        ViewPager vPager = getView().getViewPager();
        List<Pair<String, Fragment>> items = new ArrayList<>();
        // Page order decides tab order: index 0 is the purchase page and index 1 is the charge
        // reports.
        items.add(new Pair<> ( getView().getActivity().getString(R.string.buyMobileCharge) , ChargeFragment.newInstance()));
        items.add(new Pair<>("گزارش ها", ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_CHARGE)));
        // Uses the fragment's child FragmentManager, so the pages are nested in this fragment and go
        // with its view; the fragment passes the payment module's results on to them.
        vPager.setAdapter(new MainAdapter(getView().getFragment().getChildFragmentManager(), items));
        // Attaching the strip after the adapter is set lets it build one tab per page with the
        // fragment's tab provider.
        getView().getSmartTabLayout().setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

}
