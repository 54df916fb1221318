package app.events;

public final class BasicPaymentInfo extends PaymentInfo {

    public BasicPaymentInfo(
            String merchantId,
            String token,
            int transactionId,
            int paymentMethod,
            int posCount,
            String appRef
    ) {
        super(merchantId, token, transactionId, paymentMethod, posCount, "NA", appRef);
    }

}
