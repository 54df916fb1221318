/*
 * Base for payment service requests. It wraps a CardPaymentRequest as the payment ticket, along
 * with terminal, acquirer and VPG token values, on top of the shared base fields.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ServiceRequest extends BaseRequest {

    @SerializedName(value = "PaymentTicket")
    private CardPaymentRequest paymentTicket;
    @SerializedName(value = "TerminalId")
    private String terminalId;
    @SerializedName(value = "CardAcqId")
    private String cardAcqId;
    @SerializedName(value = "WithToken")
    private boolean withToken;
    @SerializedName(value = "VpgToken")
    private String vpgToken;

    public ServiceRequest(Context context, CardPaymentRequest paymentTicket, String terminalId, String cardAcqId, String vpgToken) {
        super(context);
        this.paymentTicket = paymentTicket;
        this.terminalId = terminalId;
        this.cardAcqId = cardAcqId;
        this.vpgToken = vpgToken;
        // WithToken is derived rather than passed in: a null or empty vpgToken gives false, and
        // any other string gives true.
        withToken = !TextUtils.isEmpty(vpgToken);
    }
}
