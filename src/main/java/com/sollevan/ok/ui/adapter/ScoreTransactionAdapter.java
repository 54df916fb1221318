/*
 * Supplies one history-list fragment page per transaction summary for a ViewPager, and chooses
 * each page title from the summary's status code. The constructor reverses the given list in place
 * and then copies it. Pages therefore appear in the reverse of the caller's original order, and
 * later changes to the caller's list do not affect the pages.
 */
package com.sollevan.ok.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.fragment.loyalty.myActionsHistoryList.MyActionsHistoryListFragment;

import java.util.ArrayList;
import java.util.Collections;

import app.answer.RequestCategories;
import app.repository.DictionaryRepository;

public class ScoreTransactionAdapter extends FragmentStatePagerAdapter {


    private final RequestCategories.ScoreKind[] mTyps;
    private final ArrayList<SumTransaction> mSumTransactionList;

    public ScoreTransactionAdapter(FragmentManager fragmentManager, ArrayList<SumTransaction> sumTransactionList) {
        super(fragmentManager);
        mSumTransactionList = new ArrayList<>();
        mTyps = RequestCategories.ScoreKind.values();

        try {
            // Reverses the caller's list itself, not a copy: [A, B, C] becomes [C, B, A] for the
            // caller too, and page 0 shows C.
            Collections.reverse(sumTransactionList);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mSumTransactionList.addAll(sumTransactionList);

    }

    @Override
    public Fragment getItem(int position) {
        return MyActionsHistoryListFragment.newInstance(mSumTransactionList.get(position));

    }


    @Override
    public int getCount() {
        return mSumTransactionList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Status 0 gives the temporary-score title, 1 gives the final-score title, and any other
        // value gives the localized total label.
        if (mSumTransactionList.get(position).getStatusCode() == 0)
            return RequestCategories.ScoreKind.SCORE_TEMPORARY.getTitle();
        else if (mSumTransactionList.get(position).getStatusCode() == 1)
            return RequestCategories.ScoreKind.SCORE_FINAL.getTitle();
        else return DictionaryRepository.getString(R.string.total);
    }


}
