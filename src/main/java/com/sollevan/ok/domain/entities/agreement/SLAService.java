/*
 * Describes a service group with an id, a name, a selection flag, an account count and a
 * collection of linked images. ORMLite stores the annotated fields and loads the image collection
 * eagerly with each row. The Parcelable methods copy id, the two group strings, the flag and the
 * count in one fixed order. Equality and hashing depend on ServiceGroupId alone, so sets and
 * lookups treat two instances with the same group id as one service.
 */
package com.sollevan.ok.domain.entities.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.ImagePath;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;

public class SLAService implements Parcelable {

    /**
     * Holds 0 until ORMLite assigns a value on insert through generatedId.
     */
    @DatabaseField(generatedId = true)
    protected long id;

    @DatabaseField
    private String ServiceGroupId;

    @DatabaseField
    private String ServiceGroupName;

    @DatabaseField
    private boolean Selected = false;

    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> LinkEntityImage = new ArrayList<>();

    /**
     * Has no DatabaseField annotation, so ORMLite does not store it; the value lives only in
     * memory and in parcels.
     */
    private int AccountCount;

    public SLAService() {
    }

    /**
     * Reads id, group id, group name, the flag byte and the count, in exactly the order
     * writeToParcel writes them. LinkEntityImage is not in the parcel, so an unparcelled copy
     * starts with the empty list from the field initializer.
     */
    protected SLAService(Parcel in) {
        id = in.readLong();
        ServiceGroupId = in.readString();
        ServiceGroupName = in.readString();
        Selected = in.readByte() != 0;
        AccountCount = in.readInt();
    }

    public SLAService(String serviceGroupId, String serviceGroupName) {
        ServiceGroupId = serviceGroupId;
        ServiceGroupName = serviceGroupName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(ServiceGroupId);
        dest.writeString(ServiceGroupName);
        // Stores the boolean as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (Selected ? 1 : 0));
        dest.writeInt(AccountCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAccountCount() {
        return AccountCount;
    }

    public void setAccountCount(int accountCount) {
        AccountCount = accountCount;
    }

    @Override
    public String toString() {
        return this.ServiceGroupName;
    }

    public static final Creator<SLAService> CREATOR = new Creator<SLAService>() {
        @Override
        public SLAService createFromParcel(Parcel in) {
            return new SLAService(in);
        }

        @Override
        public SLAService[] newArray(int size) {
            return new SLAService[size];
        }
    };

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

    public void setLinkEntityImage(Collection<ImagePath> linkEntityImage) {
        LinkEntityImage = linkEntityImage;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    /**
     * Two services count as equal when their ServiceGroupId values match. An argument that is not
     * an SLAService is never equal, and this object's ServiceGroupId must not be null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SLAService)) {
            return false;
        }
        return ((SLAService) obj).getServiceGroupId().equals(this.getServiceGroupId());
    }

    @Override
    public int hashCode() {
        // A null group id hashes to 0. This keeps hashCode consistent with equals, which compares
        // group ids alone.
        return ServiceGroupId == null ? 0 : ServiceGroupId.hashCode();
    }

    /**
     * Reads a signed size prefix first. A negative value such as -1 returns null without reading
     * any further. A size of 3 preallocates an ArrayList with capacity 3, and readTypedList then
     * fills it.
     */
    protected final <T extends ImagePath> Collection<T> unparcelCollection(Parcel in, Creator<T> creator) {
        final int size = in.readInt();
        if (size >= 0) {
            final ArrayList<T> collection = new ArrayList<T>(size);
            in.readTypedList(collection, creator);
            return collection;
        } else {
            return null;

        }
    }
}
