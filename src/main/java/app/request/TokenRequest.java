package app.request;

import android.content.Context;

import serialization.FieldKey;

public final class TokenRequest extends BaseRequest {
    @FieldKey(name = "Token")
    private String token;
    @FieldKey(name = "InquiryToken")
    private String inquiryToken;
    @FieldKey(name = "RequestUniqueId")
    private String requestUniqueId;
    @FieldKey(name = "RequestType")
    private int requestType;
    @FieldKey(name = "WithToken")
    private Boolean withToken;
    @FieldKey(name = "WithAdvice")
    private Boolean withAdvice;
    @FieldKey(name = "TerminalId")
    private String terminalId;
    @FieldKey(name = "CardAcqId")
    private String cardAcqId;

    /**
     * revertUId is stored under RequestUniqueId. withToken and isWithAdvice are boxed, so a null
     * passed in is stored as null.
     */
    public TokenRequest(Context context, String token, String inquiryToken, String revertUId, int requestType, Boolean withToken, Boolean isWithAdvice, String terminalId, String cardAcqId) {
        super(context);
        this.token = token;
        this.inquiryToken = inquiryToken;
        this.requestUniqueId = revertUId;
        this.requestType = requestType;
        this.withToken = withToken;
        this.withAdvice = isWithAdvice;
        this.terminalId = terminalId;
        this.cardAcqId = cardAcqId;
    }
}
