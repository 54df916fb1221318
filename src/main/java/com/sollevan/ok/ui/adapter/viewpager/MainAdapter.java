/*
 * Feeds a ViewPager from a single list of pairs, so a page's fragment and its title can't fall out
 * of step by index.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages given as (title, fragment) pairs, shown in list order; the pair's title is the tab title.
 */
public class MainAdapter extends FragmentStatePagerAdapter {

    private final List<Pair<String, Fragment>> pages;

    public MainAdapter(FragmentManager fm, List<Pair<String, Fragment>> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // The pair's second element is the fragment and its first, read by getPageTitle, is the
        // title, so page 2 shows pages.get(2).second under pages.get(2).first.
        return pages.get(position).second;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).first;
    }
}
