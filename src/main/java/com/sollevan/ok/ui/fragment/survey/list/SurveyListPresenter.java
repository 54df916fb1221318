/*
 * Decides which surveys one list tab shows. On viewCreated it checks for a logged-in user, maps
 * the model's type to a SurveyFilter, loads the matching list from the model and tells the view to
 * show either the list or the no-result view. Item clicks become a launch of the detail screen.
 */
package com.sollevan.ok.ui.fragment.survey.list;

import android.view.View;

import app.answer.AgreementEnums;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.ArrayList;
import java.util.List;

final class SurveyListPresenter extends BasePresenter3<SurveyListContract.SurveyListViewContract,SurveyListContract.SurveyListDataModel>
        implements SurveyListContract.SurveyListModelMarker,SurveyListContract.SurveyListPresenterContract{


    SurveyListPresenter(SurveyListContract.SurveyListViewContract view) {
        super(view);
    }

    @Override
    public SurveyListContract.SurveyListDataModel getModelInstance() {
        return new SurveyListModel(this);
    }

    @Override
    public void viewCreated() {
        // Without a user nothing is loaded, and only a login toast is shown.
        if (getModel().getUserInfo() != null) {
            getView().initSwipeLayout(R.color.md_red_400);
            AgreementEnums.SurveyFilter surveyFilter = AgreementEnums.SurveyFilter.getSurveyByType(getModel().getType()) ;
            List<Survey> list = new ArrayList<>() ;

            switch (surveyFilter){
                case All:
                    list = getModel().getAllSurveys() ;
                    break;

                case NotAnswered:
                    list = getModel().getAllNotAnsweredSurveys() ;
                    break;

                case Answered:
                    list = getModel().getAllAnsweredSurveys() ;
                    break;

                // Any other filter leaves the list empty, which ends in the no-result view.
                default:
                    break;
            }

            // A null or empty list shows the no-result view and leaves the RecyclerView without a
            // new adapter.
            if(list != null && list.size() > 0){
                getView().noResult(View.GONE);
                getView().initList(list);
            } else {
                getView().noResult(View.VISIBLE);
            }


        } else {
            getView().toast(getView().getStringFromResource(R.string.please_login));
        }
    }

    @Override
    public void setTypeFromIntent(int type) {
        getModel().setType(type);
    }

    @Override
    public void listRequestItemClicked(Survey request) {
        // Forwards the clicked survey's name, tracking code and answered flag.
        getView().goToSurveyDetailActivity(request.getSurveyName(), request.getSurveyTrackingCode(), request.getAnswered());
    }

}
