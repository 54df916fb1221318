/*
 * Checked throwable holding only a message, so a catch (Exception) block does not catch it.
 */
package com.sollevan.ok.domain.entities.base;

public class AuthorizeError extends Throwable {
    public AuthorizeError(String msg) {
        super(msg);
    }
}
