package com.sollevan.ok.ui.fragment.survey.main;

import app.answer.AgreementEnums;
import app.filter.SurveyPreference;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.Calendar;
import java.util.List;

/**
 * Declares the four interfaces of the main survey screen: the view drawn by the fragment, the data
 * model holding the dates, the current tab and the settings, the presenter called from the
 * fragment, and the marker through which the model receives its presenter.
 */
final class SurveyMainContract {

    /**
     * View Contract
     */
    interface SurveyMainViewContract extends FragmentActivityView {

        /**
         * Init View Pager Adapter
         */
        void initViewPagerAdapter(List<AgreementEnums.SurveyFilter> list, Integer tabToSelect) ;


        /**
         * Show Retry Dialog
         * @param message message
         */
        void showRetryDialogForSurvey(String message);

        /**
         * Change Views Visilbity
         *
         * @param visibility      Visibility to set
         * @param textViewMessage Message For TextView
         */
        void changeRetryViewVisibility(int visibility, String textViewMessage);

        /**
         * Takes one or more color resource ids for the refresh spinner.
         */
        void initSwipeLayout(int... colorResIds);

        void showFilterFragment() ;

        void changeFilterIconToFillMode(boolean isFill) ;

        void setSwipeLayoutRefreshStatus(boolean refresh) ;

        void showBtnRetry(boolean show) ;

    }

    /**
     * Data Model Contract
     */
    interface SurveyMainDataModel extends LoggedInUserSession {


        /**
         * Returns every SurveyFilter value, not just the tabs that are shown.
         */
        AgreementEnums.SurveyFilter[] getSurveyTypes() ;

        Calendar getToDate();

        void setToDate(Calendar toDate);

        Calendar getFromDate();

        void setFromDate(Calendar fromDate);

        void saveSurveysInDb(List<Survey> list);

        String getOfoghKouroshId();

        SurveyPreference getSurveyPreference() ;

        /**
         * Null until a swipe refresh records a tab; the value is passed on as the tab to select
         * when the pager is rebuilt.
         */
        Integer getCurrentTab() ;

        void setCurrentTab(Integer tab) ;

        @Override
        User getUserInfo();

    }

    /**
     * Presenter Contract
     */
    interface SurveyMainPresenterContract extends ViewLifecycle {

        @Override
        void viewCreated();

        void requestGetData();

        void buttonFilterClicked() ;

        void newDateFilterReceived(EventBusDateFilter filter) ;

        void newSubmitSurveyEventReceived() ;

        /**
         * Clears the shared SurveyPreference so that a saved filter does not outlive the screen.
         */
        @Override
        void onDestroy() ;

        void buttonRetryClick() ;

        /**
         * Records tab as the current tab before reloading, so the rebuilt pager can return to it.
         */
        void swipeToRefresh(int tab) ;

        void initSwipeToRefresh() ;

        /**
         * Triggers the first load, because viewCreated does nothing for this screen.
         */
        void onFragmentFirstVisible() ;
    }

    /**
     * Model Contract
     */
    interface SurveyMainModelMarker extends DialogHandle {


    }

}
