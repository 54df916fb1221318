/*
 * Adds to BaseServerResponse a single Questionnaire carried directly in Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.survey.Questionnaire;

public class SurveyFlatResponse extends BaseServerResponse {
    public Questionnaire Data;
}
