package app.transfer;

import json.FieldKey;

import app.response.BaseResponse2;

import java.io.Serializable;

/**
 * Signature data returned with the CTC token for a transfer.
 */
public final class SignedTransfer extends BaseResponse2 implements Serializable {
    @FieldKey(value = "CTCToken") public String ctcToken;
    @FieldKey(value = "TransferSignData") public String transferSignData;
    @FieldKey(value = "AuthorizeSignData") public String authorizeSignData;
}
