/*
 * Dashboard screen built on DashboardContractAlt. The fragment instance is retained across
 * configuration changes; it binds the toolbar back button when its view is created and unbinds it
 * when the view is destroyed, and a back click goes to DashboardPresenter, which pops the back
 * stack.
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

public class DashboardFragment extends CustomMasterFragment<DashboardContractAlt.PresenterContract> implements DashboardContractAlt.ViewContract {

    private Unbinder mUnbinder;

    /**
     * The argument Bundle is set but empty; the screen takes no input.
     */
    public static DashboardFragment newInstance() {
        Bundle args = new Bundle();

        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DashboardContractAlt.PresenterContract getPresenterInstance() {
        return new DashboardPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear exactly this binding before a later view
        // is bound again.
        mUnbinder = ButterKnife.bind(this, view);

        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment skips onCreate when the activity is recreated and only rebuilds its
        // view, so binding and unbinding repeat per view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding detaches the old back button's listener, which the retained fragment would
        // otherwise outlive; a second unbind on the same binding throws.
        mUnbinder.unbind();
    }

    @OnClick({R.id.imageview_dashbord_toolbar_back})
    public void onClick(View view) {
        // Only the back button id is bound to this method, so other ids would fall through with no
        // action.
        switch (view.getId()) {
            case R.id.imageview_dashbord_toolbar_back:
                getPresenter().onClickBack();
                break;
        }

    }
}
