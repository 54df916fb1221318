package app.transfer;

import json.FieldKey;

import app.response.BaseResponse2;

import java.io.Serializable;

/**
 * Transfer outcome; keys here are lowercase camel case, unlike most other responses.
 */
public final class TransferResponse extends BaseResponse2 implements Serializable {
    @FieldKey(value = "status") public String status;
    @FieldKey(value = "statusMessage") public String statusMessage;
    @FieldKey(value = "serverDateTime") private String serverDateTime;
    @FieldKey(value = "sourcePAN") public String sourcePan;
    @FieldKey(value = "destinationPAN") public String destinationPan;
    @FieldKey(value = "fullName") public String fullName;
    @FieldKey(value = "accountNumber") private String accountNumber;
    @FieldKey(value = "traceNo") private String traceNo;
    @FieldKey(value = "branchCode") private String branchCode;
    /**
     * This int responseCode is separate from ResultBase's string ResponseCode.
     */
    @FieldKey(value = "responseCode") private int responseCode;
}
