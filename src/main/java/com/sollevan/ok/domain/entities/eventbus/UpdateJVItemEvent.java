/*
 * Pairs an id string with a double average, both set once in the constructor and exposed only
 * through getters.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class UpdateJVItemEvent {
    private String welriTiaId;
    private double pointAverage;

    public UpdateJVItemEvent(String jvId, double avgPoint) {
        this.welriTiaId = jvId;
        this.pointAverage = avgPoint;
    }

    public String getWelriTiaId() {
        return welriTiaId;
    }

    public double getPointAverage() {
        return pointAverage;
    }
}
