/*
 * Base for responses that report an int ErrorCode and a Messages string array.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse2 {
    @SerializedName(value = "ErrorCode") public int errorCode;
    @SerializedName(value = "Messages") public String[] messages;
}
