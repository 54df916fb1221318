/*
 * Immutable value carried from the platform push registration to LocalInstallationTask.
 */
package com.lorredex.push;

/**
 * Outcome of asking the platform push service for a device token: the token ("---" when there
 * is none), and the reason and code when it failed.
 */
public class RegistrationResult {
    private final String token;
    private final String error;
    private final int code;

    public RegistrationResult(String token) {
        // The shorter constructors default error to null and code to 0; LocalInstallationTask
        // writes a token status only for a non-null error.
        this(token, null, 0);
    }

    public RegistrationResult(String token, String error) {
        this(token, error, 0);
    }

    public RegistrationResult(String token, String error, int code) {
        this.token = token;
        this.error = error;
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public String getError() {
        return error;
    }

    public int getCode() {
        return code;
    }
}
