/*
 * Holds one points-and-discount entry that Gson reads from JSON and that Android components pass
 * to each other as a Parcelable. writeToParcel and the Parcel constructor move the same nine
 * fields in the same order, and CREATOR connects that constructor to the framework. A field added
 * to one side must be added at the same position on the other, or every later read shifts.
 */
package com.sollevan.ok.model.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.model.DiamondInfo;
import com.google.gson.annotations.SerializedName;

public class AgreementPoints implements Parcelable {
    private String JVid;
    /**
     * Gson fills Discount from either a "Discount" key or a "PurchaseAmount" key, and writes it
     * back under "Discount".
     */
    @SerializedName(value = "Discount", alternate = "PurchaseAmount")
    private double Discount;
    private float DiscountPercent;
    private int Point;
    private boolean Type;
    private DiamondInfo DiamondInfo;
    private String AgreementHeaderId;
    private boolean SpcialOffer;
    private String Description;

    public AgreementPoints() {
    }

    public String getJVid() {
        return JVid;
    }

    public void setJVid(String JVid) {
        this.JVid = JVid;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public com.sollevan.ok.model.DiamondInfo getDiamondInfo() {
        return DiamondInfo;
    }

    public void setDiamondInfo(com.sollevan.ok.model.DiamondInfo diamondInfo) {
        DiamondInfo = diamondInfo;
    }

    public boolean isType() {
        return Type;
    }

    public String getAgreementHeaderId() {
        return AgreementHeaderId;
    }


    public float getDiscountPercent() {
        return DiscountPercent;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.JVid);
        dest.writeDouble(this.Discount);
        dest.writeFloat(this.DiscountPercent);
        dest.writeInt(this.Point);
        // Booleans are sent as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.Type ? (byte) 1 : (byte) 0);
        // DiamondInfo is written as a nested Parcelable, so the constructor reads it back with
        // DiamondInfo's own class loader.
        dest.writeParcelable(this.DiamondInfo, flags);
        dest.writeString(this.AgreementHeaderId);
        dest.writeByte((byte) (SpcialOffer ? 1 : 0));
        dest.writeString(Description);
    }

    protected AgreementPoints(Parcel in) {
        this.JVid = in.readString();
        this.Discount = in.readDouble();
        this.DiscountPercent = in.readFloat();
        this.Point = in.readInt();
        this.Type = in.readByte() != 0;
        this.DiamondInfo = in.readParcelable(com.sollevan.ok.model.DiamondInfo.class.getClassLoader());
        this.AgreementHeaderId = in.readString();
        // SpcialOffer has no getter or setter here, so it gets its value only through Gson or a
        // parcel.
        this.SpcialOffer = in.readByte() != 0;
        this.Description = in.readString();
    }

    public static final Parcelable.Creator<AgreementPoints> CREATOR = new Parcelable.Creator<AgreementPoints>() {
        @Override
        public AgreementPoints createFromParcel(Parcel source) {
            return new AgreementPoints(source);
        }

        @Override
        public AgreementPoints[] newArray(int size) {
            return new AgreementPoints[size];
        }
    };
}
