/*
 * Feeds a ViewPager one prebuilt PackageInternetListFragment per position, titled with the
 * provider name of the TopupItem at the same index. The two lists are paired only by index, so
 * they must be in the same order.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list.PackageInternetListFragment;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

/**
 * One package list page per operator; the operator's name is the page title.
 */
public class PackageInternetGroupAdapter extends FragmentStatePagerAdapter {

    private final List<TopupItem> operators;
    /**
     * getCount uses this list's size, so operators must hold at least as many entries or
     * getPageTitle reads past its end.
     */
    private final List<PackageInternetListFragment> fragments;

    public PackageInternetGroupAdapter(FragmentManager fm, List<TopupItem> operators, List<PackageInternetListFragment> fragments) {
        super(fm);
        this.operators = operators;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance for a position; FragmentStatePagerAdapter saves its
        // state when the page leaves and restores it when the page returns.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return operators.get(position).getProviderName();
    }
}
