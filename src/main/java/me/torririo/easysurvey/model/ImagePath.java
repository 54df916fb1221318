/*
 * Parcelable wrapper around one image URL string. The URL is the whole parcel content and can be
 * read and replaced through its accessors.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a question option, kept by its server URL.
 */
public class ImagePath implements Parcelable {

    private String Url;

    public static final Creator<ImagePath> CREATOR = new Creator<ImagePath>() {
        @Override
        public ImagePath createFromParcel(Parcel in) {
            return new ImagePath(in);
        }

        @Override
        public ImagePath[] newArray(int size) {
            return new ImagePath[size];
        }
    };

    public ImagePath() {
    }

    protected ImagePath(Parcel in) {
        // readString gives back null when null was written, so a missing URL survives the round
        // trip.
        Url = in.readString();
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
    }
}
