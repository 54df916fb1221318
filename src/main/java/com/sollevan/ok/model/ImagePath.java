/*
 * Describes an image by type and URL; it is stored by ORMLite and can be parcelled for Android.
 * Each row can point through foreign columns to the service, joint venture or user that owns it.
 * Only the id, type and URL are written to a parcel, so those links are null on an unparcelled
 * copy.
 */
package com.sollevan.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.agreement.SLAService;
import com.j256.ormlite.field.DatabaseField;

public class ImagePath implements Parcelable {


    public ImagePath() {
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        this.Type = value;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String value) {
        this.Url = value;
    }

    @DatabaseField
    String Type;
    @DatabaseField
    String Url;

    @DatabaseField(generatedId = true)
    private long _id;


    /**
     * With foreign = true, ORMLite stores only the referenced object's id in this named column,
     * and on read that object has only its id filled in.
     */
    @DatabaseField(columnName = "slaservice_ServiceGroupId", foreign = true)
    private SLAService slaService;

    /**
     * The column name is spelled "welritia", so queries must use that exact string.
     */
    @DatabaseField(columnName = "welritia_WelriTiaId", foreign = true)
    private JointVenture jointVenture;

    @DatabaseField(columnName = "user_ContactId", foreign = true)
    private User user;

    public SLAService getSlaService() {
        return slaService;
    }

    public void setSlaService(SLAService slaService) {
        this.slaService = slaService;
    }

    public JointVenture getJointVenture() {
        return jointVenture;
    }

    public void setJointVenture(JointVenture jointVenture) {
        this.jointVenture = jointVenture;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, Type and Url in that order, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this._id);
        dest.writeString(this.Type);
        dest.writeString(this.Url);
    }

    protected ImagePath(Parcel in) {
        this._id = in.readLong();
        this.Type = in.readString();
        this.Url = in.readString();
    }

    /**
     * Used by Android and also by JointVentureCardInfo, which rebuilds its image lists through it.
     */
    public static final Parcelable.Creator<ImagePath> CREATOR = new Parcelable.Creator<ImagePath>() {
        @Override
        public ImagePath createFromParcel(Parcel source) {
            return new ImagePath(source);
        }

        @Override
        public ImagePath[] newArray(int size) {
            return new ImagePath[size];
        }
    };
}
