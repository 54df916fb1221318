/*
 * Single-method callback that a tab calls to hand backward navigation to its host.
 */
package com.sollevan.ok.base.tabFragment.interfaces;

/**
 * Called when a tab asks its host to move to the previous tab.
 */
public interface OnPrevTabListener {

    void onPrevTab();
}
