/*
 * Tag made of an id and a name, both strings, that can be passed between Android components as a
 * Parcelable.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {

    /**
     * Package-private, so code in this package can set these fields without the setters.
     */
    String TagId;
    String TagName;

    public Tag(){}

    /**
     * Reads TagId and then TagName, matching the write order in writeToParcel. Swapping either
     * side would silently exchange the two values, since both are strings.
     */
    protected Tag(Parcel in) {
        TagId = in.readString();
        TagName = in.readString();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public String getTagId() {
        return TagId;
    }

    public void setTagId(String tagId) {
        TagId = tagId;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TagId);
        dest.writeString(TagName);
    }
}
