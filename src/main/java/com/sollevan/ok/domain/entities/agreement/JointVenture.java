/*
 * Models one venture record that is used three ways. Gson maps JSON onto it through
 * @SerializedName keys and alternates, ORMLite stores the @DatabaseField fields as table columns
 * with eagerly loaded image collections, and Parcelable carries it between Android components.
 * Fields with no database annotation, such as the service categories, branch counts and Exist
 * flags, live only in memory, in JSON and in the parcel. writeToParcel and the Parcel constructor
 * share one fixed field order, starting with the service category list, and must be edited
 * together. equals and hashCode both key on WelriTiaId, so sets and maps treat copies of one
 * venture as the same entry.
 */
package com.sollevan.ok.domain.entities.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.ImagePath;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;
import java.util.List;

public class JointVenture implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates the array
     * and leaves every slot null.
     */
    public static final Creator<JointVenture> CREATOR = new Creator<JointVenture>() {
        @Override
        public JointVenture createFromParcel(Parcel in) {
            return new JointVenture(in);
        }

        @Override
        public JointVenture[] newArray(int size) {
            return new JointVenture[size];
        }
    };
    /**
     * ORMLite assigns _id from the database on insert; it is 0 on a new object and is carried
     * through the parcel, so a restored copy keeps its row identity.
     */
    @DatabaseField(generatedId = true)
    private long _id;
    @SerializedName(value = "WelriTiaId")
    @DatabaseField
    private String WelriTiaId;
    /**
     * Gson accepts either a Name key or a WelriTiaName key as the source for this field.
     */
    @SerializedName(value = "Name", alternate = {"WelriTiaName"})
    @DatabaseField
    private String Name;
    @SerializedName(value = "Address")
    @DatabaseField
    private String Address;
    @SerializedName(value = "CityName")
    @DatabaseField
    private String CityName;
    @SerializedName(value = "IsAvailable")
    @DatabaseField
    private boolean IsAvailable;
    @SerializedName(value = "PhoneNumber")
    @DatabaseField
    private String PhoneNumber;
    @SerializedName(value = "NumberOfComments")
    @DatabaseField
    private int NumberOfComments;
    @SerializedName(value = "Description")
    @DatabaseField
    private String Description;
    @DatabaseField
    private String WikiAddress;
    @SerializedName(value = "VideoLink1")
    @DatabaseField
    private String VideoLink1;
    /**
     * eager = true makes ORMLite load the related image rows together with this object instead of
     * on first access; Gson fills the same collection from an ImagePath or LinkEntityImage key.
     */
    @SerializedName(value = "ImagePath", alternate = {"LinkEntityImage"})
    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> ImagePath;
    @SerializedName(value = "RelatedImages")
    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> RelatedImages;
    @SerializedName(value = "NumberOfLikes")
    @DatabaseField
    private int NumberOfLikes;
    @SerializedName(value = "Latitude")
    @DatabaseField
    private double Latitude;
    @SerializedName(value = "Longitude")
    @DatabaseField
    private double Longitude;
    @SerializedName(value = "PointAverage")
    @DatabaseField
    private double PointAverage;
    /**
     * A boxed Double, so an unknown distance stays null; the parcel code adds a presence byte to
     * carry that case.
     */
    @DatabaseField
    private Double Distance;
    @DatabaseField
    private boolean IsLiked;
    /**
     * Package-private and not a database column, so this list is filled only from JSON, the setter
     * or the parcel.
     */
    @SerializedName(value = "ServiceCategory")
    List<ServiceCategory> serviceCategory;
    @DatabaseField
    private int NumberOfVote;
    @DatabaseField
    private boolean IsOpen;
    /**
     * These three counts and the three Exist flags below carry no annotations, so ORMLite never
     * stores them.
     */
    private int BranchCount;
    private int BrotherBranchCount;
    private int WelriTiaCount;

    /**
     * Boxed Booleans keep a third state, null, for a flag that was never supplied.
     */
    private Boolean ExistDiscountCodeAgreement;
    private Boolean ExistEarnPointAgreement;
    private Boolean ExistSpendPoinAgreement;


    public JointVenture() {
    }

    /**
     * Reads in the same order writeToParcel writes. The two image collections are not part of that
     * sequence, so a copy rebuilt here has both of them null.
     */
    protected JointVenture(Parcel in) {
        serviceCategory = in.createTypedArrayList(ServiceCategory.CREATOR);
        _id = in.readLong();
        WelriTiaId = in.readString();
        Name = in.readString();
        Address = in.readString();
        CityName = in.readString();
        IsAvailable = in.readByte() != 0;
        PhoneNumber = in.readString();
        NumberOfComments = in.readInt();
        Description = in.readString();
        WikiAddress = in.readString();
        VideoLink1 = in.readString();
        NumberOfLikes = in.readInt();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        PointAverage = in.readDouble();
        // A 0 presence byte means Distance was null; otherwise the double follows, e.g. the byte 1
        // followed by 2.5 restores 2.5.
        if (in.readByte() == 0) {
            Distance = null;
        } else {
            Distance = in.readDouble();
        }
        IsLiked = in.readByte() != 0;
        NumberOfVote = in.readInt();
        IsOpen = in.readByte() != 0;
        BranchCount = in.readInt();
        BrotherBranchCount = in.readInt();
        WelriTiaCount = in.readInt();

        // Decodes the 0/1/2 scheme: 0 gives null, 1 gives true and any other byte gives false, so
        // a written 2 reads back as false.
        byte tmpExistDiscountCodeAgreement = in.readByte();
        ExistDiscountCodeAgreement = tmpExistDiscountCodeAgreement == 0 ? null : tmpExistDiscountCodeAgreement == 1;
        byte tmpExistEarnPointAgreement = in.readByte();
        ExistEarnPointAgreement = tmpExistEarnPointAgreement == 0 ? null : tmpExistEarnPointAgreement == 1;
        byte tmpExistSpendPoinAgreement = in.readByte();
        ExistSpendPoinAgreement = tmpExistSpendPoinAgreement == 0 ? null : tmpExistSpendPoinAgreement == 1;
    }

    public int getWelriTiaCount() {
        return WelriTiaCount;
    }

    public void setWelriTiaCount(int welriTiaCount) {
        WelriTiaCount = welriTiaCount;
    }

    public String getWelriTiaId() {
        return WelriTiaId;
    }

    public void setWelriTiaId(String welriTiaId) {
        WelriTiaId = welriTiaId;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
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
        return ImagePath;
    }

    public void setImagePath(Collection<ImagePath> imagePath) {
        ImagePath = imagePath;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public void setLiked(boolean liked) {
        IsLiked = liked;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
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
     * Two objects are equal when their WelriTiaId values are equal and not null. An object of
     * another type is never equal, and hashCode is derived from the same id.
     */
    @Override
    public boolean equals(Object obj) {
        // The reference check lets an instance with a null id still equal itself, which the id
        // comparison alone would not allow.
        if (this == obj) return true;
        if (!(obj instanceof JointVenture)) return false;
        String id = getWelriTiaId();
        return id != null && id.equals(((JointVenture) obj).getWelriTiaId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because such objects only
        // equal themselves.
        String id = getWelriTiaId();
        return id == null ? 0 : id.hashCode();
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

    public Boolean getExistDiscountCodeAgreement() {
        return ExistDiscountCodeAgreement;
    }

    public void setExistDiscountCodeAgreement(Boolean existDiscountCodeAgreement) {
        ExistDiscountCodeAgreement = existDiscountCodeAgreement;
    }

    public Boolean getExistEarnPointAgreement() {
        return ExistEarnPointAgreement;
    }

    public void setExistEarnPointAgreement(Boolean existEarnPointAgreement) {
        ExistEarnPointAgreement = existEarnPointAgreement;
    }

    public Boolean getExistSpendPoinAgreement() {
        return ExistSpendPoinAgreement;
    }

    public void setExistSpendPoinAgreement(Boolean existSpendPoinAgreement) {
        ExistSpendPoinAgreement = existSpendPoinAgreement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The service category list goes first, each element flattened by its own writeToParcel,
        // so the reader must begin with createTypedArrayList to stay aligned.
        dest.writeTypedList(serviceCategory);
        dest.writeLong(_id);
        dest.writeString(WelriTiaId);
        dest.writeString(Name);
        dest.writeString(Address);
        dest.writeString(CityName);
        dest.writeByte((byte) (IsAvailable ? 1 : 0));
        dest.writeString(PhoneNumber);
        dest.writeInt(NumberOfComments);
        dest.writeString(Description);
        dest.writeString(WikiAddress);
        dest.writeString(VideoLink1);
        dest.writeInt(NumberOfLikes);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeDouble(PointAverage);
        // A presence byte goes before the value because writeDouble cannot carry null, and
        // unboxing a null Distance would throw.
        if (Distance == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(Distance);
        }
        dest.writeByte((byte) (IsLiked ? 1 : 0));
        dest.writeInt(NumberOfVote);
        dest.writeByte((byte) (IsOpen ? 1 : 0));
        dest.writeInt(BranchCount);
        dest.writeInt(BrotherBranchCount);
        dest.writeInt(WelriTiaCount);

        // Nullable Boolean encoded as 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (ExistDiscountCodeAgreement == null ? 0 : ExistDiscountCodeAgreement ? 1 : 2));
        dest.writeByte((byte) (ExistEarnPointAgreement == null ? 0 : ExistEarnPointAgreement ? 1 : 2));
        dest.writeByte((byte) (ExistSpendPoinAgreement == null ? 0 : ExistSpendPoinAgreement ? 1 : 2));
    }
}
