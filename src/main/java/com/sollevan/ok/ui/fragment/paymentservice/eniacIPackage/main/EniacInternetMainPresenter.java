/*
 * Builds the main screen's two pages, purchase and reports, wires them into the view pager and tab
 * strip, and opens the purchase tab. It is driven by the view's viewCreated call and creates an
 * empty main model.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.main;

import androidx.core.util.Pair;
import app.answer.AppConstants;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.sollevan.ok.ui.adapter.viewpager.MainAdapter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListFragment;
import com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy.EniacBuyInternetFragment;

import java.util.ArrayList;
import java.util.List;

public final class EniacInternetMainPresenter extends BasePresenter3<EniacInternetMainContract.MainView, EniacInternetMainContract.MainModelInterface>
        implements EniacInternetMainContract.MainModelPresenter, EniacInternetMainContract.MainPresenter {
    EniacInternetMainPresenter(EniacInternetMainContract.MainView view) {
        super(view);
    }

    @Override
    public final EniacInternetMainContract.MainModelInterface getModelInstance() {
        // Each call creates a new model bound to this presenter as its callback.
        return new EniacInternetMainModel(this);
    }

    @Override
    public final void viewCreated() {
        ViewPager viewPager = getView().getViewPager();
        List<Pair<String, Fragment>> pages = new ArrayList<>();
        EniacBuyInternetFragment eniacBuyInternetFragment = new EniacBuyInternetFragment();
        // The cast succeeds only when the view also implements BuyListener, as
        // EniacInternetFragment does; this is how a successful purchase reaches the pager.
        eniacBuyInternetFragment.setBuyListener((EniacBuyInternetFragment.BuyListener)getView());
        pages.add(new Pair<>(getView().getActivity().getString(R.string.buyInternetPackages), eniacBuyInternetFragment));
        // This title is a literal string rather than a string resource, unlike the purchase tab's
        // title.
        pages.add(new Pair<>("گزارش ها", ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_PACKET)));
        // Uses the fragment's child FragmentManager for the pages.
        viewPager.setAdapter(new MainAdapter(getView().getFragment().getChildFragmentManager(), pages));
        // Attaching the pager makes the tab strip create one tab per adapter page, using the
        // custom tab view the fragment set earlier.
        getView().getSmartTabLayout().setViewPager(viewPager);
        // Page 0 is the purchase page, the first one added to the list.
        viewPager.setCurrentItem(0);
    }
}
