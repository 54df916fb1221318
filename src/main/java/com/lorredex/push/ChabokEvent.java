/*
 * A mutable purchase record: revenue is required at construction, while currency and data stay
 * null until set.
 */
package com.lorredex.push;

import org.json.JSONObject;

/**
 * A purchase to track: its revenue, and optionally its currency and more data.
 */
public class ChabokEvent {
    public double revenue;
    public String currency;
    public JSONObject data;

    public ChabokEvent(double revenue) {
        this.revenue = revenue;
    }
}
