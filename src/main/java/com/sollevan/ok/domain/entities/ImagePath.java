/*
 * Stores a type string and a URL for an image, mapped by ORMLite with foreign links to an
 * SLAService, a JointVenture and a User, and Parcelable for passing between components. Only the
 * id, type and URL travel through a Parcel.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.j256.ormlite.field.DatabaseField;

public class ImagePath implements Parcelable {

    @DatabaseField(generatedId = true)
    private long _id;
    /**
     * ORMLite stores only the linked row's id in the named column, and since foreignAutoRefresh is
     * not set, a fetched object holds each link with just its id filled.
     */
    @DatabaseField(foreign = true, columnName = "slaservice_ServiceGroupId")

    private SLAService slaService;

    @DatabaseField(foreign = true, columnName = "welritia_WelriTiaId")
    private JointVenture jointVenture;

    @DatabaseField(foreign = true, columnName = "user_ContactId")
    private User user;

    @DatabaseField
    String Type;
    @DatabaseField
    String Url;

    /**
     * ORMLite needs this public no-argument constructor, which is no longer implicit once the
     * Parcel constructor exists.
     */
    public ImagePath() {

    }

    /**
     * Reads id, type and URL in writeToParcel's order; the three foreign links are not in the
     * Parcel, so they are null on a rebuilt copy.
     */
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeString(Type);
        dest.writeString(Url);
    }
}
