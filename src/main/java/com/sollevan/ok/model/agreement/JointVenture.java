/*
 * Describes a partner business with its contact details, counts, rating, location, images and
 * service categories, mapped three ways. Gson reads it from JSON using the @SerializedName keys,
 * ORMLite stores the @DatabaseField columns and the two eager foreign image collections, and
 * Parcelable moves it between Android components. writeToParcel and the Parcel constructor must
 * keep the same order. The two image collections go through the paired parcelCollection and
 * unparcelCollection helpers, so a null collection is still null after the round trip. equals and
 * hashCode depend on WelriTiaId alone.
 */
package com.sollevan.ok.model.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.model.ImagePath;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JointVenture implements Parcelable {
    @SerializedName(value = "WelriTiaId")
    @DatabaseField
    private String WelriTiaId;

    /**
     * Gson accepts either "Name" or "WelriTiaName" for this field; if both keys appear, the one
     * processed last wins.
     */
    @SerializedName(value = "Name", alternate = "WelriTiaName")
    @DatabaseField
    private String Name;
    @SerializedName(value = "Address")
    @DatabaseField()
    private String Address;
    @SerializedName(value = "CityName")
    @DatabaseField
    private String CityName;
    @SerializedName(value = "IsAvailable")
    @DatabaseField
    private boolean IsAvailable;
    @DatabaseField
    private boolean IsOpen;
    @SerializedName(value = "PhoneNumber")
    @DatabaseField
    private String PhoneNumber;
    @SerializedName(value = "NumberOfComments")
    @DatabaseField
    private int NumberOfComments;
    /**
     * Local database key, generated on insert; unrelated to WelriTiaId.
     */
    @DatabaseField(generatedId = true)
    private long _id;
    @SerializedName(value = "Description")
    @DatabaseField
    private String Description;
    @SerializedName(value = "VideoLink1")
    @DatabaseField
    private String VideoLink1;
    @SerializedName(value = "NumberOfLikes")
    @DatabaseField
    private int NumberOfLikes;

    /**
     * ORMLite loads eager foreign collections together with the parent row. The JSON key can be
     * "ImagePath" or "LinkEntityImage".
     */
    @SerializedName(value = "ImagePath", alternate = "LinkEntityImage")
    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> ImagePath_2;
    @SerializedName(value = "RelatedImages")
    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> RelatedImages;
    @SerializedName(value = "Latitude")
    @DatabaseField
    private double Latitude;
    @SerializedName(value = "Longitude")
    @DatabaseField
    private double Longitude;
    @SerializedName(value = "PointAverage")
    @DatabaseField
    private double PointAverage;
    @DatabaseField
    private boolean IsLiked;
    @SerializedName(value = "ServiceCategory")
    List<ServiceCategory> serviceCategory;
    /**
     * Distance is a boxed Double and can be null, unlike the primitive Latitude and Longitude,
     * which default to 0.
     */
    @DatabaseField
    private Double Distance;

    private int BranchCount;
    private int BrotherBranchCount;

    @DatabaseField
    private String WikiAddress;
    @DatabaseField
    private int NumberOfVote;

    public String getWelriTiaId() {
        return WelriTiaId;
    }

    public void setWelriTiaId(String welriTiaId) {
        WelriTiaId = welriTiaId;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public String getWikiAddress() {
        return WikiAddress;
    }

    public void setWikiAddress(String wikiAddress) {
        WikiAddress = wikiAddress;
    }

    public int getNumberOfVote() {
        return NumberOfVote;
    }

    public void setNumberOfVote(int numberOfVote) {
        NumberOfVote = numberOfVote;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getPointAverage() {
        return PointAverage;
    }

    public void setPointAverage(double pointAverage) {
        PointAverage = pointAverage;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }


    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public boolean isAvailable() {
        return IsAvailable;
    }

    public void setAvailable(boolean available) {
        IsAvailable = available;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public int getNumberOfComments() {
        return NumberOfComments;
    }

    public void setNumberOfComments(int numberOfComments) {
        NumberOfComments = numberOfComments;
    }

    public int getNumberOfLikes() {
        return NumberOfLikes;
    }

    public void setNumberOfLikes(int numberOfLikes) {
        NumberOfLikes = numberOfLikes;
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


    public Collection<ImagePath> getRelatedImages() {
        return RelatedImages;
    }

    public void setRelatedImages(Collection<ImagePath> relatedImages) {
        RelatedImages = relatedImages;
    }

    public Collection<ImagePath> getImagePath() {
        return ImagePath_2;
    }

    public void setImagePath(Collection<ImagePath> ImagePath_2) {
        this.ImagePath_2 = ImagePath_2;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public void setLiked(boolean liked) {
        IsLiked = liked;
    }

    public List<ServiceCategory> getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(List<ServiceCategory> serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getVideoLink1() {
        return VideoLink1;
    }

    public void setVideoLink1(String videoLink1) {
        VideoLink1 = videoLink1;
    }

    /**
     * Equality is by WelriTiaId alone. Passing null or another type returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JointVenture)) return false;
        String otherId = ((JointVenture) o).getWelriTiaId();
        return WelriTiaId == null ? otherId == null : WelriTiaId.equals(otherId);
    }

    /**
     * Hashes the same WelriTiaId that equals compares and returns 0 for a null id. Two ventures
     * with equal ids therefore fall in the same hash bucket, and a HashSet keeps only one of them.
     */
    @Override
    public int hashCode() {
        return WelriTiaId != null ? WelriTiaId.hashCode() : 0;
    }

    public JointVenture() {
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Double getDistance() {
        return Distance;
    }

    public void setDistance(Double distance) {
        Distance = distance;
    }

    public int getBranchCount() {
        return BranchCount;
    }

    public void setBranchCount(int branchCount) {
        BranchCount = branchCount;
    }

    public int getBrotherBranchCount() {
        return BrotherBranchCount;
    }

    public void setBrotherBranchCount(int brotherBranchCount) {
        BrotherBranchCount = brotherBranchCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the collection's size and then the collection as a typed list, or only -1 for null.
     * For three images, the parcel gets 3 and then the typed list of those three. The copy into an
     * ArrayList is needed because writeTypedList takes a List, while the field can be any
     * Collection.
     */
    protected final <T extends ImagePath> void parcelCollection(Parcel dest,
                                                                Collection<T> collection) {
        if (collection != null) {
            dest.writeInt(collection.size());
            dest.writeTypedList(new ArrayList<T>(collection));
        } else {
            // -1 marks a null collection
            dest.writeInt(-1);
        }
    }

    protected final <T extends ImagePath> Collection<T> unparcelCollection(
            Parcel in, Creator<T> c) {
        // A negative length means the collection was null
        final int lengthOrNull = in.readInt();
        ArrayList<T> collection = null;
        // For -1 the method reads nothing more and returns null, which matches a null written by
        // parcelCollection. For 0 or more it reads the typed list into a new ArrayList sized by
        // the prefix, so the caller always gets an ArrayList.
        if (lengthOrNull >= 0) {
            collection = new ArrayList<T>(lengthOrNull);
            in.readTypedList(collection, c);
        }
        return collection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The local _id is written first and restored too, so a parceled copy keeps the database
        // key of the source object.
        dest.writeLong(this._id);
        dest.writeString(this.WelriTiaId);
        dest.writeString(this.Name);
        dest.writeString(this.Address);
        dest.writeString(this.CityName);
        dest.writeByte(this.IsAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpen() ? (byte) 1 : (byte) 0);
        dest.writeString(this.PhoneNumber);
        dest.writeInt(this.NumberOfComments);
        dest.writeString(this.Description);
        dest.writeString(this.VideoLink1);
        dest.writeInt(this.NumberOfLikes);
        // ImagePath_2 must come before RelatedImages here and in the constructor. Both use the
        // same length-prefixed form, so swapping them would give each field the other's images.
        parcelCollection(dest, ImagePath_2);
        parcelCollection(dest, RelatedImages);
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.PointAverage);
        dest.writeByte((byte) (IsLiked ? 1 : 0));
        // writeList stores each element together with its class, which is why the constructor
        // reads it with ServiceCategory's class loader.
        dest.writeList(this.serviceCategory);
        dest.writeInt(this.BranchCount);
        dest.writeInt(this.BrotherBranchCount);
    }

    protected JointVenture(Parcel in) {
        this._id = in.readLong();
        this.WelriTiaId = in.readString();
        this.Name = in.readString();
        this.Address = in.readString();
        this.CityName = in.readString();
        this.IsAvailable = in.readByte() != 0;
        this.IsOpen = in.readByte() != 0;
        this.PhoneNumber = in.readString();
        this.NumberOfComments = in.readInt();
        this.Description = in.readString();
        this.VideoLink1 = in.readString();
        this.NumberOfLikes = in.readInt();
        this.ImagePath_2 = unparcelCollection(in, ImagePath.CREATOR);
        this.RelatedImages = unparcelCollection(in, ImagePath.CREATOR);
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
        this.PointAverage = in.readDouble();
        this.IsLiked = in.readByte() != 0;
        // The list is created before readList fills it, so serviceCategory is a non-null list
        // after unparceling.
        this.serviceCategory = new ArrayList<>();
        in.readList(this.serviceCategory, ServiceCategory.class.getClassLoader());
        this.BranchCount = in.readInt();
        this.BrotherBranchCount = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild a JointVenture from a parcel and to create arrays of them.
     */
    public static final Creator<JointVenture> CREATOR = new Creator<JointVenture>() {
        @Override
        public JointVenture createFromParcel(Parcel source) {
            return new JointVenture(source);
        }

        @Override
        public JointVenture[] newArray(int size) {
            return new JointVenture[size];
        }
    };
}
