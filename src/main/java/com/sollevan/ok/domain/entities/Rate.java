/*
 * Holds one vote type's code, name, average and point. Gson reads it from JSON, and it passes
 * between components as a Parcelable through CREATOR.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Rate implements Parcelable {

    /**
     * Gson accepts either VoteType or VoteTypeCode as the key when reading, and writes VoteType
     * when serializing.
     */
    @SerializedName(value = "VoteType",alternate = "VoteTypeCode")
    public int VoteTypeCode;

    @SerializedName("VoteTypeName")
    public String VoteTypeName;

    /**
     * Likewise reads PointValue or PointAverage, and writes PointValue.
     */
    @SerializedName(value = "PointValue",alternate = "PointAverage" )
    public double PointAverage;

    @SerializedName("Point")
    public int Point;

    /**
     * Leaves Point at 0; only the code, name and average are set.
     */
    public Rate(int voteTypeCode, String voteTypeName, double pointValue) {
        VoteTypeCode = voteTypeCode;
        VoteTypeName = voteTypeName;
        PointAverage = pointValue;
    }

    /**
     * The order is code, name, Point, then PointAverage, not declaration order. writeToParcel uses
     * the same order, and both must change together.
     */
    protected Rate(Parcel in) {
        VoteTypeCode = in.readInt();
        VoteTypeName = in.readString();
        Point = in.readInt();
        PointAverage = in.readDouble();
    }

    public int getVoteTypeCode() {
        return VoteTypeCode;
    }

    public void setVoteTypeCode(int voteTypeCode) {
        VoteTypeCode = voteTypeCode;
    }

    public String getVoteTypeName() {
        return VoteTypeName;
    }

    public void setVoteTypeName(String voteTypeName) {
        VoteTypeName = voteTypeName;
    }

    public double getPointAverage() {
        return PointAverage;
    }

    /**
     * The argument is stored as PointAverage, the field Gson also fills from PointValue.
     */
    public void setPointAverage(double pointValue) {
        PointAverage = pointValue;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(VoteTypeCode);
        dest.writeString(VoteTypeName);
        dest.writeInt(Point);
        dest.writeDouble(PointAverage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Rate> CREATOR = new Creator<Rate>() {
        @Override
        public Rate createFromParcel(Parcel in) {
            return new Rate(in);
        }

        @Override
        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };


}
