/*
 * Describes one column of a question: Gson maps its id, caption and optional flag from JSON, and a
 * row index and text value are kept alongside. It is Parcelable, so the parcel constructor and
 * writeToParcel must handle the five fields in the same order.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColumnsHeader implements Parcelable {

    /**
     * Gson reads and writes this field under the JSON key given here rather than under the Java
     * field name.
     */
    @SerializedName("ColumnId")
    private String ColumnId;

    @SerializedName("ColumnCaption")
    private String ColumnCaption;

    @SerializedName("ColumnIsOptional")
    private boolean ColumnIsOptional;

    @Expose
    private int sv_columnrowindex;

    /**
     * Defaults to an empty string, so a header created with the no-arg constructor reports empty
     * text instead of null.
     */
    @Expose
    private String sv_text = "";

    public ColumnsHeader() {
    }


    protected ColumnsHeader(Parcel in) {
        ColumnId = in.readString();
        ColumnCaption = in.readString();
        sv_text = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true, which matches
        // the 1 or 0 that writeToParcel writes.
        ColumnIsOptional = in.readByte() != 0;
        sv_columnrowindex = in.readInt();
    }

    public static final Parcelable.Creator<ColumnsHeader> CREATOR = new Parcelable.Creator<ColumnsHeader>() {
        @Override
        public ColumnsHeader createFromParcel(Parcel in) {
            return new ColumnsHeader(in);
        }

        @Override
        public ColumnsHeader[] newArray(int size) {
            return new ColumnsHeader[size];
        }
    };

    public String getColumnId() {
        return ColumnId;
    }

    public void setColumnId(String columnId) {
        ColumnId = columnId;
    }

    public String getColumnCaption() {
        return ColumnCaption;
    }

    public void setColumnCaption(String columnCaption) {
        ColumnCaption = columnCaption;
    }

    public boolean getColumnIsOptional() {
        return ColumnIsOptional;
    }

    public void setColumnIsOptional(boolean columnIsOptional) {
        ColumnIsOptional = columnIsOptional;
    }

    public int getSv_columnrowindex() {
        return sv_columnrowindex;
    }

    public void setSv_columnrowindex(int sv_columnrowindex) {
        this.sv_columnrowindex = sv_columnrowindex;
    }

    public String getSv_text() {
        return sv_text;
    }

    public void setSv_text(String sv_text) {
        this.sv_text = sv_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ColumnId);
        parcel.writeString(ColumnCaption);
        parcel.writeString(sv_text);
        parcel.writeByte((byte) (ColumnIsOptional ? 1 : 0));
        parcel.writeInt(sv_columnrowindex);
    }
}
