/*
 * Reads a single string from the reply's lowercase id key; it stays null when the value is never
 * set.
 */
package com.sollevan.ok.domain.entities.tv;

import com.google.gson.annotations.SerializedName;

/**
 * The TV partner's reply to registering a user: the id of the new user (device).
 */
public class GetDeviceIdResponse {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
