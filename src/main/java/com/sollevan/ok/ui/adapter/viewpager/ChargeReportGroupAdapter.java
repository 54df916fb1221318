/*
 * Feeds a ViewPager one fragment per page from one list and the page title from a second list at
 * the same index; both lists are held by reference.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One report list page per title; titles and fragments are matched by position.
 */
public class ChargeReportGroupAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public ChargeReportGroupAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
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
        // The page count comes from fragments, so titles needs at least as many entries, or this
        // get throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
