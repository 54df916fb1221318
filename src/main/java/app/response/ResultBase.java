/*
 * Base for results. Message and ResponseCode are public, while ExternalResCode is package-private
 * and read from other packages through getExternalResCode.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class ResultBase {
    @SerializedName(value = "Message") public String message;
    @SerializedName(value = "ResponseCode") public String responseCode;
    @SerializedName(value = "ExternalResCode") String externalResCode;

    public String getExternalResCode() {
        return externalResCode;
    }
}
