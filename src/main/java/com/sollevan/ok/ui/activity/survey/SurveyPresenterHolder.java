/*
 * Wraps the survey presenter marker passed at construction and keeps a reference to it in a
 * private field.
 */
package com.sollevan.ok.ui.activity.survey;

final class SurveyPresenterHolder implements SurveyContract.SurveyStateHolderContract {

    private SurveyContract.SurveyPresenterMarker presenter;

    SurveyPresenterHolder(SurveyContract.SurveyPresenterMarker presenter) {
        this.presenter = presenter;
    }
}
