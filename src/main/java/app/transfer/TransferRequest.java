package app.transfer;

import json.FieldKey;

import app.response.BaseResponse2;

/**
 * Despite the name it extends the response envelope and uses the same lowercase keys as
 * TransferResponse.
 */
public final class TransferRequest extends BaseResponse2 {
    @FieldKey(value = "status") public String status;
    @FieldKey(value = "statusMessage") public String statusMessage;
    @FieldKey(value = "serverDateTime") public String serverDateTime;
    @FieldKey(value = "sourcePAN") public String sourcePan;
    @FieldKey(value = "destinationPAN") public String destinationPan;
    @FieldKey(value = "traceNo") public String traceNo;
    @FieldKey(value = "amount") public String amount;
    @FieldKey(value = "referenceNo") public String referenceNo;
    @FieldKey(value = "responseCode") public int responseCode;
}
