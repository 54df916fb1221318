/*
 * Shows the branch list screen: a RecyclerView of joint ventures plus a toolbar title and a drawer
 * button. The presenter is created from getPresenterInstance. In onViewCreated the fragment binds
 * its views, passes the optional direction flag to the presenter, then calls viewCreated. The
 * presenter then calls back into init, setTvTitle, addNewItemsToList and the navigation methods.
 * Item taps go to the presenter, which may ask the fragment to open the detail or comment screens
 * on top of the current one.
 */
package com.sollevan.ok.ui.fragment.agreement.branchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.ui.adapter.AgreementAdapter;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;

import com.sollevan.ok.interfaces.AgreementItemListener;
import app.answer.RequestCategories;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BranchListFragment extends CustomMasterFragment<BranchListContract.BranchListPresenterContract>
                               implements BranchListContract.BranchListViewContract {

    /**
     * Bundle key for the direction flag read in onViewCreated.
     */
    public static final String DIRECTION = "direction";
    @BindView(R.id.recyclerview_branch_list)
    RecyclerView recyclerView;
    @BindView(R.id.textview_branch_toolbar_title)
    CustomTextView tvTitle;
    private Unbinder mUnbinder;

    /**
     * Stores the flag in the arguments Bundle, so it is still there when the system recreates the
     * fragment from its arguments.
     */
    public static BranchListFragment newInstance(boolean direction) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(DIRECTION, direction);
        BranchListFragment fragment = new BranchListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BranchListContract.BranchListPresenterContract getPresenterInstance() {
        // Resolves to the top-level BranchListPresenter class, not the nested contract interface
        // of the same name.
        return new BranchListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_branch_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before viewCreated, because the presenter immediately calls init,
        // which uses recyclerView.
        mUnbinder = ButterKnife.bind(this, view);
        // Without the argument the model keeps its default direction of false.
        if (getArguments() != null && getArguments().containsKey(DIRECTION)) {
            getPresenter().setIsDirectionFromIntent(getArguments().getBoolean(DIRECTION));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object and its fields are kept across configuration changes. The view is
        // still rebuilt, so onViewCreated runs again and calls viewCreated, which starts a new
        // load.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and drops the drawer listener. Calling it twice throws
        // IllegalStateException.
        mUnbinder.unbind();
    }

    @Override
    public void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list that addNewItemsToList grows one page at a time.
        // Only a tap on the whole item reaches the presenter; the call, comment, like and video
        // callbacks do nothing.
        recyclerView.setAdapter(new AgreementAdapter(new ArrayList<>(), new AgreementItemListener() {
            @Override
            public void onItem(JointVenture item) {
                getPresenter().onItemClick(item);
            }

            @Override
            public void onCall(JointVenture item) {

            }

            @Override
            public void onComment(JointVenture item) {

            }

            @Override
            public void onLike(JointVenture item) {

            }

            @Override
            public void onVideo(JointVenture item) {

            }
        }, null));
    }

    /**
     * Appends only the new batch to the adapter. The isDirection argument is not used here, and
     * the cast assumes init has already installed an AgreementAdapter.
     */
    @Override
    public void addNewItemsToList(List<JointVenture> branches, boolean isDirection) {
        ((AgreementAdapter) recyclerView.getAdapter()).addNewItems(branches);
    }

    @Override
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showCommentFragment(String id, String title, RequestCategories.ContractType type) {
        // CommentFragment.newInstance takes the title before the id.
        goToFragmentWithoutRemovingCurrent(CommentFragment.newInstance(title, id, type));
    }

    @OnClick({R.id.imageview_branch_toolbar_drawer})
    public void onClick(View view) {
        if (view.getId() == R.id.imageview_branch_toolbar_drawer) {
            // drawer is inherited from CustomMasterFragment.
            drawer.openDrawer();
        }
    }

    @Override
    public void showFragmentJointVentureDetail(JointVenture branch) {
        // Posted sticky with View.GONE before navigating, so a subscriber that registers later
        // still receives it.
        EventBus.getDefault().postSticky(new EventBusShowGroupButtonMapDown(View.GONE));
        goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(branch));
    }
}
