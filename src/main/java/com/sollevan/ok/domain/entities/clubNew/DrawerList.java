/*
 * Immutable drawer entry that stores the fragment's class rather than an instance, so a fresh
 * fragment can be made only when the entry is chosen.
 */
package com.sollevan.ok.domain.entities.clubNew;

/**
 * One drawer entry of the club screen: its title, icon and the fragment class it opens.
 */
public class DrawerList {

    private final String title;
    private final int icon;
    private final Class<?> fragmentClass;

    public DrawerList(String title, int icon, Class<?> fragmentClass) {
        this.title = title;
        this.icon = icon;
        this.fragmentClass = fragmentClass;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
