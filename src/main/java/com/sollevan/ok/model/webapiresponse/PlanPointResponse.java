/*
 * Response whose Data wraps a SpecialPointPlan list that has no initializer and may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.plan.SpecialPointPlan;

import java.util.List;

public class PlanPointResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<SpecialPointPlan> SpecialPointPlanList;
    }
}
