package app.cardtransfer;

import annotation.FieldKey;

import app.request.BaseRequest;

import android.content.Context;

import java.io.Serializable;

@SuppressWarnings("FieldCanBeLocal")
public final class VerificationRequest extends BaseRequest implements Serializable {

    /**
     * The token comes from the constructor, while the code and description are set on the instance
     * after construction.
     */
    @FieldKey(value = "CTCToken")
    private String ctcToken;

    @FieldKey(value = "verificationCode")
    public String verificationCode;

    @FieldKey(value = "description")
    private String description;

    public VerificationRequest(Context context, String ctcToken) {
        super(context);
        this.ctcToken = ctcToken;
    }
}
