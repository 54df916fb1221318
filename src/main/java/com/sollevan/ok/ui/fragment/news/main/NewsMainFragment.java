/*
 * Shows the news groups as tabs over a swipeable pager and forwards clicks and filter events to
 * its presenter. View fields are bound in onCreateView and released in onDestroyView, and the
 * presenter's viewCreated runs once the views exist. The presenter then updates the screen through
 * the view-contract methods: initViewPager, the retry view, the filter icon and goneViewPager. The
 * fragment is subscribed to the default EventBus only between onStart and onStop, so filter events
 * posted while it is stopped do not reach the presenter.
 */
package com.sollevan.ok.ui.fragment.news.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomViewPager;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.NewsGroup;
import com.sollevan.ok.ui.adapter.viewpager.NewsGroupAdapter;
import com.sollevan.ok.ui.fragment.news.filter.NewsFilterFragment;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class NewsMainFragment extends TabFragment<NewsMainContract.NewsMainPresenterContract> implements
        NewsMainContract.NewsMainViewContract {


    @BindView(R.id.imageview_news_toolbar_filter)
    ImageView ivFilter;

    @BindView(R.id.button_news_try_again)
    CustomButton btnRetry;

    @BindView(R.id.view_news_connection_error)
    View retryView;

    @BindView(R.id.fragment_news_smart_tab_layout)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.ac_news_viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvTitle;

    @BindView(R.id.button_news_try_again_error)
    CustomTextView tvErrorRetry;

    /**
     * The arguments bundle is empty; the fragment needs no input to start.
     */
    public static NewsMainFragment newInstance() {
        Bundle args = new Bundle();

        NewsMainFragment fragment = new NewsMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NewsMainContract.NewsMainPresenterContract getPresenterInstance() {
        return new NewsMainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super runs first but its result is ignored; this layout is inflated and bound here, and
        // the unbinder is kept for onDestroyView.
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_news_main, container, false);
        mUnBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the presenter can already use the bound views.
        getPresenter().viewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a fragment whose views were never bound.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void initViewPager(List<NewsGroup> items) {

        // Tabs are shown only while the fragment is visible, but paging is re-enabled either way,
        // which undoes goneViewPager.
        if (getFragment().isVisible()) {
            smartTabLayout.setVisibility(View.VISIBLE);
        }
        viewPager.setPagingEnabled(true);

        // A null list leaves the pager without a new adapter.
        if (items != null) {
            try {
                // The adapter gets the child fragment manager, so the pages it manages are tied to
                // this fragment.
                viewPager.setAdapter(new NewsGroupAdapter(getChildFragmentManager(), items));
                // The custom tab view is set before setViewPager, which builds the tabs from the
                // adapter.
                smartTabLayout.setCustomTabView(initTabProvider());
                smartTabLayout.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
                smartTabLayout.setSelectedIndicatorColors(Color.WHITE);
                smartTabLayout.setViewPager(viewPager);
                smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                    @Override
                    public void onTabClicked(int position) {
                        Map<String, String> data = new HashMap<>();
                        // Reads the clicked tab's group name from the same list the adapter was
                        // built from, so tab positions match list indexes.
                        data.put("Category_Name", items.get(position).getNewsGroupName());
                        AnalyticsTracker.send("OK_NEWS_Category_Selected|yttvg|0", data, null);
                    }
                });

                // Keeps up to five pages on each side of the current one alive, so switching
                // between nearby tabs does not rebuild them.
                viewPager.setOffscreenPageLimit(5);

                // With one tab or none, the indicator is made transparent because there is nothing
                // to choose between.
                if (items.size() <= 1) {
                    smartTabLayout.setSelectedIndicatorColors(Color.TRANSPARENT);
                }

            } catch (Exception ex) {

            }
        }
    }

    private SmartTabLayout.TabProvider initTabProvider() {
        return new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Each tab shows text only: the icon is hidden and the title comes from the
                // adapter's page title at that position.
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View tabView = inflater.inflate(R.layout.custom_tab_icon, container, false);
                TintableImageView itemImage = tabView.findViewById(R.id.custom_tab_icon_image_view);
                TintableTextView itemText = tabView.findViewById(R.id.custom_tab_icon_text_view);

                itemText.setTypeface(FontManager.getInstance().getIranSans());
                itemImage.setVisibility(View.GONE);

                itemText.setText(adapter.getPageTitle(position));

                return tabView;
            }
        };

    }

    @Override
    public void showBtnRetry(boolean show) {
        // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
        if (show) {
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            btnRetry.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One handler serves four views; the binding class wires each one to it through a debouncing
     * listener.
     */
    @OnClick({R.id.button_news_try_again, R.id.imageview_login_toolbar_drawer, R.id.imageview_news_toolbar_back, R.id.imageview_news_toolbar_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_news_try_again:
                getPresenter().buttonRetryClick();
                break;

            case R.id.imageview_login_toolbar_drawer:
                // drawer is inherited and may be null, in which case the click does nothing.
                if (drawer != null) {
                    drawer.openDrawer();
                }
                break;

            case R.id.imageview_news_toolbar_back:
                // Nothing happens when the fragment has no fragment manager, as when it is not
                // attached.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }

                break;

            case R.id.imageview_news_toolbar_filter:
                getPresenter().onClickFilterNews();
                break;

            default:
                break;
        }
    }

    @Override
    public void showFragmentNewsFilter() {
        // Opens the filter screen on top without removing this fragment, so going back returns
        // here.
        goToFragmentWithoutRemovingCurrent(NewsFilterFragment.newInstance());
    }

    @Override
    public void setColorFilterIcon(boolean applied) {
        // The filled icon marks that a filter is applied.
        if (applied) {
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        } else {
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
        }
    }

    @Subscribe
    public void onMessageRecived(EventBusNewsFilter event) {
        getPresenter().onFilterMessageReceived(event);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        // Unsubscribes on stop, so filter events posted while the fragment is stopped are not
        // delivered to it.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String error) {
        // retryView is null after unbind, so a late call does nothing.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // The fade animation and error text apply only when showing; hiding keeps the last
            // message in the text view.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown)
                        .playOn(retryView);
                tvErrorRetry.setText(error);
            }
        }
    }


    @Override
    public void goneViewPager() {
        // Hides the tabs and locks swiping; initViewPager undoes both.
        smartTabLayout.setVisibility(View.GONE);
        viewPager.setPagingEnabled(false);
    }
}
