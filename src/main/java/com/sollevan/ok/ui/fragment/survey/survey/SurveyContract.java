/*
 * Groups the survey screen's contracts. The view is driven by the presenter, and the presenter
 * receives user actions and events from the view. The model holds the date range and current tab
 * and reaches the user, settings and survey stores. The owner type is what the model is
 * constructed with; the presenter implements both the presenter and owner interfaces, so the model
 * can call back into it.
 */
package com.sollevan.ok.ui.fragment.survey.survey;

import app.answer.RequestCategories;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.filter.SurveyPreference;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.Calendar;
import java.util.List;

final class SurveyContract {

    interface SurveyView extends FragmentActivityView {

        /**
         * currentItem may be null, meaning no page is selected explicitly.
         */
        void initViewPagerAdapter(List<RequestCategories.SurveyFilter> surveyTabList, Integer currentItem);

        void showRetryDialogForSurvey(String message);

        void showFilterFragment();

        void changeFilterIconToFillMode(boolean isFilterEnable);

        void setSwipeLayoutRefreshStatus(boolean status);

        void showBtnRetry(boolean show);

        /**
         * visible takes a View visibility constant such as View.VISIBLE or View.GONE.
         */
        void changeRetryViewVisibility(int visible, String message);

    }

    interface SurveyPresenter extends ViewLifecycle {

        void requestGetData();

        void newDateFilterReceived(EventBusDateFilter eventBusDateFilter);

        void buttonRetryClick();

        void newSubmitSurveyEventReceived();

        void buttonFilterClicked();

        /**
         * tabPos is the pager index that was showing when the refresh gesture fired.
         */
        void swipeToRefresh(int tabPos);

        void onFragmentFirstVisible();

        @Override
        void onDestroy();

        @Override
        void viewCreated();
    }

    interface SurveyModel extends LoggedInUserSession {

        RequestCategories.SurveyFilter[] getSurveyTypes();

        Calendar getToDate();

        void setToDate(Calendar toDate);

        Calendar getFromDate();

        void setFromDate(Calendar fromDate);

        @Override
        User getUserInfo();

        void saveSurveysInDb(List<Survey> data);

        String getOfoghKouroshId();

        SurveyPreference getSurveyPreference();

        /**
         * Null means no tab has been chosen yet.
         */
        Integer getCurrentTab();

        void setCurrentTab(Integer currentTab);
    }

    interface SurveyModelOwner extends DialogHandle {

    }

}
