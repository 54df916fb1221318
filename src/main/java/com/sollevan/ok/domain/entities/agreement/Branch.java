/*
 * Plain holder for one branch location with its parent, city, phone and coordinates. The only
 * logic is getLocation, which turns the two coordinates into a map LatLng.
 */
package com.sollevan.ok.domain.entities.agreement;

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
     * Distance, Latitude and Longitude are boxed Doubles, so each one can be null when unset.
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
     * Auto-unboxing throws NullPointerException if either coordinate is null, so both must be set
     * first. Each call builds a fresh LatLng, which clamps latitude into -90..90 and wraps
     * longitude into -180..180; for example, 35.7 and 51.4 give LatLng(35.7, 51.4).
     */
    public LatLng getLocation() {
        return new LatLng(getLatitude(), getLongitude());
    }
}
