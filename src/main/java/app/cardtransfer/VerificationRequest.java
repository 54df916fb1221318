/*
 * Wraps the token passed in, serialized under the "CTCToken" key. The constructor sets only that
 * field, and the public verificationCode field can be assigned directly before the request is
 * serialized.
 */
package app.cardtransfer;

import com.google.gson.annotations.SerializedName;

import app.request.BaseRequest;

import android.content.Context;

import java.io.Serializable;

@SuppressWarnings("FieldCanBeLocal")
public final class VerificationRequest extends BaseRequest implements Serializable {

    @SerializedName(value = "CTCToken")
    private String ctcToken;

    @SerializedName(value = "verificationCode")
    public String verificationCode;

    @SerializedName(value = "description")
    private String description;

    public VerificationRequest(Context context, String ctcToken) {
        super(context);
        this.ctcToken = ctcToken;
    }
}
