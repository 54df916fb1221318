/*
 * Makes one pager tab for each case type, titled with its case type name. The RequestListFragments
 * are built all at once in the constructor, keyed by case type code, and later served by index.
 */
package com.sollevan.ok.ui.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;
import com.sollevan.ok.ui.fragment.request.list.RequestListFragment;

import java.util.ArrayList;
import java.util.List;

public class RequestManagementAdapter extends FragmentStatePagerAdapter {

    private List<CaseTypesListResponse.DataBean> mRequestTypes = new ArrayList<>();
    private ArrayList<RequestListFragment> items = new ArrayList<>();

    public RequestManagementAdapter(FragmentManager fragmentManager,
                                    List<CaseTypesListResponse.DataBean> caseTypesListResponses) {
        super(fragmentManager);
        this.mRequestTypes = caseTypesListResponses;
        // This builds fragments in the same order as the list, so index i in items is the fragment
        // for case type i; for example, 3 types give fragments at positions 0 to 2.
        for (int i = 0; i < mRequestTypes.size(); i++) {
            items.add(RequestListFragment.newInstance(mRequestTypes.get(i).getCaseTypeCode()));
        }
    }

    /**
     * This returns the held list, not a copy. getCount reads its size while items was sized at
     * construction, so the two match only while its length is unchanged.
     */
    public List<CaseTypesListResponse.DataBean> getRequestTypes() {
        return mRequestTypes;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return mRequestTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mRequestTypes.get(position).getCaseTypeName();
    }
}
