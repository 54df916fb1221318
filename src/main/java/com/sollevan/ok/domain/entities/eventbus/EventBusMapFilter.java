/*
 * Bundles map filter inputs: a Fragment and FilterSettings given to the second constructor, plus a
 * distance, JointVenture and City set later through setters. The no-argument constructor leaves
 * fragment and filter null, so getFragment and getFilter return null on that path.
 */
package com.sollevan.ok.domain.entities.eventbus;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.utility.FilterSettings;

import java.util.ArrayList;
import java.util.List;

public class EventBusMapFilter {

    private Fragment fragment;

    private FilterSettings filter;
    /**
     * Starts as an empty ArrayList with no setter; getServiceList returns this same list, so
     * callers fill it by adding to the returned reference.
     */
    List<SLAService> service = new ArrayList<>();
    /**
     * Plain int with no unit or range check, 0 until setDistance is called.
     */
    int distance;
    JointVenture jointVenture;
    private City city;
    private Location mUserLocation;

    public EventBusMapFilter() {

    }

    public EventBusMapFilter(Fragment fragment, FilterSettings filter) {
        this.fragment = fragment;
        this.filter = filter;
    }

    public JointVenture getJointVenture() {
        return jointVenture;
    }

    public void setJointVenture(JointVenture jointVenture) {
        this.jointVenture = jointVenture;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public List<SLAService> getServiceList() {
        return service;
    }

    public Location getUserLocation() {
        return mUserLocation;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public FilterSettings getFilter() {
        return filter;
    }

}
