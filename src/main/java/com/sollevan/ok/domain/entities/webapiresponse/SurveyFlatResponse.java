/*
 * Extends BaseServerResponse with Data as a single Questionnaire object rather than a list.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.survey.Questionnaire;

public class SurveyFlatResponse extends BaseServerResponse {

    public Questionnaire Data;
}
