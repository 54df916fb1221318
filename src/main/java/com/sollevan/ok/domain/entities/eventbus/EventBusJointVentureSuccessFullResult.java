/*
 * Carries a list of JointVenture objects; the given list reference is stored and returned as is,
 * so changes on either side are shared.
 */
package com.sollevan.ok.domain.entities.eventbus;

import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.List;

public class EventBusJointVentureSuccessFullResult {

    private List<JointVenture> jointVentureList;

    public EventBusJointVentureSuccessFullResult(List<JointVenture> jointVentureList) {
        this.jointVentureList = jointVentureList;
    }

    public List<JointVenture> getJointVentureList() {
        return jointVentureList;
    }
}
