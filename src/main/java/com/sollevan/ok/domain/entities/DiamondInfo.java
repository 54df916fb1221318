/*
 * Carries a color code, name, integer type code and image link as a Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor use the same order, and
 * CREATOR rebuilds instances through that constructor; accessors do no validation.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class DiamondInfo implements Parcelable {
    private String ColorCode;
    private String DiamondName;
    private int DiamondTypeCode;
    private String DiamondImageLink;

    /**
     * Needed to create an empty instance, since declaring the Parcel constructor removes the
     * implicit default one.
     */
    public DiamondInfo() {
    }

    protected DiamondInfo(Parcel in) {
        ColorCode = in.readString();
        DiamondName = in.readString();
        // DiamondTypeCode is the only int; it sits between the name and the image link, matching
        // writeInt in writeToParcel.
        DiamondTypeCode = in.readInt();
        DiamondImageLink = in.readString();
    }

    public static final Creator<DiamondInfo> CREATOR = new Creator<DiamondInfo>() {
        @Override
        public DiamondInfo createFromParcel(Parcel in) {
            return new DiamondInfo(in);
        }

        @Override
        public DiamondInfo[] newArray(int size) {
            return new DiamondInfo[size];
        }
    };

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getDiamondName() {
        return DiamondName;
    }

    public void setDiamondName(String diamondName) {
        DiamondName = diamondName;
    }

    public int getDiamondTypeCode() {
        return DiamondTypeCode;
    }

    public void setDiamondTypeCode(int diamondTypeCode) {
        DiamondTypeCode = diamondTypeCode;
    }

    public String getDiamondImageLink() {
        return DiamondImageLink;
    }

    public void setDiamondImageLink(String diamondImageLink) {
        DiamondImageLink = diamondImageLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString records a null and readString returns it, so unset string fields are
        // still null after the round trip.
        dest.writeString(ColorCode);
        dest.writeString(DiamondName);
        dest.writeInt(DiamondTypeCode);
        dest.writeString(DiamondImageLink);
    }
}
