/*
 * Mutable record of one notification that Android can pass between components by flattening it
 * into a Parcel. It holds app type and name, title, text, description, a result code, a creation
 * time kept as text, and a latitude and longitude. writeToParcel writes the nine fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two methods must always change together.
 */
package com.sollevan.ok.domain.entities.notification;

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

    public Notification(){

    }
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because Parcel data carries
     * no keys. Swapping two reads of the same type silently swaps their values, and a type
     * mismatch misreads everything after it.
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

    /**
     * Android requires this static field named CREATOR on every Parcelable so that it can rebuild
     * single instances and arrays when unparcelling.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public com.sollevan.ok.domain.entities.notification.Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public com.sollevan.ok.domain.entities.notification.Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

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
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AppType);
        dest.writeString(AppName);
        dest.writeString(Title);
        dest.writeString(Text);
        dest.writeString(Description);
        dest.writeInt(NotifyResult);
        dest.writeString(CreateOn);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
    }
}
