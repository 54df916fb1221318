/*
 * Request body with a Token fixed at construction and a public Mobile field that callers may set
 * afterwards.
 */
package app.activation;

import com.google.gson.annotations.SerializedName;

import app.request.BaseRequest;

import android.content.Context;

public final class TokenRequest extends BaseRequest {
    @SerializedName(value = "Token") private String token;
    @SerializedName(value = "Mobile") public String mobile;

    public TokenRequest(Context context, String token) {
        super(context);
        this.token = token;
    }
}
