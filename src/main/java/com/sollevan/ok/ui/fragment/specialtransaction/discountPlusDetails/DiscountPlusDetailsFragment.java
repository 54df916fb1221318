/*
 * Shows the discount-plus details screen as a two-tab pager with a tab strip. newInstance packs
 * the title and account into the arguments. onViewCreated binds the views, hands the account to
 * the presenter, sets the header and then calls viewCreated. Later the presenter calls back
 * initPagerAdapter with the account id the server returned. The back button is routed through the
 * presenter.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.ui.adapter.SpecialPlanPagerAdapter;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DiscountPlusDetailsFragment extends CustomMasterFragment<DiscountPlusDetailsContract.DiscountPlusDetailsPresenter> implements DiscountPlusDetailsContract.DiscountPlusDetailsView {

    public static final String TITLE = "title";
    private static final String ACCOUNT_ID = "account";
    /**
     * Set in onViewCreated and released in onDestroyView; releasing it nulls the bound views and
     * the back click listener.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.fragment_discount_plus_details_smart_tab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.fragment_discount_plus_details_view_pager)
    RtlViewPager viewPager;

    /**
     * Both values are stored under their keys even when null, and onViewCreated only checks that a
     * key is present.
     */
    public static DiscountPlusDetailsFragment newInstance(String title, String account) {
        Bundle args = new Bundle();
        args.putString(DiscountPlusDetailsFragment.ACCOUNT_ID, account);
        args.putString(DiscountPlusDetailsFragment.TITLE, title);

        DiscountPlusDetailsFragment fragment = new DiscountPlusDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public DiscountPlusDetailsContract.DiscountPlusDetailsPresenter getPresenterInstance() {
        return new DiscountPlusDetailsPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_discount_plus_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter's response path calls
        // initPagerAdapter, which uses viewPager and smartTabLayout.
        mUnbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT_ID)) {
                getPresenter().setAccountIdFromIntent(getArguments().getString(ACCOUNT_ID));
            }

            if (getArguments().containsKey(TITLE)) {
                setHeaderLabel(getArguments().getString(TITLE));
            }
        }
        // Called after the account id is stored, so the model already holds it when the presenter
        // starts its request.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, while the view is still
        // recreated and rebound in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void initPagerAdapter(String accountId) {
        // Uses the child fragment manager, so the page fragments are owned by this fragment.
        SpecialPlanPagerAdapter specialPlanPagerAdapter = new SpecialPlanPagerAdapter(getChildFragmentManager(), accountId);
        viewPager.setAdapter(specialPlanPagerAdapter);
        // The custom tab provider must be set before setViewPager, which builds the tabs from the
        // adapter.
        smartTabLayout.setCustomTabView(initTabProvider());
        smartTabLayout.setViewPager(viewPager);
        // Opens on index 1, the status summary tab, instead of the first tab.
        viewPager.setCurrentItem(1);
    }

    /**
     * Each tab inflates the shared tab layout, hides its icon and picks a label by position: 0
     * gets transaction detail and 1 gets status summary. Any other position keeps the layout's
     * default text.
     */
    public SmartTabLayout.TabProvider initTabProvider() {
        return (container, position, adapter) -> {
            View myCustomTabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_icon_new, container, false);

            TintableImageView imageView = myCustomTabView.findViewById(R.id.tintableimageview_custom_tab_icon);
            TintableTextView textView = myCustomTabView.findViewById(R.id.CustomTextView_custom_tab_icon);
            textView.setTypeface(FontManager.getInstance().getIranSans());
            imageView.setVisibility(View.GONE);

            switch (position) {
                case 0:
                    textView.setText(getString(R.string.transaction_detail));
                    break;
                case 1:
                    textView.setText(getString(R.string.status_summery));
                    break;
            }
            return myCustomTabView;
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound fields and the back listener; a second call throws
        // from the binding class.
        mUnbinder.unbind();
    }

    @OnClick(R.id.imageview_special_point_toolbar_back)
    public void click(View view) {
        if (view.getId() == R.id.imageview_special_point_toolbar_back) {
            getPresenter().onClickBack();
        }
    }
}
