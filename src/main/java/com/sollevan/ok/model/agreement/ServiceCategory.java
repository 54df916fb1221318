/*
 * Holds one service category's id, name and images as a Parcelable that Gson fills from JSON. The
 * images are written with writeTypedList and read back with createTypedArrayList using
 * ImagePath.CREATOR, so that read must follow the two strings, in the same order as the writes.
 */
package com.sollevan.ok.model.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.model.ImagePath;

import java.util.List;

public class ServiceCategory implements Parcelable {

    /**
     * The fields are package-private and have no serialization annotations, so by default Gson
     * uses these exact names as JSON keys.
     */
    String ServiceCategoryId;
    String ServiceCategoryName;
    List<ImagePath> ServiceCategoryImage;

    public String getServiceCategoryId() {
        return ServiceCategoryId;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        ServiceCategoryId = serviceCategoryId;
    }

    public String getServiceCategoryName() {
        return ServiceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        ServiceCategoryName = serviceCategoryName;
    }

    public List<ImagePath> getServiceCategoryImage() {
        return ServiceCategoryImage;
    }

    public void setServiceCategoryImage(List<ImagePath> serviceCategoryImage) {
        ServiceCategoryImage = serviceCategoryImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ServiceCategoryId);
        dest.writeString(this.ServiceCategoryName);
        dest.writeTypedList(this.ServiceCategoryImage);
    }

    public ServiceCategory() {
    }

    protected ServiceCategory(Parcel in) {
        this.ServiceCategoryId = in.readString();
        this.ServiceCategoryName = in.readString();
        // createTypedArrayList returns null when a null list was written, and otherwise a new
        // ArrayList of ImagePath items.
        this.ServiceCategoryImage = in.createTypedArrayList(ImagePath.CREATOR);
    }

    /**
     * JointVenture's readList finds this CREATOR through ServiceCategory's class loader to rebuild
     * each category.
     */
    public static final Parcelable.Creator<ServiceCategory> CREATOR = new Parcelable.Creator<ServiceCategory>() {
        @Override
        public ServiceCategory createFromParcel(Parcel source) {
            return new ServiceCategory(source);
        }

        @Override
        public ServiceCategory[] newArray(int size) {
            return new ServiceCategory[size];
        }
    };
}
