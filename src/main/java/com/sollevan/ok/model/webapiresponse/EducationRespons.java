/*
 * Response whose Data wraps a list of Education entries, initialized empty when a subItem is
 * constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.Education;

import java.util.ArrayList;
import java.util.List;

public class EducationRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<Education> EducationInfo = new ArrayList<>();
    }
}
