/*
 * Hosts the survey screen: it inflates the layout, binds its views with ButterKnife, and forwards
 * clicks, swipe-to-refresh gestures and EventBus events to a presenter. The presenter calls back
 * into the view methods here to rebuild the pager, toggle the retry button and filter icon, and
 * show messages. The EventBus subscription lasts only from onStart to onStop. The view bindings
 * last only from onCreateView to onDestroyView, so a callback that arrives outside that window
 * finds the bound view fields null. The pager holds one page per category in the list the
 * presenter supplies, each shown as a text-only tab.
 */
package com.sollevan.ok.ui.fragment.survey.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomViewPager;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.sollevan.ok.domain.entities.eventbus.EventBusRefreshSurveys;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitSurvey;
import com.sollevan.ok.ui.adapter.viewpager.SurveyAdapter;
import com.sollevan.ok.ui.fragment.survey.filter.SurveyFilterFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.answer.RequestCategories;

public class SurveyMainFragment extends TabFragment<SurveyMainContract.SurveyMainPresenterContract>
        implements SurveyMainContract.SurveyMainViewContract {

    public static SurveyMainFragment newInstance() {
        Bundle args = new Bundle();
        SurveyMainFragment fragment = new SurveyMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.imageview_survey_toolbar_filter)
    ImageView ivToolbarFilter;

    @BindView(R.id.tab_survey)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.viewpager_survey)
    CustomViewPager viewpager;

    @BindView(R.id.button_survey_try_again_error)
    CustomTextView tvErrorRetry;

    @BindView(R.id.view_survey_connection_error)
    View retryView;

    @BindView(R.id.button_survey_try_again)
    CustomButton btnRetry;

    @BindView(R.id.fragment_survey_swipe_to_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ButterKnife unbinder, set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public SurveyMainContract.SurveyMainPresenterContract getPresenterInstance() {
        return new SurveyMainPresenter(this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_survey_main, container, false);
        // Binding runs on every view creation, which matters because the retained fragment
        // outlives its views; each bind sets the view fields and click listeners anew for the new
        // layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showBtnRetry(boolean showRetryButton) {
        // The hidden state uses INVISIBLE rather than GONE, so the button keeps its space in the
        // layout.
        if (showRetryButton)
            btnRetry.setVisibility(View.VISIBLE);
        else
            btnRetry.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeRetryViewVisibility(int visible, String message) {

    }

    @Override
    public void setSwipeLayoutRefreshStatus(boolean status) {
        swipeRefreshLayout.setRefreshing(status);
    }

    @Override
    public void initSwipeLayout(int... colors) {
        swipeRefreshLayout.setColorSchemeResources(colors);
        // The listener reads the pager's current page when the gesture fires and hands that index
        // to the presenter, so the presenter learns which tab was showing when the user pulled.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().swipeToRefresh(viewpager.getCurrentItem()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is asked to set up swipe-to-refresh before it is told the view has been
        // created.
        getPresenter().initSwipeToRefresh();
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes while its view is still
        // destroyed and rebuilt, so onCreateView and onDestroyView can run more than once per
        // instance.
        setRetainInstance(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started; sticky events posted earlier are delivered right after this registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void newEventDateFitler(EventBusDateFilter eventBusDateFilter) {
        getPresenter().newDateFilterReceived(eventBusDateFilter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void newEventRefreshSurveys(EventBusRefreshSurveys event) {
        getPresenter().requestGetData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void newEventSubmitSurvey(EventBusSubmitSurvey event) {
        // Removing the sticky event first makes each submission count once; otherwise the next
        // registration in onStart would replay it.
        EventBus.getDefault().removeStickyEvent(event);
        getPresenter().newSubmitSurveyEventReceived();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners; a second unbind throws,
        // so each onCreateView must be matched by exactly one onDestroyView.
        unbinder.unbind();
    }

    @OnClick({R.id.imageview_survey_toolbar_drawer, R.id.button_survey_try_again, R.id.imageview_survey_toolbar_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_survey_toolbar_filter:
                getPresenter().buttonFilterClicked();
                break;
            case R.id.button_survey_try_again:
                getPresenter().buttonRetryClick();
                break;
            case R.id.imageview_survey_toolbar_drawer:
                // drawer is inherited from the base class rather than declared here.
                drawer.openDrawer();
                break;
        }

    }

    @Override
    public void initViewPagerAdapter(List<RequestCategories.SurveyFilter> surveyFilters, Integer currentTab) {
        try {
            SurveyAdapter adapter =
                    new SurveyAdapter(getChildFragmentManager(), surveyFilters);
            viewpager.setAdapter(adapter);
            // The custom tab provider must be set before setViewPager, because setViewPager is
            // where the tab views are created; each call builds a fresh adapter, so the tabs
            // always match the latest list.
            smartTabLayout.setCustomTabView(initTabProvider());
            smartTabLayout.setViewPager(viewpager);
            // A null tab leaves the pager on whatever page the new adapter starts at.
            if (currentTab != null) {
                viewpager.setCurrentItem(currentTab);
            }

        } catch (Exception e) {

        }
    }

    private SmartTabLayout.TabProvider initTabProvider() {
        // Each tab is text only: the icon view is hidden, and the text shows the adapter's page
        // title for that position in the app font.
        return (container, position, adapter) -> {
            View customTabView = LayoutInflater.from(getContext())
                    .inflate(R.layout.custom_tab_icon, container, false);

            TintableImageView tabImage = customTabView
                    .findViewById(R.id.custom_tab_icon_image_view);

            TintableTextView tabText = customTabView
                    .findViewById(R.id.custom_tab_icon_text_view);

            tabText.setTypeface(FontManager
                    .getInstance().getIranSans());

            tabImage.setVisibility(View.GONE);

            tabText.setText(adapter.getPageTitle(position));

            return customTabView;
        };
    }

    @Override
    public void showRetryDialogForSurvey(String message) {
        // Shows the message as a short toast rather than a dialog.
        toast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFilterFragment() {
        // Opens the filter screen while keeping this fragment beneath it.
        goToFragmentWithoutRemovingCurrent(SurveyFilterFragment.newInstance());
    }

    @Override
    public void changeFilterIconToFillMode(boolean isFilterEnable) {
        // Guards against calls after onDestroyView, when unbind has set this field to null.
        if (ivToolbarFilter != null) {
            if (isFilterEnable) {
                ivToolbarFilter.setImageResource(R.drawable.vector_icon_filter_full);
            } else {
                ivToolbarFilter.setImageResource(R.drawable.vector_icon_filter);
            }
        }
    }

    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getPresenter().onFragmentFirstVisible();
    }
}
