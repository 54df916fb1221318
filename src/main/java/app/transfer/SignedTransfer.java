/*
 * Response carrying a CTCToken and two sign data strings. BaseResponse2 is not Serializable, so
 * errorCode and messages are not restored by Java serialization.
 */
package app.transfer;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

import java.io.Serializable;

public final class SignedTransfer extends BaseResponse2 implements Serializable {
    @SerializedName(value = "CTCToken") public String ctcToken;
    @SerializedName(value = "TransferSignData") public String transferSignData;
    @SerializedName(value = "AuthorizeSignData") public String authorizeSignData;
}
