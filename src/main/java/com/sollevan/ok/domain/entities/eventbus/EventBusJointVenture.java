/*
 * Wraps a single JointVenture reference; the constructor sets it, the setter can replace it, and
 * the getter returns that same object.
 */
package com.sollevan.ok.domain.entities.eventbus;

import com.sollevan.ok.domain.entities.agreement.JointVenture;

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
