/*
 * Immutable pair of an int icon value and a title, both fixed at construction and with no setters.
 */
package com.sollevan.ok.domain.entities;

/**
 * One row of the drawer menu: an icon and a title.
 */
public class DrawerItem {

    private final int icon;
    private final String title;

    public DrawerItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
