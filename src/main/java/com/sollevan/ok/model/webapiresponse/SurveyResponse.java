/*
 * Adds to BaseServerResponse a list of Survey items, starting empty rather than null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.survey.Survey;

import java.util.ArrayList;
import java.util.List;

public class SurveyResponse extends BaseServerResponse {
    public List<Survey> Data = new ArrayList<Survey>();
}
