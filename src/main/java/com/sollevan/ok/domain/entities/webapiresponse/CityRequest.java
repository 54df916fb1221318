package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerRequest;

/**
 * Request for a city list, filtered by country code and by the joint venture flag.
 */
public class CityRequest extends BaseServerRequest {
    private boolean HasWelriTia;
    private int countryCode;

    /**
     * HasWelriTia keeps its default of false here.
     */
    public CityRequest(int countryCode){
        this.countryCode=countryCode;
    }

    public CityRequest(boolean hasWelriTia, int countryCode) {
        HasWelriTia = hasWelriTia;
        this.countryCode = countryCode;
    }

    /**
     * Leaves countryCode at 0 and HasWelriTia at false until the setters are called.
     */
    public CityRequest(){

    }

    public boolean isHasWelriTia() {
        return HasWelriTia;
    }

    public void setHasWelriTia(boolean hasWelriTia) {
        HasWelriTia = hasWelriTia;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }
}
