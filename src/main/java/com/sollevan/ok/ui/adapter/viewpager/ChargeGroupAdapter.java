/*
 * Pages a list of ChargeListFragments made in advance and passed in, and labels each tab from
 * whichever title source the chosen constructor supplied. The first constructor gives charge
 * items, whose provider ids map to vendor names. The second gives vendor objects, whose names are
 * used directly. The third gives neither, and its tabs have null titles.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import app.answer.RequestCategories;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollevan.ok.ui.fragment.paymentservice.charge.list.ChargeListFragment;

import ir.draritra.paymentmodule.Model.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public class ChargeGroupAdapter extends FragmentStatePagerAdapter {

    private List<RequestCategories.LegacyMobileVendor> chargeVendors;
    private List<ChargeItem> chargeItems;
    private final ArrayList<ChargeListFragment> fragments;

    /**
     * Titles come from chargeItems, whose order must match fragments so that index i names the
     * fragment at i.
     */
    public ChargeGroupAdapter(FragmentManager fm, List<ChargeItem> chargeItem,
                              ArrayList<ChargeListFragment> fragments) {
        super(fm);
        chargeItems = chargeItem;
        this.fragments = fragments;
    }

    /**
     * Titles come from chargeVendors, which must have at least as many entries as fragments, in
     * the same order.
     */
    public ChargeGroupAdapter(FragmentManager fm, ArrayList<ChargeListFragment> fragments,
                              List<RequestCategories.LegacyMobileVendor> chargeVendors) {
        super(fm);
        this.fragments = fragments;
        this.chargeVendors = chargeVendors;
    }

    public ChargeGroupAdapter(FragmentManager fm, ArrayList<ChargeListFragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // chargeItems wins if set, but no constructor sets both. For example, at position 2 the
        // provider id of chargeItems.get(2) is turned into a vendor name by getVendorNameByCode.
        if (chargeItems != null)
            return RequestCategories.LegacyMobileVendor.getVendorNameByCode(chargeItems.get(position).getProviderId());
        else if (chargeVendors != null)
            return chargeVendors.get(position).getVendorName();
        else
            return null;
    }


}
