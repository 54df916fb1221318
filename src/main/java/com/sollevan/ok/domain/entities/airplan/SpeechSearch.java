/*
 * Collects a region city name, a destination city name, and start and end dates, each of which
 * stays null until it is set.
 */
package com.sollevan.ok.domain.entities.airplan;

public class SpeechSearch {
    private String regionCityName;
    private String destCityName;
    private String startDate;
    private String endDate;

    public String getDestCityName() {
        return destCityName;
    }

    public void setDestCityName(String destCityName) {
        this.destCityName = destCityName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRegionCityName() {
        return regionCityName;
    }

    public void setRegionCityName(String regionCityName) {
        this.regionCityName = regionCityName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns true when at least one of the four fields holds a non-null value; an empty string
     * counts as set, and only the case where all four are null gives false.
     */
    public boolean isNotNull() {
        if (regionCityName != null || destCityName != null || startDate != null || endDate != null)
            return true;
        else
            return false;
    }
}
