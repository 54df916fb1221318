package app.request2;

import json.FieldKey;

import app.request.BaseRequest;

import android.content.Context;

/**
 * Inquiry that links a payment token to its inquiry token and the request's unique id.
 */
public final class InquiryRequest extends BaseRequest {
    @FieldKey(value = "Token") String token;
    @FieldKey(value = "InquiryToken") String inquiryToken;
    @FieldKey(value = "RequestUniqueId") String requestUniqueId;

    public InquiryRequest(Context context, String token, String inquiryToken, String requestUniqueId) {
        super(context);
        this.token = token;
        this.inquiryToken = inquiryToken;
        this.requestUniqueId = requestUniqueId;
    }
}
