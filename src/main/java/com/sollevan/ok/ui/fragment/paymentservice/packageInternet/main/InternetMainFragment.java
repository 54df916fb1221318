/*
 * Shows two tabs over a ViewPager: buying internet packages and the report list for package
 * payments. The pages are built in onViewCreated as title and fragment pairs for MainAdapter, and
 * the tab strip is attached only after the pager has its adapter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.ui.adapter.viewpager.MainAdapter;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListFragment;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetFragment;

import java.util.ArrayList;
import java.util.List;

import app.answer.AppConstants;

/**
 * Internet packages: buying (tab 0) and the reports of bought packages (tab 1), as the Eniac
 * internet screen has them.
 */
public class InternetMainFragment extends MasterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_internet_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SmartTabLayout tabs = view.findViewById(R.id.tab_main_internet);
        ViewPager pager = view.findViewById(R.id.vp_main_internet);
        List<Pair<String, Fragment>> pages = new ArrayList<>();
        pages.add(new Pair<>(getString(R.string.buyInternetPackages), new PackageInternetFragment()));
        // PAYMENT_TYPE_PACKET selects the packet payment type for the report list.
        pages.add(new Pair<>(getString(R.string.reports), ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_PACKET)));
        // The child fragment manager ties both pages to this fragment's lifecycle rather than the
        // activity's.
        pager.setAdapter(new MainAdapter(getChildFragmentManager(), pages));
        // setViewPager builds the tabs from the pager's adapter, so it must follow setAdapter.
        tabs.setViewPager(pager);
    }
}
