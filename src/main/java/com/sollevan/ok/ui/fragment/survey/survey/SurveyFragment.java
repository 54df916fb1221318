/*
 * Shows surveys in a tabbed view pager with two list pages and passes every user action and bus
 * event to a presenter, which calls back through the SurveyView methods. onCreateView inflates and
 * binds the views. onViewCreated then asks the presenter for data, and the presenter answers by
 * calling initViewPagerAdapter, setSwipeLayoutRefreshStatus or changeFilterIconToFillMode. Bus
 * events are received only between onStart and onStop. Views are unbound in onDestroyView, and the
 * presenter is told in onDestroy.
 */
package com.sollevan.ok.ui.fragment.survey.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.sollevan.ok.domain.entities.eventbus.EventBusRefreshSurveys;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitSurvey;
import com.sollevan.ok.ui.adapter.viewpager.SurveyAdapter;
import com.sollevan.ok.ui.fragment.survey.filter.SurveyFilterFragment;
import com.sollevan.ok.ui.fragment.survey.list.SurveyListFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.answer.RequestCategories;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyFragment extends TabFragment<SurveyContract.SurveyPresenter>
        implements SurveyContract.SurveyView {

    @BindView(R.id.imageview_survey_toolbar_filter)
    ImageView ivToolbarFilter;
    @BindView(R.id.tab_survey)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager_survey)
    RtlViewPager viewpager;
    @BindView(R.id.button_survey_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_survey_connection_error)
    View retryView;
    @BindView(R.id.button_survey_try_again)
    CustomButton btnRetry;
    @BindView(R.id.back)
    CustomImageView back;


    private Unbinder unbinder;
    /**
     * Both lists are created only in initViewPagerAdapter, so setSwipeLayoutRefreshStatus must not
     * run before the adapter has been set up.
     */
    private SurveyListFragment notAnswered;
    private SurveyListFragment answered;
    /**
     * Holds only the latest delayed refresh; each call to setSwipeLayoutRefreshStatus replaces it,
     * and onDestroyView disposes whichever one is stored.
     */
    private Disposable delayRefresh;

    public static SurveyFragment newInstance() {
        Bundle args = new Bundle();
        SurveyFragment fragment = new SurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SurveyContract.SurveyPresenter getPresenterInstance() {
        // The presenter gets this fragment as its view, so its callbacks land on the methods
        // below.
        return new SurveyPresenterImpl(this);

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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_survey, container, false);
        // Binding before returning means the fields are set by the time onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showBtnRetry(boolean isShow) {
        // INVISIBLE hides the button but keeps its layout space.
        if (isShow)
            btnRetry.setVisibility(View.VISIBLE);
        else
            btnRetry.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter learns the view exists first, then loads the data that leads to
        // initViewPagerAdapter.
        getPresenter().viewCreated();
        if (getPresenter() != null) {
            getPresenter().requestGetData();
        }

        back.setOnClickListener(v -> {
            popBackStack();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, and with it the presenter and the list fields, survives configuration
        // changes, while its view is still destroyed and rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with the registration in onStart, so no events arrive while the
        // fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * With no threadMode, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void newEventDateFitler(EventBusDateFilter eventBusDateFilter) {
        getPresenter().newDateFilterReceived(eventBusDateFilter);
    }

    /**
     * This sticky event is never removed, so it is delivered again at each registration in onStart
     * and reloads the data each time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void newEventRefreshSurveys(EventBusRefreshSurveys eventBusRefreshSurveys) {
        getPresenter().requestGetData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void newEventSubmitSurvey(EventBusSubmitSurvey eventBusSubmitSurvey) {
        // Removing the sticky event first stops a later onStart from handling the same submission
        // again.
        EventBus.getDefault().removeStickyEvent(eventBusSubmitSurvey);
        getPresenter().newSubmitSurveyEventReceived();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending delayed refresh so its callback cannot reach the lists after the view
        // is gone.
        if (delayRefresh != null) {
            delayRefresh.dispose();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.imageview_survey_toolbar_filter, R.id.button_survey_try_again, R.id.imageview_survey_toolbar_drawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_survey_toolbar_filter:
                getPresenter().buttonFilterClicked();
                break;
            case R.id.button_survey_try_again:
                getPresenter().buttonRetryClick();
                break;
            case R.id.imageview_survey_toolbar_drawer:
                // drawer is inherited from the base class; this is the last case, so it needs no
                // break.
                drawer.openDrawer();
        }
    }

    @Override
    public void initViewPagerAdapter(List<RequestCategories.SurveyFilter> filterSubjectItems, Integer position) {
        List<SurveyListFragment> surveyListFragments = new ArrayList<>();

        // The indexes passed to newInstance are 0 for not answered and 1 for answered.
        notAnswered = SurveyListFragment.newInstance(0);
        answered = SurveyListFragment.newInstance(1);

        // Both listeners report the pager's current page, not their own list, so the presenter
        // works out the target list from the selected tab.
        notAnswered.setOnRefreshListener(() -> {
            mPresenter.swipeToRefresh(viewpager.getCurrentItem());
        });
        answered.setOnRefreshListener(() -> {
            mPresenter.swipeToRefresh(viewpager.getCurrentItem());
        });

        surveyListFragments.add(answered);
        surveyListFragments.add(notAnswered);
        try {
            // The adapter builds its pages from filterSubjectItems.
            viewpager.setAdapter(new SurveyAdapter(getChildFragmentManager(), filterSubjectItems));
            // A null position keeps the pager's default first page.
            if (position != null) {
                viewpager.setCurrentItem(position);
            }
            // The custom tab provider has to be set before setViewPager, because SmartTabLayout
            // creates the tab views when the pager is attached.
            smartTabLayout.setCustomTabView(initTabProvider());
            smartTabLayout.setViewPager(viewpager);
        } catch (Exception ignored) {
        }
    }

    private SmartTabLayout.TabProvider initTabProvider() {
        // Each tab inflates tab_newface, sets the IranSans typeface and uses the adapter's page
        // title for that position.
        return (container, position, adapter) -> {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_newface, container, false);
            TintableTextView title = view.findViewById(R.id.tv_title);
            title.setTypeface(FontManager.getInstance().getIranSans());
            title.setText(adapter.getPageTitle(position));
            return view;
        };
    }

    @Override
    public void showRetryDialogForSurvey(String message) {
        toast(message,Toast.LENGTH_SHORT);
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message) {
    }

    @Override
    public void showFilterFragment() {
        // The filter screen opens on top, so this fragment and its state stay in place underneath.
        goToFragmentWithoutRemovingCurrent(SurveyFilterFragment.newInstance());
    }

    @Override
    public void changeFilterIconToFillMode(boolean isFilled) {
        // Guards calls that arrive after onDestroyView has unbound the field.
        if (ivToolbarFilter != null)
            if (isFilled)
                ivToolbarFilter.setImageResource(R.drawable.vector_icon_filter_full);
            else
                ivToolbarFilter.setImageResource(R.drawable.vector_icon_filter);
    }

    // Applies the refresh status to both lists after a one-second delay.
    @Override
    public void setSwipeLayoutRefreshStatus(boolean status) {
        // For example, status false reaches both lists 1000 ms later. observeOn moves the callback
        // to the main thread, where the views may be changed. The empty error consumer keeps an
        // error from reaching RxJava's global handler.
        delayRefresh = Observable.just(true).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                    notAnswered.setRefreshStatus(status);
                    answered.setRefreshStatus(status);
                }, e -> {
                });


    }

    @Override
    public void onDestroy() {
        // The presenter is told before the base class tears the fragment down.
        getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Forwarded after the base class's own first-visible handling.
        getPresenter().onFragmentFirstVisible();
    }
}
