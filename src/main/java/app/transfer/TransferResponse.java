/*
 * Transfer response read with lowerCamel keys, adding the holder's fullName to the status and PAN
 * fields. Several fields are private with no accessors. BaseResponse2 is not Serializable, so
 * errorCode and messages are not restored by Java serialization.
 */
package app.transfer;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

import java.io.Serializable;

public final class TransferResponse extends BaseResponse2 implements Serializable {
    @SerializedName(value = "status") public String status;
    @SerializedName(value = "statusMessage") public String statusMessage;
    /**
     * The private fields here are filled by Gson but are unreadable outside this class without
     * reflection.
     */
    @SerializedName(value = "serverDateTime") private String serverDateTime;
    @SerializedName(value = "sourcePAN") public String sourcePan;
    @SerializedName(value = "destinationPAN") public String destinationPan;
    @SerializedName(value = "fullName") public String fullName;
    @SerializedName(value = "accountNumber") private String accountNumber;
    @SerializedName(value = "traceNo") private String traceNo;
    @SerializedName(value = "branchCode") private String branchCode;
    @SerializedName(value = "responseCode") private int responseCode;
}
