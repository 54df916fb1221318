/*
 * Terminal request whose own fields are set by the caller after construction; the constructor
 * fills only the base fields.
 */
package app.request;

import android.content.Context;

import app.network.ApiClientFactory;
import com.google.gson.annotations.SerializedName;

public final class TerminalRequest extends BaseRequest {

    @SerializedName(value = "TerminalId")
    public String terminalId;
    @SerializedName(value = "Pan")
    String pan;
    @SerializedName(value = "RequestType")
    public int requestType;
    @SerializedName(value = "Token")
    public String token;
    @SerializedName(value = "Amount")
    public double amount;
    @SerializedName(value = "CardAcqId")
    public String cardAcqId;

    public TerminalRequest(Context context) {
        super(context);
    }

    /**
     * The PAN goes through the app config's encrypt call before it is stored, so callers pass the
     * plain value here.
     */
    public void setPan(String pan) {
        this.pan = ApiClientFactory.getAppConfig().encrypt(pan);
    }
}
