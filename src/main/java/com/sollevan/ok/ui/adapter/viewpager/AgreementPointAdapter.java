/*
 * Shows two fixed pager tabs of agreement points: the first tab lists the user's own points under
 * the my_level title, and the second lists all points under the whole_levels title. Each page is a
 * new AgreementPointListFragment built from one of the two lists and the shared point action.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import app.repository.DictionaryRepository;

import app.answer.RequestCategories;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.ui.fragment.agreement.pointlist.AgreementPointListFragment;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointAdapter extends FragmentStatePagerAdapter {

    List<AgreementPoints> mUserPoints = new ArrayList<>(), mAllPoints = new ArrayList<>();
    RequestCategories.PointAction mType;

    public AgreementPointAdapter(FragmentManager fm, List<AgreementPoints> userPoints, List<AgreementPoints> allPoints, RequestCategories.PointAction type) {
        super(fm);
        mUserPoints = userPoints;
        mAllPoints = allPoints;
        mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the full list; with getCount fixed at 2, that is only
        // position 1.
        return AgreementPointListFragment.newInstance(position == 0 ? mUserPoints : mAllPoints, mType);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from DictionaryRepository rather than directly from the Context.
        if (position == 0)
            return DictionaryRepository.getString(R.string.my_level);
        else
            return DictionaryRepository.getString(R.string.whole_levels);

    }

    @Override
    public int getCount() {
        // Must stay at 2 to match the two-way branches in getItem and getPageTitle.
        return 2;
    }
}
