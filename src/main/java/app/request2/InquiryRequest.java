/*
 * Request body for an inquiry. The constructor passes Context to BaseRequest and stores the Token,
 * InquiryToken and RequestUniqueId values. The fields are package-private with no setters.
 */
package app.request2;

import com.google.gson.annotations.SerializedName;

import app.request.BaseRequest;

import android.content.Context;

public final class InquiryRequest extends BaseRequest {
    @SerializedName(value = "Token") String token;
    @SerializedName(value = "InquiryToken") String inquiryToken;
    @SerializedName(value = "RequestUniqueId") String requestUniqueId;

    public InquiryRequest(Context context, String token, String inquiryToken, String requestUniqueId) {
        super(context);
        this.token = token;
        this.inquiryToken = inquiryToken;
        this.requestUniqueId = requestUniqueId;
    }
}
