/*
 * Single-method callback that a tab calls to hand forward navigation to its host.
 */
package com.sollevan.ok.base.tabFragment.interfaces;

/**
 * Called when a tab asks its host to move to the next tab.
 */
public interface OnNextTabListener {

    void onNextTab();
}
