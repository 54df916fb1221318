/*
 * Mutable holder of three strings. The times are kept as text and never parsed, so their format is
 * whatever was set, and nothing checks that FromTime comes before ToTime.
 */
package com.sollevan.ok.domain.entities;

/**
 * One day of a partner's working hours.
 */
public class WorkingHour {

    private String DayName;
    private String FromTime;
    private String ToTime;

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }
}
