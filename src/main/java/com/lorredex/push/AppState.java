/*
 * A plain enum of stages; each constant carries no data of its own and is posted as it stands.
 */
package com.lorredex.push;

/**
 * Stages of the client and of the application, posted on the client's event bus.
 */
public enum AppState {
    INITIALIZED,
    REGISTERING,
    REGISTERED,
    LAUNCH,
    FOREGROUND,
    BACKGROUND,
    PROTECTED_GRANT_NEEDED
}
