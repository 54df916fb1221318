package app.activation;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized through SerializedName names, which match the Java field names here.
 */
public final class TerminalConfig {
    @SerializedName(value = "TerminalId") private String TerminalId;
    @SerializedName(value = "MerchantNo") private String MerchantNo;

    public TerminalConfig(String terminalId, String merchantNo) {
        TerminalId = terminalId;
        MerchantNo = merchantNo;
    }
}
