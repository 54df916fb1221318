/*
 * Hosts the TV main screen in a fragment. It inflates its layout, binds the tab strip and pager
 * through ButterKnife, and then hands control to TvMainPresenter. The presenter decides whether to
 * call back initViewPager, which fills the pager with a video-list page and a live-list page and
 * links the tab strip to it. Bindings made in onViewCreated are released in onDestroyView, so tab
 * and viewpager are usable only between those two callbacks.
 */
package com.sollevan.ok.ui.fragment.tv.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.sollevan.ok.ui.adapter.clubNew.TabViewPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomViewPager;
import com.sollevan.ok.ui.fragment.tv.liveList.TvLiveListFragment;
import com.sollevan.ok.ui.fragment.tv.videoList.TvVideoListFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TvMainFragment extends CustomMasterFragment<TvMainContract.TvMainPresenterInterface> implements TvMainContract.TvMainViewContract {


    private Unbinder mUnbinder;

    @BindView(R.id.fragment_tv_main_smart_tab)
    SmartTabLayout tab;
    @BindView(R.id.fragment_tv_main_view_pager)
    CustomViewPager viewpager;





    /**
     * Creates the presenter with this fragment as its view.
     */
    @Override
    public TvMainPresenter getPresenterInstance() {
        return new TvMainPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_tv_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter may call initViewPager at
        // once, and that method touches tab and viewpager.
        mUnbinder = ButterKnife.bind(this, view);

        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //retain this fragment
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tab and viewpager; a second unbind on the same binding throws
        // IllegalStateException.
        mUnbinder.unbind();
    }


    public TvMainFragment() {
    }

    @Override
    public void initViewPager() {
        tab.setVisibility(View.GONE);
        try {
            List<Fragment> items = new ArrayList<>();
            items.add(TvVideoListFragment.newInstance());
            TvLiveListFragment tvLiveListFragment = TvLiveListFragment.newInstance();
            // Header text from the live list is forwarded to setHeaderLabel.
            tvLiveListFragment.setTvLiveFragmentListener(this::setHeaderLabel);
            items.add(tvLiveListFragment);
            TabViewPagerAdapter adapter = new TabViewPagerAdapter(getChildFragmentManager(), items);

            viewpager.setAdapter(adapter);
            tab.setCustomTabView(initTabProvider());
            tab.setViewPager(viewpager);
            // With two pages the limit is 2 - 1 = 1, so the page not on screen stays alive instead
            // of being destroyed on swipe.
            viewpager.setOffscreenPageLimit(items.size() - 1);
            // The screen opens on index 1, the live-list page, not the video page at index 0.
            viewpager.setCurrentItem(1);
        } catch (Exception e) {
        }
    }

    @NonNull
    public SmartTabLayout.TabProvider initTabProvider() {
        // Builds each tab from custom_tab_icon_new with the icon hidden, so only text shows.
        // Positions 0 and 1 match the video and live pages added above; any other position gets no
        // text set here.
        return (container, position, adapter) -> {
            View customTabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_icon_new, container, false);
            TintableImageView imageView = customTabView.findViewById(R.id.tintableimageview_custom_tab_icon);
            TintableTextView textView = customTabView.findViewById(R.id.CustomTextView_custom_tab_icon);
            textView.setTypeface(FontManager.getInstance().getIranSans());
            imageView.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    textView.setText("ویدئو");
                    break;
                case 1:
                    textView.setText("پخش زنده");
                    break;

            }

            return customTabView;
        };
    }
}
