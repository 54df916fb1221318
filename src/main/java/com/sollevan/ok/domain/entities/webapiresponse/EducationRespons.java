/*
 * Data holds a subItem whose EducationInfo list of Education starts empty; Data stays null until
 * assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Education;

import java.util.ArrayList;
import java.util.List;

public class EducationRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<Education> EducationInfo=new ArrayList<>();
    }
}
