/*
 * Mutable carrier of map filter settings: a joint venture, a distance, a city and a list of
 * services, plus a fragment and MapSharedPreferences. Only the two-argument constructor supplies
 * the fragment and the preferences. The no-argument constructor leaves both null, so readers must
 * check them.
 */
package com.sollevan.ok.model.eventbus;

import android.location.Location;
import androidx.fragment.app.Fragment;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.agreement.SLAService;
import com.sollevan.ok.utility.MapSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class EventBusMapFilter {

    public EventBusMapFilter() {
    }

    public EventBusMapFilter(Fragment fragment, MapSharedPreferences filter) {
        this.fragment = fragment;
        this.filter = filter;
    }

    JointVenture jointVenture;
    int distance;
    private City city;
    private Fragment fragment;
    private Location mUserLocation;
    private MapSharedPreferences filter;

    /**
     * Field initializers run before either constructor body, so this always starts as a non-null
     * empty list. getServiceList returns this same list, so callers add services to it directly.
     */
    List<SLAService> service = new ArrayList<>();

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

    public MapSharedPreferences getFilter() {
        return filter;
    }
}
