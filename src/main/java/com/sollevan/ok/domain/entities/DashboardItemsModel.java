/*
 * Immutable tab description that ties an id and a title to the fragment instance it shows and to
 * an int icon value.
 */
package com.sollevan.ok.domain.entities;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen: its id, title, fragment and icon.
 */
public class DashboardItemsModel {

    private final int id;
    private final String name;
    /**
     * Holds the fragment instance itself, so the model hands out the same fragment object every
     * time it is asked.
     */
    private final Fragment fragment;
    private final int drawable;

    public DashboardItemsModel(int id, String name, Fragment fragment, int drawable) {
        this.id = id;
        this.name = name;
        this.fragment = fragment;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getDrawable() {
        return drawable;
    }
}
