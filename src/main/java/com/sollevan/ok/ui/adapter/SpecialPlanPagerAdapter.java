/*
 * Supplies a two-page pager for one account: position 0 builds a transaction-detail fragment and
 * position 1 a point-plan fragment, both created from the account id passed to the constructor.
 * The page titles come from a string array whose order must match the positions handled in
 * getItem.
 */
package com.sollevan.ok.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.repository.StringResources;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.fragment.specialtransaction.detail.SpecialTransactionDetailFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanFragment;

public class SpecialPlanPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Titles are resolved when the adapter is constructed, and index 0 and 1 pair with the
     * fragments returned by getItem for the same positions.
     */
    String[] title = new String[]{StringResources.getString(R.string.transaction_detail), StringResources.getString(R.string.status_summery)};
    private String mAccountId;

    public SpecialPlanPagerAdapter(FragmentManager fm, String mAccountId) {
        super(fm);
        this.mAccountId = mAccountId;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return SpecialTransactionDetailFragment.newInstance(mAccountId);
            case 1:
                return SpecialPointPlanFragment.newInstance(mAccountId);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public int getCount() {
        // The fixed count of 2 must stay in step with the title array length and the cases in
        // getItem.
        return 2;
    }

}
