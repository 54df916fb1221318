/*
 * Holds one vote category with its type code, name, average and a single point, filled from JSON
 * by Gson and carried between Android components as a Parcelable. Gson accepts either of two keys
 * for the code and for the average, while the Parcel methods write and read the four fields in one
 * fixed order.
 */
package com.sollevan.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Rate implements Parcelable{

    /**
     * On reading, Gson accepts "VoteType" or "VoteTypeCode"; on writing it emits only "VoteType".
     */
    @SerializedName(value = "VoteType", alternate = "VoteTypeCode")
    public int VoteTypeCode;

    @SerializedName(value = "VoteTypeName")
    public String VoteTypeName;

    @SerializedName(value = "PointValue", alternate = "PointAverage")
    public double PointAverage;

    @SerializedName(value = "Point")
    public int Point;

    /**
     * Leaves Point at 0 until setPoint or deserialization assigns it.
     */
    public Rate(int voteTypeCode, String voteTypeName, double pointAverage) {
        VoteTypeCode = voteTypeCode;
        VoteTypeName = voteTypeName;
        PointAverage = pointAverage;
    }




    public void setVoteTypeCode(int voteTypeCode) {
        VoteTypeCode = voteTypeCode;
    }

    public int getVoteTypeCode() {
        return VoteTypeCode;
    }

    public void setVoteTypeName(String voteTypeName) {
        VoteTypeName = voteTypeName;
    }

    public String getVoteTypeName() {
        return VoteTypeName;
    }

    public void setPointAverage(double pointAverage) {
        PointAverage = pointAverage;
    }

    public double getPointAverage() {
        return PointAverage;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.VoteTypeCode);
        dest.writeString(this.VoteTypeName);
        dest.writeInt(this.Point);
        dest.writeDouble(this.PointAverage);
    }

    protected Rate(Parcel in) {
        this.VoteTypeCode = in.readInt();
        this.VoteTypeName = in.readString();
        this.Point = in.readInt();
        this.PointAverage = in.readDouble();
    }

    public static final Parcelable.Creator<Rate> CREATOR = new Parcelable.Creator<Rate>() {
        @Override
        public Rate createFromParcel(Parcel source) {
            return new Rate(source);
        }

        @Override
        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };
}
