/*
 * Two lifecycle hooks, each taking no arguments and returning nothing.
 */
package com.sollevan.ok.base.tabFragment.interfaces;

/**
 * Told when the visible tab resumes or pauses.
 */
public interface MainTabEventListener {

    void onResume();

    void onPause();
}
