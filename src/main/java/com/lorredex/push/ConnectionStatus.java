/*
 * The three states ChabokConnection moves through and posts on each change.
 */
package com.lorredex.push;

/**
 * State of the realtime connection to the push server, posted on the client's event bus.
 */
public enum ConnectionStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
