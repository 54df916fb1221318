package app.activation;

import json.FieldKey;

/**
 * Serialized through FieldKey names, which match the Java field names here.
 */
public final class TerminalConfig {
    @FieldKey(value = "TerminalId") private String TerminalId;
    @FieldKey(value = "MerchantNo") private String MerchantNo;

    public TerminalConfig(String terminalId, String merchantNo) {
        TerminalId = terminalId;
        MerchantNo = merchantNo;
    }
}
