package ir.draritra.paymentmodule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Serialized through SerializedName names "Type" and "MultiplexingRows"; the list is held by reference,
 * not copied, so caller changes show here.
 */
public class Multiplexing {

    @SerializedName(value = "Type")
    String type;

    @SerializedName(value = "MultiplexingRows")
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
