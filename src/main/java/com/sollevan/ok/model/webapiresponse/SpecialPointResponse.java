/*
 * Response whose Data wraps a SpecialPoint list that has no initializer and may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.SpecialPoint;

import java.util.List;

public class SpecialPointResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<SpecialPoint> SpecialPointContactList;
    }
}
