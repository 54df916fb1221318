/*
 * Represents a service group with an id, a display name, a selection flag and linked images;
 * ORMLite stores it, and components pass it to each other as a Parcelable. toString returns the
 * group name, and equality and hashing depend on ServiceGroupId. writeToParcel writes the image
 * collection with a size prefix that this class's own unparcelCollection reads back. The
 * constructor must therefore read in the same order: id, images, group id, group name, selected.
 */
package com.sollevan.ok.model.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.model.ImagePath;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;

public class SLAService implements android.os.Parcelable {

    /**
     * id is an ORMLite key generated on insert, and it is kept across parcels.
     */
    @DatabaseField(generatedId = true)
    protected long id;
    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> LinkEntityImage = new ArrayList<>();
    @DatabaseField
    private String ServiceGroupId;
    @DatabaseField
    private String ServiceGroupName;
    /**
     * Selected starts as false and is stored as a column, so its value survives a database round
     * trip as well as a parcel.
     */
    @DatabaseField
    private boolean Selected = false;

    public SLAService() {
    }

    public SLAService(String ServiceGroupId, String ServiceGroupName) {
        this.ServiceGroupId = ServiceGroupId;
        this.ServiceGroupName = ServiceGroupName;
    }


    /**
     * Returns the group name, which is null if the object came from the no-argument constructor
     * and nothing set it.
     */
    public String toString() {
        return ServiceGroupName;
    }


    public String getServiceGroupId() {
        return ServiceGroupId;
    }

    public void setServiceGroupId(String serviceGroupId) {
        ServiceGroupId = serviceGroupId;
    }


    public String getServiceGroupName() {
        return ServiceGroupName;
    }

    public void setServiceGroupName(String serviceGroupName) {
        ServiceGroupName = serviceGroupName;
    }

    public Collection<ImagePath> getLinkEntityImage() {
        return LinkEntityImage;
    }

    public void setLinkEntityImage(Collection<ImagePath> imagePath) {
        LinkEntityImage = imagePath;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return ((SLAService) o).getServiceGroupId().equals(getServiceGroupId());
    }

    @Override
    public int hashCode() {
        // A null ServiceGroupId hashes to 0; otherwise the method uses the hash of the same id
        // that equals compares.
        return ServiceGroupId == null ? 0 : ServiceGroupId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(id);
        // Written in the length-prefixed form that unparcelCollection reads; -1 marks null
        if (LinkEntityImage != null) {
            dest.writeInt(LinkEntityImage.size());
            dest.writeTypedList(new ArrayList<>(LinkEntityImage));
        } else {
            dest.writeInt(-1);
        }
        dest.writeString(this.ServiceGroupId);
        dest.writeString(this.ServiceGroupName);
        dest.writeByte((byte) (Selected ? 1 : 0));
    }

    protected final <T extends ImagePath> Collection<T> unparcelCollection(
            android.os.Parcel in, android.os.Parcelable.Creator<T> c) {
        // A negative length means the collection was null
        final int lengthOrNull = in.readInt();
        ArrayList<T> collection = null;
        if (lengthOrNull >= 0) {
            collection = new ArrayList<T>(lengthOrNull);
            in.readTypedList(collection, c);
        }
        return collection;
    }

    protected SLAService(android.os.Parcel in) {
        this.id = in.readLong();
        // Gives null when -1 was written and an ArrayList otherwise.
        this.LinkEntityImage = unparcelCollection(in, ImagePath.CREATOR);
        this.ServiceGroupId = in.readString();
        this.ServiceGroupName = in.readString();
        this.Selected = in.readByte() != 0;
    }

    public static final android.os.Parcelable.Creator<SLAService> CREATOR = new android.os.Parcelable.Creator<SLAService>() {
        @Override
        public SLAService createFromParcel(android.os.Parcel source) {
            return new SLAService(source);
        }

        @Override
        public SLAService[] newArray(int size) {
            return new SLAService[size];
        }
    };
}
