/*
 * Makes one pager tab for each NewsGroup, titled with the group's name and filled by a
 * NewsListFragment for that group.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollevan.ok.domain.entities.news.NewsGroup;
import com.sollevan.ok.ui.fragment.news.list.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsGroupAdapter extends FragmentStatePagerAdapter {
    private List<NewsGroup> mNewsGroups = new ArrayList<>();

    public NewsGroupAdapter(FragmentManager fm, List<NewsGroup> newsTypes) {
        super(fm);
        this.mNewsGroups = newsTypes;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks for this position, and the same index
        // gives the tab title, so page and title always match.
        return NewsListFragment.newInstance(mNewsGroups.get(position));
    }

    @Override
    public int getCount() {
        return mNewsGroups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mNewsGroups.get(position).getNewsGroupName();
    }
}
