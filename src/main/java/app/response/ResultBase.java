package app.response;

import json.FieldKey;

/**
 * Shared result fields that subclasses extend with their own keys.
 */
public class ResultBase {
    @FieldKey(value = "Message") public String message;
    @FieldKey(value = "ResponseCode") public String responseCode;
    /**
     * Package-private, so outside the package it is read only through the getter.
     */
    @FieldKey(value = "ExternalResCode") String externalResCode;

    public String getExternalResCode() {
        return externalResCode;
    }
}
