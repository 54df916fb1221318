/*
 * Extends BaseServerResponse with a Data wrapper that holds SpecialPointContactList, a
 * SpecialPoint list that is null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.SpecialPoint;

import java.util.List;

public class SpecialPointResponse extends BaseServerResponse{
    public subItem Data;


    public class subItem {
        public List<SpecialPoint> SpecialPointContactList;
    }
}
