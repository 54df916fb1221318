/*
 * Shows news groups as tabs over a right-to-left view pager and passes screen logic to
 * NewsPresenter. onCreateView inflates the layout and binds its views. onViewCreated then asks the
 * presenter to load, and the presenter calls back initViewPager, setNoResultVisibility or
 * setSmartTabVisibility with the result. The fragment is registered on the default EventBus only
 * between onStart and onStop, so filter events reach the presenter only while it is started.
 * Toolbar clicks either open the drawer or open the filter fragment on top of this one.
 */
package com.sollevan.ok.ui.fragment.news.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.NewsGroup;
import com.sollevan.ok.ui.adapter.viewpager.NewsGroupAdapter;
import com.sollevan.ok.ui.fragment.news.filter.NewsFilterFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends TabFragment<NewsContracts.NewsPresenterContract> implements NewsContracts.NewsViewContract {


    //region @BindView
    @BindView(R.id.fragment_news_smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.ac_news_viewpager)
    RtlViewPager mViewPager;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvTitle;
    @BindView(R.id.imageview_news_toolbar_filter)
    ImageView ivFilter;
    @BindView(R.id.fragment_news_no_result)
    NoResultComponent noResult;
    //endregion

    //region getInstance
    public static NewsFragment newInstance() {

        /*
        Here we can pass arguments to Fragment
         */

        Bundle args = new Bundle();
        // The arguments Bundle is empty but is set so the fragment always has one.
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    @Override
    public NewsContracts.NewsPresenterContract getPresenterInstance() {
        // Creates the presenter with this fragment as its view.
        return new NewsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is discarded; this fragment's own inflated layout is what
        // is returned.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the presenter's callbacks find the view fields set.
        getPresenter().viewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view is gone.
        mUnBinder.unbind();
    }

    @Override
    public void initViewPager(List<NewsGroup> group) {

        // The tab strip is made visible only while the fragment is visible. A null group leaves
        // the pager unchanged.
        if (getFragment().isVisible()) {
            mSmartTabLayout.setVisibility(View.VISIBLE);
        }

        if (group != null) {
            try {
                // The adapter uses the child fragment manager, so its pages belong to this
                // fragment.
                NewsGroupAdapter adapter = new NewsGroupAdapter(getChildFragmentManager(), group);

                mViewPager.setAdapter(adapter);

                // SmartTabLayout builds its tabs in setViewPager, so the custom tab view must be
                // set before that call.
                mSmartTabLayout.setCustomTabView(initTabProvider(group));
                mSmartTabLayout.setViewPager(mViewPager);

                // Keeps up to five pages on each side of the current page alive.
                mViewPager.setOffscreenPageLimit(5);
            } catch (Exception e) {

            }


        }
    }

    /**
     * Builds each tab from a custom layout, with the icon hidden and the title set to the service
     * category name of the group at that position. The captured list must be the same one given to
     * the adapter, or get(position) can go out of range.
     */
    public SmartTabLayout.TabProvider initTabProvider(List<NewsGroup> groups) {
        return (container, position, adapter) -> {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            @SuppressLint("InflateParams") View customTabIcon = inflater.inflate(R.layout.custom_tab_icon_new, container, false);
            TintableImageView imgIcons = customTabIcon.findViewById(R.id.tintableimageview_custom_tab_icon);
            TintableTextView tvTitle = customTabIcon.findViewById(R.id.CustomTextView_custom_tab_icon);
            tvTitle.setTypeface(FontManager.getInstance().getIranSans());
            imgIcons.setVisibility(View.GONE);
            tvTitle.setText(groups.get(position).getServiceCategoryName());
            return customTabIcon;
        };
    }


    /**
     * Both toolbar views share one handler, which dispatches on the view id.
     */
    @OnClick({R.id.imageview_login_toolbar_drawer, R.id.imageview_news_toolbar_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                drawer.openDrawer();
                break;
            case R.id.imageview_news_toolbar_filter:
                getPresenter().onClickFilterNews();
                break;
        }

    }

    @Override
    public void showFragmentNewsFilter() {
        goToFragmentWithoutRemovingCurrent(NewsFilterFragment.newInstance());
    }

    @Override
    public void setColorFilterIcon(boolean isColored) {
        if (isColored) {
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        } else {
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
        }
    }

    //region @Subscribe - EventBus
    @Subscribe
    public void onMessageRecived(EventBusNewsFilter event) {
        getPresenter().onFilterMessageReceived(event);
    }
    //endregion

    @Override
    public void onStart() {

        /*
        START EVENTBUS
         */

        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {

        /*
        STOP EVENTBUS
         */

        if (EventBus.getDefault().isRegistered(this)) {
            // Unregisters before super.onStop, so no events arrive after the fragment stops.
            EventBus.getDefault().unregister(this);
        }

        super.onStop();
    }

    @Override
    public void setNoResultVisibility(boolean isVisible) {
        if (isVisible) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSmartTabVisibility() {
        // Only hides the tab strip; initViewPager is the method that shows it again.
        mSmartTabLayout.setVisibility(View.GONE);
    }

}
