/*
 * Holds one venture's card data (ids, name, coordinates, address, image lists and social links)
 * and carries it across Android components as a Parcelable. With no setters, a filled instance
 * comes either from reflective field filling or from the Parcel constructor that CREATOR calls.
 * writeToParcel and the Parcel constructor share one order: the count, three id and name strings,
 * latitude, longitude, address, two image lists, then the social list.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JointVentureCardInfo implements Parcelable {

    public static final Creator<JointVentureCardInfo> CREATOR = new Creator<JointVentureCardInfo>() {
        @Override
        public JointVentureCardInfo createFromParcel(Parcel in) {
            return new JointVentureCardInfo(in);
        }

        @Override
        public JointVentureCardInfo[] newArray(int size) {
            return new JointVentureCardInfo[size];
        }
    };

    /**
     * DiscountCardSlaCount has package access, unlike the other fields, so classes in this package
     * can set it directly.
     */
    int DiscountCardSlaCount;

    private String WelriTiaId;

    private String ParentWelriTiaId;

    private String WelriTiaName;

    private double Latitude;

    private double Longitude;

    private String Address;

    private List<ImagePath> LinkEntityImage;

    private List<ImagePath> LinkRelatedImages;

    private List<SocialMedia> SocialNetworkInfo;


    public JointVentureCardInfo() {
    }

    /**
     * Each read mirrors a write in writeToParcel at the same position. Adding a field on one side
     * only shifts every later value.
     */
    protected JointVentureCardInfo(Parcel in) {
        DiscountCardSlaCount = in.readInt();
        WelriTiaId = in.readString();
        ParentWelriTiaId = in.readString();
        WelriTiaName = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        Address = in.readString();
        // Both image lists use the typed form with ImagePath.CREATOR, matching writeTypedList, so
        // ImagePath must be Parcelable.
        LinkEntityImage = in.createTypedArrayList(ImagePath.CREATOR);
        LinkRelatedImages = in.createTypedArrayList(ImagePath.CREATOR);
        // readList fills an existing list rather than creating one, so the list is made first. The
        // SocialMedia class loader lets the parcel rebuild those elements.
        SocialNetworkInfo = new ArrayList<>();
        in.readList(this.SocialNetworkInfo,SocialMedia.class.getClassLoader());
    }

    public int getDiscountCardSlaCount() {
        return DiscountCardSlaCount;
    }

    public String getWelriTiaId() {
        return WelriTiaId;
    }

    public String getParentWelriTiaId() {
        return ParentWelriTiaId;
    }

    public String getWelriTiaName() {
        return WelriTiaName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getAddress() {
        return Address;
    }

    public List<ImagePath> getLinkEntityImage() {
        return LinkEntityImage;
    }

    public List<ImagePath> getLinkRelatedImages() {
        return LinkRelatedImages;
    }

    public List<SocialMedia> getSocialNetworkInfo() {
        return SocialNetworkInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DiscountCardSlaCount);
        dest.writeString(WelriTiaId);
        dest.writeString(ParentWelriTiaId);
        dest.writeString(WelriTiaName);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeString(Address);
        dest.writeTypedList(LinkEntityImage);
        dest.writeTypedList(LinkRelatedImages);
        dest.writeList(SocialNetworkInfo);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
