/*
 * Carries a list of SLAService items; the no-argument constructor leaves the list null, so
 * getServiceList may return null and callers must check.
 */
package com.sollevan.ok.model.eventbus;

import com.sollevan.ok.model.agreement.SLAService;

import java.util.List;

public class EventBusShowJointVentureByServiceGroup {
    private List<SLAService> serviceList;

    public EventBusShowJointVentureByServiceGroup(List<SLAService> serviceList) {
        this.serviceList = serviceList;
    }

    public EventBusShowJointVentureByServiceGroup() {
    }

    public List<SLAService> getServiceList() {
        return serviceList;
    }
}
