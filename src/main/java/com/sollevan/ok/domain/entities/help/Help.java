/*
 * Help entry that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. The Parcel constructor reads fields in the order writeToParcel writes them: Name,
 * HelpId, Text, the ImagePath list, VideoLink, then HelpFunctionality. Any field added or moved
 * must change both methods together. CREATOR rebuilds instances through that constructor.
 */
package com.sollevan.ok.domain.entities.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.ImagePath;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Help implements Parcelable {
    String Name;
    @SerializedName("HelpId")
    String HelpId;
    @SerializedName("Text")
    String Text;
    @SerializedName("ImagePath")
    List<ImagePath> ImagePathList;
    @SerializedName("VideoLink")
    String VideoLink;
    @SerializedName("HelpFunctionality")
    double HelpFunctionality;

    /**
     * Reads must mirror writeToParcel one for one; a mismatch would shift every later read onto
     * the wrong bytes.
     */
    protected Help(Parcel in) {
        Name = in.readString();
        HelpId = in.readString();
        Text = in.readString();
        // Rebuilds each element with ImagePath.CREATOR, matching writeTypedList in writeToParcel.
        ImagePathList = in.createTypedArrayList(ImagePath.CREATOR);
        VideoLink = in.readString();
        HelpFunctionality = in.readDouble();
    }

    public static final Creator<Help> CREATOR = new Creator<Help>() {
        @Override
        public Help createFromParcel(Parcel in) {
            return new Help(in);
        }

        @Override
        public Help[] newArray(int size) {
            return new Help[size];
        }
    };

    /**
     * No-argument constructor for instances built without a Parcel, leaving strings and the list
     * null and HelpFunctionality 0.0.
     */
    public Help() {
    }

    public String getHelpId() {
        return HelpId;
    }

    public void setHelpId(String helpId) {
        HelpId = helpId;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    public double getHelpFunctionality() {
        return HelpFunctionality;
    }

    public void setHelpFunctionality(double helpFunctionality) {
        HelpFunctionality = helpFunctionality;
    }

    /**
     * Returns the list stored under the ImagePath JSON key; the field is named ImagePathList, so
     * the annotation is what links the two.
     */
    public List<ImagePath> getImagePath() {
        return ImagePathList;
    }

    public void setImagePath(List<ImagePath> imagePath) {
        ImagePathList = imagePath;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(HelpId);
        dest.writeString(Text);
        dest.writeTypedList(ImagePathList);
        dest.writeString(VideoLink);
        dest.writeDouble(HelpFunctionality);
    }
}
