/*
 * Holds one day's schedule: a numeric day code, a day name, and start and end times kept as
 * strings. It implements Parcelable so instances can travel between Android components.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR is the hook Android uses to rebuild single objects and arrays.
 */
package com.sollevan.ok.model.webapiresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeSchedule implements Parcelable {


    private int DayCode;
    private String DayName;
    private String FromTime;
    private String ToTime;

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

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so there are no special contents to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(DayCode);
        parcel.writeString(DayName);
        parcel.writeString(FromTime);
        parcel.writeString(ToTime);
    }
    /**
     * Android looks up this static field by name when it unparcels a TimeSchedule, so the field
     * must stay public, static and named CREATOR.
     */
    public static final Creator<TimeSchedule> CREATOR = new Creator<TimeSchedule>() {
        @Override
        public TimeSchedule createFromParcel(Parcel in) {
            return new TimeSchedule(in);
        }

        @Override
        public TimeSchedule[] newArray(int size) {
            return new TimeSchedule[size];
        }
    };

    /**
     * Kept so code can create an empty schedule and fill it through the setters.
     */
    public TimeSchedule() {
        super();
    }
    /**
     * Reads back in exactly the order writeToParcel wrote, so the day code comes first and the
     * three strings follow.
     */
    protected TimeSchedule(Parcel parcel) {
        DayCode = parcel.readInt();
        DayName = parcel.readString();
        FromTime = parcel.readString();
        ToTime = parcel.readString();
    }
}
