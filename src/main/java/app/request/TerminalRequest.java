package app.request;

import android.content.Context;

import app.network.ApiClientFactory;
import serialization.FieldKey;

public final class TerminalRequest extends BaseRequest {

    @FieldKey(name = "TerminalId")
    public String terminalId;
    @FieldKey(name = "Pan")
    String pan;
    @FieldKey(name = "RequestType")
    public int requestType;
    @FieldKey(name = "Token")
    public String token;
    @FieldKey(name = "Amount")
    public double amount;
    @FieldKey(name = "CardAcqId")
    public String cardAcqId;

    public TerminalRequest(Context context) {
        super(context);
    }

    /**
     * The card number is encrypted on set. Assigning the package-visible field directly would
     * store it unencrypted.
     */
    public void setPan(String pan) {
        this.pan = ApiClientFactory.getAppConfig().encrypt(pan);
    }
}
