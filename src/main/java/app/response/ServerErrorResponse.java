package app.response;

import json.FieldKey;

/**
 * Adds a single Message beside the inherited Messages array.
 */
public final class ServerErrorResponse extends BaseResponse2 {
    @FieldKey(value = "Message") public String message;
}
