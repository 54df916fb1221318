/*
 * Wraps a single JointVenture reference, set by the constructor and replaceable through the
 * setter; the getter returns that same reference, not a copy.
 */
package com.sollevan.ok.model.eventbus;

import com.sollevan.ok.model.agreement.JointVenture;

public class EventBusJointVenture {
    private JointVenture jointVenture;

    public EventBusJointVenture(JointVenture jointVenture) {
        this.jointVenture = jointVenture;
    }

    public JointVenture getJointVenture() {
        return jointVenture;
    }

    public void setJointVenture(JointVenture jointVenture) {
        this.jointVenture = jointVenture;
    }
}
