/*
 * Carries a server's failed answer inside an exception; the message is passed to Exception, and
 * the whole response stays readable through getResponse.
 */
package com.sollevan.ok.base;

import com.sollevan.ok.domain.entities.BaseServerResponse;

/**
 * Raised when the server answers with its success flag false; carries that answer so callers can
 * read its message and status.
 */
public class ServerException extends Exception {

    /**
     * Kept with the message, so a handler can show getMessage and still read the rest of the
     * answer.
     */
    private final BaseServerResponse response;

    public ServerException(String message, BaseServerResponse response) {
        super(message);
        this.response = response;
    }

    public BaseServerResponse getResponse() {
        return response;
    }
}
