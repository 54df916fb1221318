/*
 * Carries a service category's id, name and list of image paths between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in the same order: id,
 * then name, then the image list.
 */
package com.sollevan.ok.domain.entities.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.ImagePath;

import java.util.List;

public class ServiceCategory implements Parcelable {
    public ServiceCategory() {
    }

    /**
     * These fields have package access, so classes in this package can read and set them without
     * going through the accessors.
     */
    String ServiceCategoryId;
    String ServiceCategoryName;
    List<ImagePath> ServiceCategoryImage;

    protected ServiceCategory(Parcel in) {
        ServiceCategoryId = in.readString();
        ServiceCategoryName = in.readString();
        // createTypedArrayList reads, through ImagePath.CREATOR, the list that writeTypedList
        // wrote. A null list is written as a -1 count and comes back as null, not as an empty
        // list.
        ServiceCategoryImage = in.createTypedArrayList(ImagePath.CREATOR);
    }

    public static final Creator<ServiceCategory> CREATOR = new Creator<ServiceCategory>() {
        @Override
        public ServiceCategory createFromParcel(Parcel in) {
            return new ServiceCategory(in);
        }

        @Override
        public ServiceCategory[] newArray(int size) {
            return new ServiceCategory[size];
        }
    };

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
        dest.writeString(ServiceCategoryId);
        dest.writeString(ServiceCategoryName);
        dest.writeTypedList(ServiceCategoryImage);
    }
}
