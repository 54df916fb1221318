/*
 * Response whose Data wraps an SLAService list that has no initializer and may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.agreement.SLAService;

import java.util.List;

public class SLAServiceGroupResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<SLAService> SlaServiceGroupList;
    }
}
