/*
 * Extends BaseServerResponse with a Data wrapper whose SpecialPointPlanForContactList holds
 * SpecialPointPlanForContact entries and stays null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.plan.SpecialPointPlanForContact;

import java.util.List;

public class PlanPointForContactResponse extends BaseServerResponse {

    public subItem Data;

    public class subItem {
        public List<SpecialPointPlanForContact> SpecialPointPlanForContactList;
    }
}
