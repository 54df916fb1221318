/*
 * Builds a token-based request from caller-supplied values on top of the shared base fields.
 * Unlike ServiceRequest, WithToken is passed in rather than derived, and the request type is a
 * parameter.
 */
package app.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public final class TokenRequest extends BaseRequest {
    @SerializedName(value = "Token")
    private String token;
    @SerializedName(value = "InquiryToken")
    private String inquiryToken;
    @SerializedName(value = "RequestUniqueId")
    private String requestUniqueId;
    @SerializedName(value = "RequestType")
    private int requestType;
    @SerializedName(value = "WithToken")
    private Boolean withToken;
    @SerializedName(value = "WithAdvice")
    private Boolean withAdvice;
    @SerializedName(value = "TerminalId")
    private String terminalId;
    @SerializedName(value = "CardAcqId")
    private String cardAcqId;

    public TokenRequest(Context context, String token, String inquiryToken, String revertUId, int requestType, Boolean withToken, Boolean isWithAdvice, String terminalId, String cardAcqId) {
        super(context);
        this.token = token;
        this.inquiryToken = inquiryToken;
        // The revertUId argument is sent under the RequestUniqueId key.
        this.requestUniqueId = revertUId;
        this.requestType = requestType;
        // withToken and isWithAdvice are boxed, so a null argument stays null instead of becoming
        // false.
        this.withToken = withToken;
        this.withAdvice = isWithAdvice;
        this.terminalId = terminalId;
        this.cardAcqId = cardAcqId;
    }
}
