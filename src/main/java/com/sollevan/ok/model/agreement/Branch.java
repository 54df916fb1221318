/*
 * Carries one branch's identity, parent, contact details, distance and coordinates as plain fields
 * with getters and setters. It also turns the stored latitude and longitude into a Google Maps
 * LatLng.
 */
package com.sollevan.ok.model.agreement;

import com.google.android.gms.maps.model.LatLng;

public class Branch {
    private String WelriTiaId;
    private String Name;
    private String ParentJvId;
    private String ParentName;
    private String Address;
    private String CityName;
    private String CityId;
    private String PhoneNumber;
    /**
     * Distance and the two coordinates are boxed Doubles, so each can be null when the source
     * leaves it out.
     */
    private Double Distance;
    private Double Latitude;
    private Double Longitude;

    public String getWelriTiaId() {
        return WelriTiaId;
    }

    public void setWelriTiaId(String welriTiaId) {
        WelriTiaId = welriTiaId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentJvId() {
        return ParentJvId;
    }

    public void setParentJvId(String parentJvId) {
        ParentJvId = parentJvId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public Double getDistance() {
        return Distance;
    }

    public void setDistance(Double distance) {
        Distance = distance;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    /**
     * Builds a new LatLng on each call from the current latitude and longitude. Both values are
     * unboxed here, so a null in either one throws NullPointerException instead of giving a point.
     * LatLng clamps the latitude to the range -90 to 90 and wraps the longitude into -180 to 180.
     */
    public LatLng getLocation() {
        return new LatLng(getLatitude(), getLongitude());
    }
}
