package ir.draritra.paymentmodule;

import serialization.FieldKey;

/**
 * One split row: an IBAN and its long amount, serialized under the keys "IbanNumber" and "Value".
 */
public class MultiplexingRow {

    @FieldKey(name = "IbanNumber")
    String ibanNumber;

    @FieldKey(name = "Value")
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
