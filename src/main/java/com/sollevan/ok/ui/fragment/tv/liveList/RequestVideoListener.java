/*
 * Has a single method, so a lambda or method reference, such as a presenter method, can serve as
 * it.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import com.sollevan.ok.interfaces.OnGetUrlListener;

/**
 * Asks for the playable address of a channel's stream; the answer comes back through the given
 * listener.
 */
public interface RequestVideoListener {
    void requestUrl(String url, OnGetUrlListener listener);
}
