/*
 * Dashboard screen built on DashboardContract, inflating fragment_dashbord. The fragment is
 * retained across configuration changes, binds its toolbar back button on each view creation and
 * unbinds on each view destruction; a back click is forwarded to DashboardPresenterAlt, which pops
 * the back stack.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

public class DashbordFragment extends CustomMasterFragment<DashboardContract.PresenterContract> implements DashboardContract.ViewContract {

    private Unbinder mUnbinder;

    /**
     * Arguments are an empty Bundle; nothing is passed into the screen.
     */
    public static DashbordFragment newInstance() {
        Bundle args = new Bundle();

        DashbordFragment fragment = new DashbordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DashboardContract.PresenterContract getPresenterInstance() {
        return new DashboardPresenterAlt(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_dashbord, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeping the Unbinder lets onDestroyView release this binding before a later view is
        // bound again.
        mUnbinder = ButterKnife.bind(this, view);

        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate runs once while onViewCreated and
        // onDestroyView repeat for each rebuilt view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the back button's listener so the retained fragment does not keep reaching the
        // old view; unbinding twice throws.
        mUnbinder.unbind();
    }

    @OnClick({R.id.imageview_dashbord_toolbar_back})
    public void onClick(View view) {
        // Only the back button id is bound here, so any other id is ignored.
        switch (view.getId()) {
            case R.id.imageview_dashbord_toolbar_back:
                getPresenter().onClickBack();
                break;
        }

    }
}
