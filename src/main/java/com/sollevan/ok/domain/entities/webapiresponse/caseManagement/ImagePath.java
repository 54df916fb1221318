/*
 * Stores a file reference, a type and a URL, that can be saved as an ORMLite row and passed as a
 * Parcel, for example inside ComplicationRequest.FileList.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

public class ImagePath implements Parcelable {

    /**
     * ORMLite assigns this id when the row is created. It stays 0 on objects that were never
     * stored.
     */
    @DatabaseField(generatedId = true)
    private long _id;

    @DatabaseField
    String Type;

    @DatabaseField
    String Url;

    /**
     * ORMLite needs a no-argument constructor to build objects from query results.
     */
    public ImagePath() {

    }

    protected ImagePath(Parcel in) {
        _id = in.readLong();
        Type = in.readString();
        Url = in.readString();
    }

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

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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
        // The id, type and URL are written in the order the Parcel constructor reads them, so a
        // stored id survives the round trip.
        dest.writeLong(_id);
        dest.writeString(Type);
        dest.writeString(Url);
    }
}
