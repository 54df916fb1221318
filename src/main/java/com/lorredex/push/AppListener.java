/*
 * Callback pair a listener implements to hear each switch between foreground and background.
 */
package com.lorredex.push;

/**
 * Told when the application comes to the foreground or goes to the background.
 */
public interface AppListener {
    void onBecameForeground();

    void onBecameBackground();
}
