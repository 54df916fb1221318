package com.sollevan.ok.ui.fragment.survey.list;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.List;

final class SurveyListContract {

    /**
     * View Contract
     */
    interface SurveyListViewContract extends FragmentActivityView {

        /**
         * Init Swipe Layout
         * @param colorResIds Colors
         */
        void initSwipeLayout(int... colorResIds) ;

        /**
         * Init List
         * @param list List of surveys
         */
        void initList(List<Survey> list) ;

        /**
         * isAnswered is a boxed Boolean and may be null if the survey's flag is unset.
         */
        void goToSurveyDetailActivity(String name, String code, Boolean isAnswered) ;

        /**
         * Takes a View visibility constant such as View.GONE or View.VISIBLE.
         */
        void noResult(int visible) ;
    }

    /**
     * Data Model Contract
     */
    interface SurveyListDataModel extends LoggedInUserSession {

        /**
         * Get All Surveys
         * @return List of surveys
         */
        List<Survey> getAllSurveys() ;

        List<Survey> getAllAnsweredSurveys() ;

        List<Survey> getAllNotAnsweredSurveys() ;

        /**
         * Filter code for this list; must be set before viewCreated for it to take effect.
         */
        int getType() ;

        void setType(int type) ;

        @Override
        User getUserInfo() ;

    }

    /**
     * Presenter Contract
     */
    interface SurveyListPresenterContract extends ViewLifecycle {

        @Override
        void viewCreated() ;

        /**
         * Stores the filter code read from fragment arguments; call before viewCreated.
         */
        void setTypeFromIntent(int type) ;

        /**
         * When a list item is clicked
         * @param request clicked survey
         */
        void listRequestItemClicked(Survey request) ;
    }

    /**
     * Model Contract
     */
    interface SurveyListModelMarker extends DialogHandle {

    }

}
