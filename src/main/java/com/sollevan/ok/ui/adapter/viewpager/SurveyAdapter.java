/*
 * Makes one pager tab for each SurveyFilter. Each tab is titled with the filter's toString value
 * and filled by a new SurveyListFragment for that filter's type.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import app.answer.RequestCategories;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollevan.ok.ui.fragment.survey.list.SurveyListFragment;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends FragmentStatePagerAdapter {

    private List<RequestCategories.SurveyFilter> mSurveyTypes = new ArrayList<>();

    public SurveyAdapter(FragmentManager fm, List<RequestCategories.SurveyFilter> surveyTypes) {
        super(fm);
        this.mSurveyTypes = surveyTypes;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks for this position, made from the
        // filter's type value.
        return SurveyListFragment.newInstance(mSurveyTypes.get(position).getType());
    }

    @Override
    public int getCount() {
        return mSurveyTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title depends only on the filter's toString.
        return mSurveyTypes.get(position).toString();
    }
}
