/*
 * Pairs an int transaction id with a string request id for a status lookup; they are 0 and null
 * until set.
 */
package com.sollevan.ok.domain.entities.bus;

public class GetStatusObject {

    private int TransactionId;

    private String RequestId; //Your Order RequestId

    public int getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
