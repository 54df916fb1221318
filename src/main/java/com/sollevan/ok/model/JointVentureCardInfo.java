/*
 * Carries a joint venture's card details: ids, name, coordinates, address, a count of linked SLAs,
 * two image lists and social network entries. It passes them between Android components as a
 * Parcelable. The fields have only getters, so within this class only the Parcel constructor fills
 * them; otherwise reflection must. writeToParcel and the Parcel constructor must keep the same
 * order.
 */
package com.sollevan.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JointVentureCardInfo implements Parcelable {

    public int getDiscountCardSlaCount() {
        return DiscountCardSlaCount;
    }

    int DiscountCardSlaCount;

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

    private String WelriTiaId;
    private String ParentWelriTiaId;
    private String WelriTiaName;
    private double Latitude;
    private double Longitude;
    private String Address;
    private List<ImagePath> LinkEntityImage;
    private List<ImagePath> LinkRelatedImages;
    private List<SocialMedia> SocialNetworkInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.DiscountCardSlaCount);
        dest.writeString(this.WelriTiaId);
        dest.writeString(this.ParentWelriTiaId);
        dest.writeString(this.WelriTiaName);
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
        dest.writeString(this.Address);
        // The image lists go as typed lists through ImagePath's own writeToParcel. Social entries
        // go through writeList, which writes each element with writeValue, so SocialMedia must be
        // a type that Parcel can write.
        dest.writeTypedList(this.LinkEntityImage);
        dest.writeTypedList(this.LinkRelatedImages);
        dest.writeList(this.SocialNetworkInfo);
    }

    public JointVentureCardInfo() {
    }

    protected JointVentureCardInfo(Parcel in) {
        this.DiscountCardSlaCount = in.readInt();
        this.WelriTiaId = in.readString();
        this.ParentWelriTiaId = in.readString();
        this.WelriTiaName = in.readString();
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
        this.Address = in.readString();
        // createTypedArrayList returns null for a list that was written as null, so these two
        // lists round-trip a null unchanged.
        this.LinkEntityImage = in.createTypedArrayList(ImagePath.CREATOR);
        this.LinkRelatedImages = in.createTypedArrayList(ImagePath.CREATOR);
        // readList fills a fresh list, so a null SocialNetworkInfo comes back as an empty list,
        // not null. The class loader lets readList find SocialMedia.
        this.SocialNetworkInfo = new ArrayList<SocialMedia>();
        in.readList(this.SocialNetworkInfo, SocialMedia.class.getClassLoader());
    }

    public static final Parcelable.Creator<JointVentureCardInfo> CREATOR = new Parcelable.Creator<JointVentureCardInfo>() {
        @Override
        public JointVentureCardInfo createFromParcel(Parcel source) {
            return new JointVentureCardInfo(source);
        }

        @Override
        public JointVentureCardInfo[] newArray(int size) {
            return new JointVentureCardInfo[size];
        }
    };
}
