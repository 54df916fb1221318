/*
 * Error response that adds one Message string to the ErrorCode and Messages fields.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public final class ServerErrorResponse extends BaseResponse2 {
    @SerializedName(value = "Message") public String message;
}
