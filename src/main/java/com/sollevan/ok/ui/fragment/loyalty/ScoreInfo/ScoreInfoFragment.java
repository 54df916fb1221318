/*
 * Shows a list of SumTransaction records as pages of a ViewPager under a SmartTabLayout strip,
 * with each tab titled by the adapter. The list travels from the arguments Bundle filled by
 * newInstance, through onViewCreated into ScoreInfoPresenter, which stores it in ScoreInfoModel
 * and, on viewCreated, hands it back to initViewPagerAdapter. ButterKnife binds the view fields in
 * onViewCreated and releases them in onDestroyView, so the fields are usable only between those
 * two calls.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.adapter.ScoreTransactionAdapter;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoPresenterContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoView;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class ScoreInfoFragment extends CustomMasterFragment<ScoreInfoPresenterContract> implements ScoreInfoView {

    private Unbinder mUnbinder;

    /**
     * Bundle key written by newInstance and read back in onViewCreated, so both sides must use
     * this same key.
     */
    private static final String LIST = "list";

    @BindView(R.id.dialog_transaction_info_viewpagertab)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.dialog_transaction_info_viewpager)
    ViewPager viewPager;

    public ScoreInfoFragment() {
    }

    public static ScoreInfoFragment newInstance(ArrayList<SumTransaction> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(LIST, list);
        ScoreInfoFragment fragment = new ScoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ScoreInfoPresenterContract getPresenterInstance() {
        return new ScoreInfoPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.row_transaction_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because viewCreated leads to initViewPagerAdapter, which uses
        // the bound viewPager and smartTabLayout.
        mUnbinder = ButterKnife.bind(this, view);
        // The list goes to the presenter before viewCreated so that the model already holds it
        // when the pager is built. With no argument, the model keeps the empty list it starts
        // with, and the pager gets an adapter with no pages.
        if ((getArguments() != null) && getArguments().containsKey(LIST)) {
            ArrayList<SumTransaction> scoreTransactions = getArguments().getParcelableArrayList(LIST);
            getPresenter().setScoreTransactionFromIntent(scoreTransactions);
        }
        getPresenter().viewCreated();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes such as rotation, while its
        // view is still destroyed and recreated.
        setRetainInstance(true);
    }

    @Override
    public void initViewPagerAdapter(ArrayList<SumTransaction> scoreTransactions) {
        // A null list leaves the pager without an adapter and the tabs unset.
        if (scoreTransactions == null) return;
        viewPager.setAdapter(new ScoreTransactionAdapter(getChildFragmentManager(), scoreTransactions));
        // Opens on the last page: with 3 transactions the current item is 2, and an empty list
        // falls back to 0. This line runs after setAdapter because ViewPager needs an adapter to
        // change pages.
        viewPager.setCurrentItem(scoreTransactions.size() > 0 ? scoreTransactions.size() - 1 : 0);
        // The tab provider is set before setViewPager, because setViewPager builds the tab strip
        // with whatever provider is set at that moment.
        smartTabLayout.setCustomTabView(initTabProvider());
        smartTabLayout.setViewPager(viewPager);
    }

    /**
     * Each tab inflates custom_tab_icon, hides its icon and shows only the adapter's page title,
     * using the typeface from FontManager.getIranSans.
     */
    private SmartTabLayout.TabProvider initTabProvider() {
        return (container, position, adapter) -> {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_icon, container, false);
            TintableImageView iconImageView = view.findViewById(R.id.custom_tab_icon_image_view);
            TintableTextView textView = view.findViewById(R.id.custom_tab_icon_text_view);
            textView.setTypeface(FontManager.getInstance().getIranSans());
            iconImageView.setVisibility(View.GONE);
            textView.setText(adapter.getPageTitle(position));
            return view;
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling the unbinder a second time throws
        // IllegalStateException.
        mUnbinder.unbind();
    }
}
