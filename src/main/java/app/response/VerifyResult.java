package app.response;

import json.FieldKey;

/**
 * Verification result, keyed to its request by RequestUniqueId.
 */
public final class VerifyResult extends ResultBase {
    @FieldKey(value = "RequestUniqueId") public String requestUniqueId;
    @FieldKey(value = "Token") public String token;
    @FieldKey(value = "ResCode") private String resCode;
    @FieldKey(value = "InquiryToken") public String inquiryToken;
    @FieldKey(value = "AddData") private String addData;
    @FieldKey(value = "AllowRetryVerify") private boolean allowRetryVerify;

    /**
     * Only narrows to final; the value still comes from ResultBase.
     */
    @Override
    public final String getExternalResCode() {
        return super.getExternalResCode();
    }
}
