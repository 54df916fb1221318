/*
 * Holds one points and discount entry of an agreement, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor reads exactly the sequence that
 * writeToParcel writes, including the nested DiamondInfo parcelable, so the two methods must
 * change together.
 */
package com.sollevan.ok.domain.entities.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.DiamondInfo;
import com.google.gson.annotations.SerializedName;

public class AgreementPoints implements Parcelable {

    public static final Creator<AgreementPoints> CREATOR = new Creator<AgreementPoints>() {
        @Override
        public AgreementPoints createFromParcel(Parcel in) {
            return new AgreementPoints(in);
        }

        @Override
        public AgreementPoints[] newArray(int size) {
            return new AgreementPoints[size];
        }
    };
    private String JVid;
    private String AgreementHeaderId;
    private DiamondInfo DiamondInfo;
    private boolean SpcialOffer;
    private int Point;
    private float DiscountPercent;
    /**
     * Gson fills Discount from either a Discount key or a PurchaseAmount key, so both JSON shapes
     * land in the same field.
     */
    @SerializedName(value = "Discount", alternate = "PurchaseAmount")
    private double Discount;
    private String Description;
    /**
     * Type is a boolean despite its name and is exposed only through isType.
     */
    private boolean Type;

    /**
     * Reads in writeToParcel's order: string, double, float, int, byte, nested parcelable, string,
     * byte, string. A single mismatch corrupts every value after it.
     */
    protected AgreementPoints(Parcel in) {
        JVid = in.readString();
        Discount = in.readDouble();
        DiscountPercent = in.readFloat();
        Point = in.readInt();
        Type = in.readByte() != 0;
        // The DiamondInfo class loader lets the parcel find that type's CREATOR; a null written by
        // writeParcelable comes back as null.
        DiamondInfo = in.readParcelable(DiamondInfo.class.getClassLoader());
        AgreementHeaderId = in.readString();
        SpcialOffer = in.readByte() != 0;
        Description = in.readString();
    }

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

    public DiamondInfo getDiamondInfo() {
        return DiamondInfo;
    }

    public void setDiamondInfo(DiamondInfo diamondInfo) {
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
        dest.writeString(JVid);
        dest.writeDouble(Discount);
        dest.writeFloat(DiscountPercent);
        dest.writeInt(Point);
        dest.writeByte((byte) (Type ? 1 : 0));
        // flags is passed on so the nested object is written under the same write flags as this
        // one.
        dest.writeParcelable(DiamondInfo, flags);
        dest.writeString(AgreementHeaderId);
        dest.writeByte((byte) (SpcialOffer ? 1 : 0));
        dest.writeString(Description);
    }
}
