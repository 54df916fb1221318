/*
 * Extends BaseServerResponse with a Data wrapper that holds SlaServiceGroupList, a list of
 * SLAService that is null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.List;

public class SLAServiceGroupResponse extends BaseServerResponse {

    public subItem Data;

    public class subItem {
        public List<SLAService> SlaServiceGroupList;
    }
}
