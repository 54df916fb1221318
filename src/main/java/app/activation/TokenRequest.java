package app.activation;

import json.FieldKey;

import app.request.BaseRequest;

import android.content.Context;

/**
 * Carries a single token on top of whatever BaseRequest adds from the context.
 */
public final class TokenRequest extends BaseRequest {
    @FieldKey(value = "Token") private String token;

    public TokenRequest(Context context, String token) {
        super(context);
        this.token = token;
    }
}
