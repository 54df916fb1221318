/*
 * Immutable message holding two Calendar references. Calendar objects are themselves mutable, so a
 * subscriber that changes one changes it for every other holder.
 */
package com.sollevan.ok.domain.entities.eventbus;

import java.util.Calendar;

/**
 * EventBus event carrying a chosen date range; either end may be null.
 */
public class EventBusDateFilter {

    private final Calendar fromDate;
    private final Calendar toDate;

    public EventBusDateFilter(Calendar fromDate, Calendar toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }
}
