/*
 * Response whose Data wraps the SpecialPointPlanForContact list; the list has no initializer and
 * may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.plan.SpecialPointPlanForContact;

import java.util.List;

public class PlanPointForContactResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<SpecialPointPlanForContact> SpecialPointPlanForContactList;
    }
}
