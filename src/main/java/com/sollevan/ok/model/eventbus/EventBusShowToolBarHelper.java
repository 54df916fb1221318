/*
 * Carries a toolbar visibility int and an optional title, both changeable through setters.
 */
package com.sollevan.ok.model.eventbus;

import android.view.View;

public class EventBusShowToolBarHelper {
  /**
   * Both constructors assign mVisibility, so this View.VISIBLE default never survives
   * construction; the one-argument constructor leaves mToolbarTitle null.
   */
  int mVisibility=View.VISIBLE;
    String mToolbarTitle;

    public EventBusShowToolBarHelper(int mVisibility) {
        this.mVisibility = mVisibility;
    }

    public EventBusShowToolBarHelper(String title, int mVisibility) {
        this.mVisibility = mVisibility;
        this.mToolbarTitle=title;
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
