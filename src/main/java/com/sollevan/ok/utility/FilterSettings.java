/*
 * Holds a set of list-filter choices (vote range, radius, sort mode, joint venture, city and
 * service group) with getters and setters, and carries them between Android components as a
 * Parcelable. The defaults are a vote range of 0 to 10, radius 0, sort 1 and empty strings.
 * removeFilter puts the fields back to those defaults, and isFilterSetting reports whether any
 * criterion differs from them. The Parcel constructor must read the fields in exactly the order
 * that writeToParcel writes them.
 */
package com.sollevan.ok.utility;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterSettings implements Parcelable {

    /**
     * Sort 1 is the default mode, and isFilterSetting treats only 2 as an active sort choice.
     * toVote 10 is the open upper end of the vote range.
     */
    private int fromVote = 0, radius = 0, sort = 1, toVote = 10;
    private String jointVentureId = "", cityId = "", jointVentureName = "", cityName = "", serviceGroup = "";

    public FilterSettings() {}

    public final int getToVote() {
        return toVote;
    }

    public final void setToVote(int toVote) {
        this.toVote = toVote;
    }

    public final int getFromVote() {
        return fromVote;
    }

    public final void setFromVote(int fromVote) {
        this.fromVote = fromVote;
    }

    public final String getJointVentureId() {
        return jointVentureId;
    }

    public final void setJointVentureId(String jointVentureId) {
        this.jointVentureId = jointVentureId;
    }

    public final int getRadius() {
        return radius;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final String getCityId() {
        return cityId;
    }

    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public final String getCityName() {
        return cityName;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final int getSort() {
        return sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final String getJointVentureName() {
        return jointVentureName;
    }

    public final void setJointVentureName(String jointVentureName) {
        this.jointVentureName = jointVentureName;
    }

    public final String getServiceGroup() {
        return serviceGroup;
    }

    public final void setServiceGroup(String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    /**
     * Resets the criteria to their field defaults, so isFilterSetting returns false afterwards.
     * cityName is left unchanged, and isFilterSetting does not read it.
     */
    public final void removeFilter() {
        setCityId("");
        setSort(1);
        setRadius(0);
        setJointVentureId("");
        setFromVote(0);
        setToVote(10);
        setJointVentureName("");
        setServiceGroup("");
    }

    /**
     * Returns true when any criterion differs from its default. Example: fromVote 0 with toVote 10
     * leaves the vote part false, while toVote 7 makes it true. A toVote of 0, or of 10 or more,
     * counts as unset.
     */
    public final boolean isFilterSetting() {
        return (getJointVentureId().length() > 0 || getFromVote() > 0 || (getToVote() > 0 && getToVote() < 10) || getCityId().length() > 0
                || getServiceGroup().length() > 0 || getRadius() > 0 || getSort() == 2);
    }

    /**
     * Reads int, String, int, String, int, String, String, int, the same order writeToParcel uses,
     * so any change to one side must be matched in the other. cityName is not in the parcel and
     * keeps its initial empty string.
     */
    protected FilterSettings(Parcel in) {
        fromVote = in.readInt();
        jointVentureId = in.readString();
        radius = in.readInt();
        cityId = in.readString();
        sort = in.readInt();
        jointVentureName = in.readString();
        serviceGroup = in.readString();
        toVote = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fromVote);
        dest.writeString(jointVentureId);
        dest.writeInt(radius);
        dest.writeString(cityId);
        dest.writeInt(sort);
        dest.writeString(jointVentureName);
        dest.writeString(serviceGroup);
        dest.writeInt(toVote);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<FilterSettings> CREATOR = new Creator<FilterSettings>() {
        @Override
        public final FilterSettings createFromParcel(Parcel in) {
            return new FilterSettings(in);
        }

        @Override
        public final FilterSettings[] newArray(int size) {
            return new FilterSettings[size];
        }
    };
}
