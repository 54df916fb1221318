/*
 * Shows transaction sums as tabs of a ViewPager, one page per list entry, each tab labelled by
 * that entry's status code. newInstance stores the list in the arguments; onViewCreated hands it
 * to the presenter and then calls viewCreated, which calls back into initViewPagerAdapter. The
 * instance is retained across configuration changes.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.adapter.ScoreTransactionAdapter;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class MyActionsHistoryFragment extends CustomMasterFragment<ActionsHistoryContract.ActionsHistoryPresenter> implements ActionsHistoryContract.ActionsHistoryView {

    /**
     * Argument key under which newInstance stores the parcelable list and onViewCreated reads it
     * back.
     */
    private static final String LIST = "list";

    @BindView(R.id.fragment_my_actions_history_smart_tab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.fragment_my_actions_history_view_pager)
    ViewPager viewPager;
    private Unbinder mUnbinder;
    Unbinder unbinder;

    public static MyActionsHistoryFragment newInstance(ArrayList<SumTransaction> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(LIST, list);
        MyActionsHistoryFragment fragment = new MyActionsHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ActionsHistoryContract.ActionsHistoryPresenter getPresenterInstance() {
        return new ActionsHistoryPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my_actions_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUnbinder = ButterKnife.bind(this, view);
        // Without this argument the model keeps its empty list and the pager gets no pages.
        if (getArguments() != null && getArguments().containsKey(LIST)) {
            getPresenter().setScoreTransactionFromIntent(getArguments().getParcelableArrayList(LIST));
        }
        // Runs after the list is set, since viewCreated reads it once to build the pager.
        getPresenter().viewCreated();
    }


    @Override
    public void initViewPagerAdapter(ArrayList<SumTransaction> list) {
        viewPager.setAdapter(new ScoreTransactionAdapter(getChildFragmentManager(), list));
        // The tab provider is set before setViewPager, which is when SmartTabLayout creates the
        // tabs through it.
        smartTabLayout.setCustomTabView(initTabProvider(list));
        smartTabLayout.setViewPager(viewPager);
    }

    public SmartTabLayout.TabProvider initTabProvider(ArrayList<SumTransaction> list) {
        return (container, position, adapter) -> {
            View tabIcon = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_icon_new, container, false);
            TintableImageView smartTabIcon = tabIcon.findViewById(R.id.tintableimageview_custom_tab_icon);
            TintableTextView smartTabText = tabIcon.findViewById(R.id.CustomTextView_custom_tab_icon);
            smartTabText.setTypeface(FontManager.getInstance().getIranSans());
            smartTabIcon.setVisibility(View.GONE);
            // Position indexes the same list given to the adapter, so there must be one page per
            // entry; status 0 shows temporary, 1 definite, and any other, such as 2, shows total.
            if (list.get(position).getStatusCode() == 0) {
                smartTabText.setText(getStringFromResource(R.string.temporary));
            } else if (list.get(position).getStatusCode() == 1) {
                smartTabText.setText(getStringFromResource(R.string.definite));
            } else {
                smartTabText.setText(getStringFromResource(R.string.total));
            }
            return tabIcon;
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment, and with it the presenter, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onViewCreated, nulling both view fields.
        mUnbinder.unbind();

    }
}
