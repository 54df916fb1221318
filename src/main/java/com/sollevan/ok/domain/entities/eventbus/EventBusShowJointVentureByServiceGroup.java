/*
 * Carries a list of SLAService entries; the no-argument constructor leaves the list null, so
 * receivers must handle a null result from getServiceList.
 */
package com.sollevan.ok.domain.entities.eventbus;

import com.sollevan.ok.domain.entities.agreement.SLAService;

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
