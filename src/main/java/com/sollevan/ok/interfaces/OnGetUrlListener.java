/*
 * Has one method, so a lambda can take the address once found.
 */
package com.sollevan.ok.interfaces;

/**
 * Receives the playable address of a requested TV stream.
 */
public interface OnGetUrlListener {
    void onGetUrl(String url);
}
