/*
 * Carries a JointVenture list fixed at construction; the getter returns that same list reference,
 * so callers share any change made to it.
 */
package com.sollevan.ok.model.eventbus;

import com.sollevan.ok.model.agreement.JointVenture;

import java.util.List;

public class EventBusJointVentureSuccessFullResult {

    private  List<JointVenture> jointVentureList;

    public EventBusJointVentureSuccessFullResult(List<JointVenture> jointVentureList) {
        this.jointVentureList = jointVentureList;
    }

    public List<JointVenture> getJointVentureList() {
        return jointVentureList;
    }
}
