/*
 * Carries a single integer airport type, which stays zero until it is set.
 */
package com.sollevan.ok.domain.entities.airplan;

public class GetAirportObject {

    private int AirportType;

    public int getAirportType() {
        return AirportType;
    }

    public void setAirportType(int AirportType) {
        this.AirportType = AirportType;
    }
}
