/*
 * Gson-mapped value pair whose JSON keys are "IbanNumber" and "Value", set through the constructor
 * or setters with no validation.
 */
package ir.draritra.paymentmodule;

import com.google.gson.annotations.SerializedName;

public class MultiplexingRow {

    @SerializedName(value = "IbanNumber")
    String ibanNumber;

    /**
     * Held as a long, so it serializes as a JSON integer with no fractional part.
     */
    @SerializedName(value = "Value")
    long value;

    public MultiplexingRow(String ibanNumber, long value) {
        this.ibanNumber = ibanNumber;
        this.value = value;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
