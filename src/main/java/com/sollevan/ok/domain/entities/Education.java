/*
 * Pairs an integer code with a title and makes it Parcelable; the Parcel constructor reads the
 * code then the title, in the order writeToParcel writes them.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Education implements Parcelable {
    private int Code;
    private String Title;

    public Education() {

    }

    protected Education(Parcel in) {
        Code = in.readInt();
        Title = in.readString();
    }

    public static final Creator<Education> CREATOR = new Creator<Education>() {
        @Override
        public Education createFromParcel(Parcel in) {
            return new Education(in);
        }

        @Override
        public Education[] newArray(int size) {
            return new Education[size];
        }
    };

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Code);
        dest.writeString(Title);
    }

    /**
     * Returns the title as the text form, so code that shows the object as a string shows its
     * title; it is null when no title was set.
     */
    @Override
    public String toString() {
        return getTitle();
    }
}
