/*
 * Carries a toolbar visibility int and an optional title; both constructors set the visibility,
 * but only the two-argument one sets the title.
 */
package com.sollevan.ok.domain.entities.eventbus;

import android.view.View;

public class EventBusShowToolBarHelper {

    /**
     * The View.VISIBLE initializer is always replaced by a constructor argument, and the
     * one-argument form leaves mToolbarTitle null.
     */
    int mVisibility = View.VISIBLE;

    String mToolbarTitle;

    public EventBusShowToolBarHelper(int visibility) {
        this.mVisibility = visibility;
    }

    public EventBusShowToolBarHelper(String toolbarTitle, int visibility) {
        this.mVisibility = visibility;
        this.mToolbarTitle = toolbarTitle;
    }

    public int getmVisibility() {
        return mVisibility;
    }

    public void setmVisibility(int mVisibility) {
        this.mVisibility = mVisibility;
    }

    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.mToolbarTitle = toolbarTitle;
    }
}
