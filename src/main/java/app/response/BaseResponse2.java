package app.response;

import json.FieldKey;

/**
 * Common error envelope; errorCode defaults to 0 and messages to null when absent.
 */
public class BaseResponse2 {
    @FieldKey(value = "ErrorCode") public int errorCode;
    @FieldKey(value = "Messages") public String[] messages;
}
