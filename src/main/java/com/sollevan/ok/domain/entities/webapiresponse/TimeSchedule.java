/*
 * Holds one day's schedule entry: a day code, a day name, and from and to time strings. It
 * implements Parcelable so it can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, or the
 * values read back will be shifted.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeSchedule implements Parcelable {


    private int DayCode;
    private String DayName;
    private String FromTime;
    private String ToTime;

    /**
     * A no-argument constructor for building an entry and then filling it through the setters.
     */
    public TimeSchedule(){}


    public int getDayCode() {
        return DayCode;
    }

    public void setDayCode(int dayCode) {
        DayCode = dayCode;
    }

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }



    /**
     * Reads in the order that writeToParcel writes: the int DayCode, then DayName, FromTime and
     * ToTime. Adding a field means changing both methods in step.
     */
    protected TimeSchedule(Parcel in) {
        this.DayCode = in.readInt();
        this.DayName = in.readString();
        this.FromTime = in.readString();
        this.ToTime = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
         dest.writeInt(this.DayCode);
        dest.writeString(this.DayName);
        dest.writeString(this.FromTime);
        dest.writeString(this.ToTime);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild TimeSchedule objects, and
     * arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<TimeSchedule> CREATOR = new Parcelable.Creator<TimeSchedule>() {
        @Override
        public TimeSchedule createFromParcel(Parcel source) {return new TimeSchedule(source);}

        @Override
        public TimeSchedule[] newArray(int size) {return new TimeSchedule[size];}
    };
}
