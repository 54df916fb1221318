/*
 * Carries one notification record and makes it Parcelable, so it can be packed into an Android
 * Parcel and rebuilt. The record holds an app type and name, title, text, description, a result
 * code, creation text and a latitude/longitude pair. writeToParcel writes the nine fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.sollevan.ok.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class Notification implements Parcelable {
    private int AppType;
    private String AppName;
    private String Title;
    private String Text;
    private String Description;
    private int NotifyResult;
    private String CreateOn;
    private double Latitude;
    private double Longitude;

    public Notification() {
    }

    public int getAppType() {
        return AppType;
    }

    public void setAppType(int appType) {
        AppType = appType;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getNotifyResult() {
        return NotifyResult;
    }

    public void setNotifyResult(int notifyResult) {
        NotifyResult = notifyResult;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Returns 0 because no field here is a file descriptor that needs special Parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data is positional and carries no field names, so this sequence of writes is the
     * format. A new field must go in at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(AppType);
        parcel.writeString(AppName);
        parcel.writeString(Title);
        parcel.writeString(Text);
        parcel.writeString(Description);
        parcel.writeInt(NotifyResult);
        parcel.writeString(CreateOn);
        parcel.writeDouble(Latitude);
        parcel.writeDouble(Longitude);
    }

    /**
     * Android looks up this public static field by the name CREATOR to recreate instances, so
     * renaming it stops unparcelling.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    /**
     * Reads in exactly the write order: int, four strings, int, string, two doubles. Swapping two
     * readString calls would put Title into AppName with no error raised.
     */
    protected Notification(Parcel in) {
        AppType = in.readInt();
        AppName = in.readString();
        Title = in.readString();
        Text = in.readString();
        Description = in.readString();
        NotifyResult = in.readInt();
        CreateOn = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
    }
}
