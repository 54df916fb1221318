/*
 * Single-method callback that carries the tab position the host should switch to.
 */
package com.sollevan.ok.base.tabFragment.interfaces;

/**
 * Called when a tab asks its host to show the tab at the given position.
 */
public interface OnSelectCurrentTabListener {

    void onSelect(int position);
}
