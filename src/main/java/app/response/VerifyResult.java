/*
 * Result of a verify call. It adds RequestUniqueId, Token and InquiryToken, plus private ResCode,
 * AddData and AllowRetryVerify keys, to the ResultBase fields.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public final class VerifyResult extends ResultBase {
    @SerializedName(value = "RequestUniqueId") public String requestUniqueId;
    @SerializedName(value = "Token") public String token;
    @SerializedName(value = "ResCode") private String resCode;
    @SerializedName(value = "InquiryToken") public String inquiryToken;
    @SerializedName(value = "AddData") private String addData;
    @SerializedName(value = "AllowRetryVerify") private boolean allowRetryVerify;

    /**
     * Overrides only to make the getter final; it returns the inherited package-private value
     * unchanged.
     */
    @Override
    public final String getExternalResCode() {
        return super.getExternalResCode();
    }
}
