/*
 * Pages through a list of intro fragments made in advance and passed in, returning them by index
 * with no tab titles.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class IntroAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> introFragments;

    public IntroAdapter(FragmentManager fm, ArrayList<Fragment> introFragments) {
        super(fm);
        this.introFragments = introFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager gets the very instances held in the list, not new ones.
        return introFragments.get(position);
    }

    @Override
    public int getCount() {
        return introFragments.size();
    }
}
