/*
 * Shows a list of transaction summaries as swipeable tabbed pages. newInstance stores the list in
 * the arguments, and onViewCreated binds the views, creates a ScoreInfoPresenterImpl, gives it the
 * list and calls start(). The presenter calls back into showTransactions, which fills the
 * ViewPager and attaches the tab strip. The back button in the toolbar is routed to the presenter.
 */
package com.sollevan.ok.fragment.loyalty.ScoreInfo;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.adapter.TransactionPagerAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.fragment.loyalty.ScoreInfo.contract.ScoreInfoPresenter;
import com.sollevan.ok.fragment.loyalty.ScoreInfo.contract.ScoreInfoView;
import com.sollevan.ok.model.transaction.SumTransaction;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

/**
 * Shows transaction summaries in tabbed pages.
 */
public class ScoreInfoFragment extends BaseFragment implements ScoreInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageview_dashbord_toolbar_back)
    ImageView imageviewDashbordToolbarBack;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.dialog_transaction_info_viewpagertab)
    SmartTabLayout dialogTransactionInfoViewpagertab;
    @BindView(R.id.dialog_transaction_info_viewpager)
    ViewPager dialogTransactionInfoViewpager;
    Unbinder createViewUnbinder;
    /**
     * Holds the binding made in onViewCreated. It is the binding that onDestroyView releases.
     */
    private Unbinder viewCreatedUnbinder;
    private ScoreInfoPresenter presenter;

    /**
     * @param list of transaction
     * @return A new instance of ScoreInfoFragment.
     */
    public static ScoreInfoFragment newInstance(ArrayList<SumTransaction> list) {
        ScoreInfoFragment fragment = new ScoreInfoFragment();
        Bundle args = new Bundle();
        // The key "list" must match the key that onViewCreated looks up. Arguments in a Bundle are
        // kept when Android re-creates the fragment.
        args.putParcelableArrayList("list", list);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.row_transaction_info, parent, false);

        createViewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreatedUnbinder = ButterKnife.bind(this, view);
        // The presenter is created only after the views are bound, so showTransactions finds
        // non-null view fields when start() leads to it.
        presenter = new ScoreInfoPresenterImpl(this);
        // If there are no arguments or no "list" entry, setTransactions is skipped but start()
        // still runs.
        if (getArguments() != null) {
            if (getArguments().containsKey("list"))
                presenter.setTransactions(getArguments().getParcelableArrayList("list"));
        }
        presenter.start();

    }

    @Override
    public void showTransactions(ArrayList<SumTransaction> sts) {


        // The pages are managed by this fragment's child fragment manager, so they stay nested
        // inside this fragment.
        dialogTransactionInfoViewpager.setAdapter(new TransactionPagerAdapter(getChildFragmentManager(), sts));
        // The tab strip is attached after the adapter is set, so it builds its tabs from the pages
        // that now exist.
        dialogTransactionInfoViewpagertab.setViewPager(dialogTransactionInfoViewpager);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, including its presenter field, is kept across configuration changes. The
        // view is still destroyed and rebuilt, so onViewCreated creates a new presenter each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling unbind a second time on the same binding throws
        // IllegalStateException.
        viewCreatedUnbinder.unbind();
    }

    @OnClick({R.id.imageview_dashbord_toolbar_back})
    public void onClick(View view) {
        // Only the back image is wired to this handler through @OnClick.
        switch (view.getId()) {
            case R.id.imageview_dashbord_toolbar_back:
                presenter.onBackClicked();
                break;
        }
    }


}
