/*
 * Extends BaseServerResponse with Data as a Survey list used directly, which starts empty rather
 * than null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.ArrayList;
import java.util.List;

public class SurveyResponse extends BaseServerResponse {
    public List<Survey> Data = new ArrayList<>();
}
