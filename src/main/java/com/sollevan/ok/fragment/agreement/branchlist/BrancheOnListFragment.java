/*
 * A vertical list of branches whose presenter is created in onViewCreated and optionally told a
 * "direction" flag. The list starts empty. The presenter calls setupBranchList, setTitle and
 * showBranches to fill it, and a branch click comes back as openBranchDetails. That method posts
 * an event and launches the agreement details activity for the branch. The toolbar's drawer icon
 * opens the drawer.
 */
package com.sollevan.ok.fragment.agreement.branchlist;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.adapter.AgreementAdapter;
import com.sollevan.ok.activity.agreementDetails.AgreementDetailsActivity;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.listener.agreement.BranchListActionListener;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.eventbus.EventBusShowGroupButtonMapDown;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the view half of the branch list contract; the presenter makes the decisions.
 */
public class BrancheOnListFragment extends BaseFragment implements BranchListContract.BranchListView {

    //region Vars

    private BranchListContract.BranchListPresenter presenter;

    // Views
    @BindView(R.id.textview_branch_toolbar_title)
    CustomTextView tvTitle;

    /**
     * Views are bound in onViewCreated, not in onCreateView, so they are null until then.
     */
    @BindView(R.id.recyclerview_branch_list)
    RecyclerView recyclerView;

    // Unbinder
    private Unbinder unbinder;

    //endregion

    //region LifeCircle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; binding is left to onViewCreated.
        return inflater.inflate(R.layout.fragment_branch_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The returned unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        presenter = new BranchListPresenterImpl(this);

        // The flag is passed on only when the key exists, so an absent key leaves the presenter's
        // own default in place.
        if (getArguments() != null && getArguments().containsKey("direction")) {
            presenter.setDirection(getArguments().getBoolean("direction"));
        }

        // Starts only after the direction has been set.
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, but views and the presenter are rebuilt in
        // onViewCreated.
        setRetainInstance(true);
    }

    /**
     * Releases the bound views once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //endregion

    //region MVP

    @Override
    public void setupBranchList() {
        // A vertical list that begins with no items until showBranches supplies them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only a plain branch click is forwarded; the other callbacks do nothing.
        recyclerView.setAdapter(new AgreementAdapter(new ArrayList<JointVenture>(), new BranchListActionListener() {
            @Override
            public void onBranchClicked(JointVenture jointVenture) {
                presenter.onBranchClicked(jointVenture);
            }

            @Override
            public void onBranchLongClicked(JointVenture jointVenture) {

            }

            @Override
            public void onBranchDetailsClicked(JointVenture jointVenture) {

            }

            @Override
            public void onBranchShareClicked(JointVenture jointVenture) {

            }

            @Override
            public void onBranchMapClicked(JointVenture jointVenture) {

            }
        }, null));
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Replaces the adapter's branches; hasAll does not affect the list.
     */
    @Override
    public void showBranches(List<JointVenture> branches, boolean hasAll) {
        ((AgreementAdapter) recyclerView.getAdapter()).setBranches(branches);
    }

    //endregion

    //region Listeners

    @OnClick({R.id.imageview_branch_toolbar_drawer})
    public void onClick(View view) {
        // The drawer icon is the only id handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.imageview_branch_toolbar_drawer:
                drawerListener.openDrawer();
        }
    }

    //endregion

    @Override
    public void openBranchDetails(JointVenture jointVenture) {

        //open Details
        EventBus.a().e(new EventBusShowGroupButtonMapDown(View.GONE));
        // The details screen gets the branch's id under "id" and is always told it is a child.
        Intent intent = new Intent(getActivity(), AgreementDetailsActivity.class);
        intent.putExtra("id", jointVenture.getWelriTiaId());
        intent.putExtra("isChild", true);
        startActivity(intent);

    }
}
