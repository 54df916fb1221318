/*
 * Represents one news item that is mapped from JSON through Gson's SerializedName keys and also
 * passed between Android components as a Parcelable. writeToParcel and the News(Parcel)
 * constructor handle the fields in exactly the same order and with the same types, because a
 * Parcel stores values without names. CREATOR rebuilds instances through that constructor. The
 * no-argument constructor leaves the three lists empty rather than null, and the accessors hand
 * out and replace the stored lists directly.
 */
package com.sollevan.ok.domain.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class News implements Parcelable {



    /**
     * The platform uses this to rebuild News objects from a Parcel. newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
    /**
     * Public, unlike the name key below, so other code can refer to the same NewsId key string.
     */
    public static final String NEWS_ID = "NewsId";
    private static final String NEWS_NAME_FIALD = "NewsName";
    /**
     * Gson accepts either NewsName or Name as the JSON key when reading, but writes the value back
     * under NewsName only.
     */
    @SerializedName(value = NEWS_NAME_FIALD, alternate = "Name")
    private String NewsName;
    @SerializedName(NEWS_ID)
    private String NewsId;
    @SerializedName("Thumbnail")
    private String Thumbnail;
    @SerializedName("Subject")
    private String Subject;
    @SerializedName("ManufacturerNewsId")
    private String ManufacturerNewsId;
    @SerializedName("LikeCount")
    private int LikeCount;
    @SerializedName("CommentCount")
    private int CommentCount;
    @SerializedName("Editable")
    private boolean Editable;
    @SerializedName("IsPublished")
    private boolean IsPublished;
    @SerializedName("PublishDate")
    private String PublishDate;
    @SerializedName("ExpireDate")
    private String ExpireDate;
    @SerializedName("MainText")
    private String MainText;
    @SerializedName("VideoLink")
    private String VideoLink;
    /**
     * Has no SerializedName, so Gson matches it by the field name TagsList. The initial empty list
     * is kept when the JSON has no such key.
     */
    List<Tag> TagsList = new ArrayList<>();



    /**
     * Both image lists start empty, so code that iterates them right after construction needs no
     * null check, unless a setter or the JSON stores null.
     */
    @SerializedName("LinkEntityImage")
    List<ImagePath> entityImage = new ArrayList<>();

    @SerializedName("LinkRelatedImages")
    List<ImagePath> RelatedImages = new ArrayList<>();

    @SerializedName("IsLiked")
    private boolean isLiked;

    /**
     * These three fields have no SerializedName and are matched by their field names.
     */
    private String ManuFactureName;
    private String ManuFactureImage;
    private String GroupName;


    public News() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them. A field added to one method must
     * be added at the same position in the other, or every later value is read from the wrong
     * place.
     */
    protected News(Parcel in) {
        NewsName = in.readString();
        NewsId = in.readString();
        Thumbnail = in.readString();
        Subject = in.readString();
        ManufacturerNewsId = in.readString();
        LikeCount = in.readInt();
        CommentCount = in.readInt();
        // Booleans travel as a single byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        Editable = in.readByte() != 0;
        IsPublished = in.readByte() != 0;
        PublishDate = in.readString();
        ExpireDate = in.readString();
        MainText = in.readString();
        VideoLink = in.readString();
        // Each list is created fresh before readList fills it, because readList appends into the
        // list it is given. The class loader passed in is the one used to resolve the classes of
        // the list items.
        TagsList = new ArrayList<>();
        in.readList(TagsList, Tag.class.getClassLoader());

        entityImage = new ArrayList<>();
        in.readList(entityImage, ImagePath.class.getClassLoader());

        RelatedImages = new ArrayList<>();
        in.readList(RelatedImages, ImagePath.class.getClassLoader());

        isLiked = in.readByte() != 0;

        ManuFactureName = in.readString();
        ManuFactureImage = in.readString();
        GroupName = in.readString();
    }

    /**
     * Returns the stored list itself, so callers that change it change this News.
     */
    public List<ImagePath> getEntityImage() {
        return entityImage;
    }

    public void setEntityImage(List<ImagePath> entityImage) {
        this.entityImage = entityImage;
    }

    public String getManuFactureName() {
        return ManuFactureName;
    }

    public void setManuFactureName(String manuFactureName) {
        ManuFactureName = manuFactureName;
    }

    public String getManuFactureImage() {
        return ManuFactureImage;
    }

    public void setManuFactureImage(String manuFactureImage) {
        ManuFactureImage = manuFactureImage;
    }

    public List<ImagePath> getRelatedImages() {
        return RelatedImages;
    }

    public void setRelatedImages(List<ImagePath> relatedImages) {
        RelatedImages = relatedImages;
    }

    public String getNewsName() {
        return NewsName;
    }

    public void setNewsName(String newsName) {
        NewsName = newsName;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getManufacturerNewsId() {
        return ManufacturerNewsId;
    }

    public void setManufacturerNewsId(String manufacturerNewsId) {
        ManufacturerNewsId = manufacturerNewsId;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public boolean isEditable() {
        return Editable;
    }

    public void setEditable(boolean editable) {
        Editable = editable;
    }

    public boolean isPublished() {
        return IsPublished;
    }

    public void setPublished(boolean published) {
        IsPublished = published;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public String getMainText() {
        return MainText;
    }

    public void setMainText(String mainText) {
        MainText = mainText;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    public List<Tag> getTagsList() {
        return TagsList;
    }

    public void setTagsList(List<Tag> tagsList) {
        TagsList = tagsList;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    /**
     * 0 declares that the parceled data contains no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NewsName);
        dest.writeString(NewsId);
        dest.writeString(Thumbnail);
        dest.writeString(Subject);
        dest.writeString(ManufacturerNewsId);
        dest.writeInt(LikeCount);
        dest.writeInt(CommentCount);
        dest.writeByte((byte) (Editable ? 1 : 0));
        dest.writeByte((byte) (IsPublished ? 1 : 0));
        dest.writeString(PublishDate);
        dest.writeString(ExpireDate);
        dest.writeString(MainText);
        dest.writeString(VideoLink);
        dest.writeList(TagsList);

        dest.writeList(entityImage);
        dest.writeList(RelatedImages);

        dest.writeByte((byte) (isLiked ? 1 : 0));

        dest.writeString(ManuFactureName);
        dest.writeString(ManuFactureImage);
        dest.writeString(GroupName);
    }
}
