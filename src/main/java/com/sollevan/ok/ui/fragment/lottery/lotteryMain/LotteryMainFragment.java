/*
 * Hosts a two-tab lottery screen: a pager whose first page is LotteryBuyFragment and whose second
 * is LotteryHistoryFragment, under a tab strip labelled from string resources. Views are bound in
 * onViewCreated. The presenter is then told the view exists and calls back into initViewPager, so
 * the bound fields are ready before the pager is built. The fragment object is retained across
 * configuration changes, while its views are unbound in onDestroyView and bound again for each new
 * view.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryMain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomViewPager;
import com.sollevan.ok.ui.fragment.lottery.lotteryBuy.LotteryBuyFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sollevan.ok.ui.adapter.clubNew.TabViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LotteryMainFragment extends CustomMasterFragment<LotteryMainContract.LotteryMainPresenterContract> implements LotteryMainContract.LotteryMainView {

    /**
     * The arguments bundle is left empty because this screen takes no input.
     */
    public static LotteryMainFragment newInstance() {
        Bundle args = new Bundle();
        LotteryMainFragment fragment = new LotteryMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the binding made in onViewCreated; it is released in onDestroyView, and releasing the
     * same binding twice throws.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.fragment_lottery_main_smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.fragment_lottery_main_view_pager)
    CustomViewPager viewPager;

    @Override
    public LotteryMainPresenter getPresenterInstance() {
        return new LotteryMainPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the result of super.onCreateView is not used.
        View view = inflater.inflate(R.layout.fragment_lottery_main, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUnbinder = ButterKnife.bind(this, view);

        // Must come after binding: the presenter responds by calling initViewPager, which uses
        // smartTabLayout and viewPager.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment object across configuration changes; only its view is rebuilt, which
        // is why binding happens once per view.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mUnbinder.unbind();
    }

    @Override
    public void initViewPager() {
        LotteryHistoryFragment lotteryHistoryFragment = LotteryHistoryFragment.newInstance();
        LotteryBuyFragment lotteryBuyFragment = LotteryBuyFragment.newInstance();

        List<Fragment> fragments = new ArrayList<>();
        // List order sets page positions: buy is page 0 and history is page 1, matching the labels
        // chosen in initTabProvider.
        fragments.add(lotteryBuyFragment);
        fragments.add(lotteryHistoryFragment);

        // The adapter gets the fragment's child manager, so the tab fragments live inside this fragment.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(true);

        viewPager.setCurrentItem(0);

        // The tab provider is set before setViewPager, which builds one tab view per page through
        // it.
        smartTabLayout.setCustomTabView(initTabProvider());
        smartTabLayout.setViewPager(viewPager);
    }

    private SmartTabLayout.TabProvider initTabProvider() {
        return new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_icon_white_text, container, false);

                TintableTextView textView = rootView.findViewById(R.id.custom_tab_icon_text_view);
                textView.setTypeface(FontManager.getInstance().getIranSans());

                // Positions 0 and 1 follow the page order in initViewPager; any other position
                // keeps the layout's own text.
                switch (position) {
                    case 0:
                        textView.setText(getStringFromResource(R.string.current_lottery));
                        break;
                    case 1:
                        textView.setText(getStringFromResource(R.string.lottery_history));
                        break;
                }

                return rootView;
            }
        };
    }
}
