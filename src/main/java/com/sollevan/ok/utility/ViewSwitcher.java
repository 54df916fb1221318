/*
 * Toggles between two views from one condition: the condition is asked once per call, and exactly
 * one of the two views ends up VISIBLE while the other is GONE, so it takes no layout space.
 */
package com.sollevan.ok.utility;

import android.view.View;

/**
 * Shows either a list or its empty-state view.
 */
public final class ViewSwitcher {

    public interface EmptyCondition {
        boolean isEmpty();
    }

    /**
     * Shows emptyView and hides listView when the condition says the list is empty, and the
     * reverse otherwise.
     */
    public static void switchView(View emptyView, View listView, EmptyCondition condition) {
        boolean empty = condition.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
