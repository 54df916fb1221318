/*
 * One class serves both the reply, through the Gson keys CityId and CityName, and the ORMLite
 * table, whose rows get their own generated key.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * A city that has joint ventures, stored through ORMLite.
 */
public class JointVentureCity {

    /**
     * ORMLite fills this in on insert; it is kept apart from the server's cityId.
     */
    @DatabaseField(generatedId = true)
    private long _id;
    @DatabaseField
    @SerializedName("CityId")
    private String cityId;
    @DatabaseField
    @SerializedName("CityName")
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
