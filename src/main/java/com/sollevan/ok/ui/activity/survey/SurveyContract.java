/*
 * Groups the view and presenter interfaces of the survey screen, plus two empty marker interfaces
 * used by the presenter and its holder.
 */
package com.sollevan.ok.ui.activity.survey;

import com.sollevan.ok.interfaces.BaseView;

final class SurveyContract {

    interface SurveyView extends BaseView {
        void showSurveyFragment();
    }

    interface SurveyPresenter {

        void viewCreated();

        void onMessageSurveyFilter();

        void setView(SurveyView view);
    }

    interface SurveyStateHolderContract {


    }

    interface SurveyPresenterMarker {

    }
}
