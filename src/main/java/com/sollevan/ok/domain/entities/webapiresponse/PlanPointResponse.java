/*
 * Extends BaseServerResponse with a Data wrapper that holds SpecialPointPlanList, a list of
 * SpecialPointPlan left null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.plan.SpecialPointPlan;

import java.util.List;

public class PlanPointResponse extends BaseServerResponse {

    public subItem Data;

    public class subItem {
        public List<SpecialPointPlan> SpecialPointPlanList;
    }
}
