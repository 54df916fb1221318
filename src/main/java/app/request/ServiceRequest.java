package app.request;

import android.content.Context;
import android.text.TextUtils;

import serialization.FieldKey;

public class ServiceRequest extends BaseRequest {

    /**
     * The nested card request is carried under PaymentTicket, with its card fields already
     * encrypted by its own constructor.
     */
    @FieldKey(name = "PaymentTicket")
    private CardPaymentRequest paymentTicket;
    @FieldKey(name = "TerminalId")
    private String terminalId;
    @FieldKey(name = "CardAcqId")
    private String cardAcqId;
    @FieldKey(name = "WithToken")
    private boolean withToken;
    @FieldKey(name = "VpgToken")
    private String vpgToken;

    public ServiceRequest(Context context, CardPaymentRequest paymentTicket, String terminalId, String cardAcqId, String vpgToken) {
        super(context);
        this.paymentTicket = paymentTicket;
        this.terminalId = terminalId;
        this.cardAcqId = cardAcqId;
        this.vpgToken = vpgToken;
        // WithToken is derived, not passed in. It is true only when vpgToken is neither null nor
        // empty.
        withToken = !TextUtils.isEmpty(vpgToken);
    }
}
