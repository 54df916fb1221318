/*
 * Shows news groups as swipeable tabs and relays user actions to a presenter that drives the
 * screen through the NewsContract view callbacks. Views are bound in onCreateView, and the
 * presenter is created and asked to load groups once the view exists. The presenter then calls
 * back with showNewsGroups, showError, hideNewsTabs, setFilterActive or showFilterScreen. Filter
 * choices come back as EventBus events, which are received only between onStart and onStop, and
 * are handed to the presenter.
 */
package com.sollevan.ok.fragment.news.news;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.news.NewsPagerAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.news.filter.NewsFilterFragment;
import com.sollevan.ok.model.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.NewsGroup;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends BaseFragment implements NewsContract.NewsView {

    @BindView(R.id.ac_news_viewpagertab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.ac_news_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvTitle;
    @BindView(R.id.button_news_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_news_connection_error)
    View retryView;
    @BindView(R.id.imageview_news_toolbar_filter)
    ImageView ivFilter;
    private NewsContract.NewsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // The unbinder is kept in the inherited viewUnbinder field so onDestroyView can release
        // these bindings; every view field is null until this line runs.
        viewUnbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built each time the view is created, so a recreated view starts a
        // fresh load rather than reusing earlier state.
        presenter = new NewsPresenterImpl(this);
        presenter.loadNewsGroups();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }


    @Override
    public void showNewsGroups(List<NewsGroup> newsGroupList) {
        // The tabs are made visible even when the list is null, which reverses an earlier
        // hideNewsTabs or showError.
        mSmartTabLayout.setVisibility(View.VISIBLE);
        try {
            if (newsGroupList != null) {
                // The child fragment manager is used because each page is a fragment nested inside
                // this one.
                mViewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager(), newsGroupList));
                // The tab strip is attached after the adapter is set so it has the pager's pages
                // to build its tabs from.
                mSmartTabLayout.setViewPager(mViewPager);
                // Keeps up to five pages on each side of the current one alive; for example, from
                // tab 0 the pages 0 through 5 stay created, so switching among them does not
                // rebuild their fragments.
                mViewPager.setOffscreenPageLimit(5);
            }
        } catch (Exception e) {
            // failures while setting up the tabs are ignored
        }
    }


    @OnClick({R.id.button_news_try_again,
            R.id.imageview_news_toolbar_filter,
            R.id.imageview_login_toolbar_drawer})
    public void onClick(View view) {
        // The drawer, retry and filter buttons are all routed here, and the view id decides which
        // action runs; drawerListener is inherited.
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                drawerListener.openDrawer();
                break;
            case R.id.button_news_try_again:
                presenter.retry();
                break;
            case R.id.imageview_news_toolbar_filter:
                presenter.onFilterClick();
                break;
        }
    }

    @Override
    public void showFilterScreen() {
        // The filter screen is added into view_news_container under the name "NewsFilterFragment";
        // the choice it makes comes back through onMessageRecived.
        addFragment(new NewsFilterFragment(), "NewsFilterFragment", R.id.view_news_container);
    }

    @Override
    public void setFilterActive(boolean isActive) {
        if (isActive)
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        else
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
    }

    /**
     * EventBus calls this for each EventBusNewsFilter posted while the fragment is registered; a
     * plain post made while it is stopped is not delivered here.
     */
    @Subscribe
    public void onMessageRecived(EventBusNewsFilter eventBusNewsFilter) {
        presenter.applyFilter(eventBusNewsFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop means no filter event reaches the presenter after the
        // fragment stops.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void showError(int visibility, String message) {
        // retryView is null once onDestroyView has unbound the views, so a late presenter callback
        // does nothing instead of crashing.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // Only showing the error animates it, sets the message and hides the tabs; any other
            // visibility just changes retryView, and the tabs come back only through
            // showNewsGroups.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
                mSmartTabLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideNewsTabs() {
        mSmartTabLayout.setVisibility(View.GONE);

    }
}
