/*
 * Describes a diamond level with a color code, a name, a numeric type code and an image link, and
 * can be sent between Android components as a Parcelable. The write order in writeToParcel and the
 * read order in the Parcel constructor must stay the same.
 */
package com.sollevan.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiamondInfo implements Parcelable {

    /**
     * Public no-argument constructor; the protected one below only rebuilds an instance from a
     * parcel.
     */
    public DiamondInfo() {
        super();
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String value) {
        this.ColorCode = value;
    }

    public String getDiamondName() {
        return DiamondName;
    }

    public void setDiamondName(String value) {
        this.DiamondName = value;
    }

    public int getDiamondTypeCode() {
        return DiamondTypeCode;
    }

    public void setDiamondTypeCode(int value) {
        this.DiamondTypeCode = value;
    }

    public String getDiamondImageLink() {
        return DiamondImageLink;
    }

    public void setDiamondImageLink(String value) {
        this.DiamondImageLink = value;
    }

    private String ColorCode;
    private String DiamondName;
    private int DiamondTypeCode;
    private String DiamondImageLink;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two leading strings, then the int type code, then the link. A new field must be
     * added here and in the reading constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ColorCode);
        dest.writeString(this.DiamondName);
        dest.writeInt(this.DiamondTypeCode);
        dest.writeString(this.DiamondImageLink);
    }

    protected DiamondInfo(Parcel in) {
        this.ColorCode = in.readString();
        this.DiamondName = in.readString();
        this.DiamondTypeCode = in.readInt();
        this.DiamondImageLink = in.readString();
    }

    /**
     * Android looks up this static field by name to create instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<DiamondInfo> CREATOR = new Creator<DiamondInfo>() {
        @Override
        public DiamondInfo createFromParcel(Parcel source) {
            return new DiamondInfo(source);
        }

        @Override
        public DiamondInfo[] newArray(int size) {
            return new DiamondInfo[size];
        }
    };
}
