package ir.draritra.paymentmodule;

import serialization.FieldKey;

import java.util.ArrayList;

/**
 * Serialized through FieldKey names "Type" and "MultiplexingRows"; the list is held by reference,
 * not copied, so caller changes show here.
 */
public class Multiplexing {

    @FieldKey(name = "Type")
    String type;

    @FieldKey(name = "MultiplexingRows")
    ArrayList<MultiplexingRow> multiplexingRows;

    public Multiplexing(String type, ArrayList<MultiplexingRow> multiplexingRows) {
        this.type = type;
        this.multiplexingRows = multiplexingRows;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<MultiplexingRow> getMultiplexingRows() {
        return multiplexingRows;
    }

    public void setMultiplexingRows(ArrayList<MultiplexingRow> multiplexingRows) {
        this.multiplexingRows = multiplexingRows;
    }
}
