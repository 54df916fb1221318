/*
 * Holds a transfer record read with lowerCamel keys: status, server time, source and destination
 * PAN, trace number, amount and reference number. These sit on top of the inherited ErrorCode and
 * Messages.
 */
package app.transfer;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

public final class TransferRequest extends BaseResponse2 {
    @SerializedName(value = "status") public String status;
    @SerializedName(value = "statusMessage") public String statusMessage;
    @SerializedName(value = "serverDateTime") public String serverDateTime;
    @SerializedName(value = "sourcePAN") public String sourcePan;
    @SerializedName(value = "destinationPAN") public String destinationPan;
    @SerializedName(value = "traceNo") public String traceNo;
    @SerializedName(value = "amount") public String amount;
    @SerializedName(value = "referenceNo") public String referenceNo;
    /**
     * responseCode is an int read from the lowercase responseCode key, separate from the inherited
     * ErrorCode; it stays 0 when absent.
     */
    @SerializedName(value = "responseCode") public int responseCode;
}
