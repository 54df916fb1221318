/*
 * Fills the bill screen's pager once the view exists. It hides the loading dialog and builds two
 * labelled pages: the bill page, and a report list created with the bill payment type. It then
 * gives them to an adapter on the fragment's child manager, links the tab strip, and opens the
 * first page. getModelInstance supplies a model that calls back into this presenter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill.main;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;
import com.sollevan.ok.ui.adapter.viewpager.MainAdapter;

import app.answer.AppConstants;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.paymentservice.bill.BillFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListFragment;

import java.util.ArrayList;
import java.util.List;

public final class BillMainPresenterImpl extends BasePresenter3<BillMainContract.View2, BillMainContract.Model>
        implements BillMainContract.ModelPresenter,
        BillMainContract.Presenter {

    BillMainPresenterImpl(BillMainContract.View2 view2) {
        super(view2);
    }

    @Override
    public final BillMainContract.Model getModelInstance() {
        return new BillMainModel(this);
    }

    @Override
    public final void viewCreated() {
        ViewPager viewPager = getView().getViewPager();
        getView().dismissLoadingDialog();
        // A raw list of Pair entries holding a label string and a page fragment, in tab order. The
        // adapter decides how it reads them.
        List fragmentList = new ArrayList<>();
        fragmentList.add(new Pair("پرداخت قبض", BillFragment.newInstance()));
        fragmentList.add(new Pair("گزارش ها", ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_BIL)));
        // The fragment's child manager is used, so the pages live inside this fragment and go with
        // its view; the fragment passes the payment module's results on to them.
        MainAdapter adapter = new MainAdapter(getView().getFragment().getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        // This runs after setAdapter because SmartTabLayout builds one tab per adapter page here.
        // The fragment has already set the custom tab view.
        getView().getSmartTabLayout().setViewPager(viewPager);
        // Opens position 0, which is the BillFragment page.
        viewPager.setCurrentItem(0);
    }
}
