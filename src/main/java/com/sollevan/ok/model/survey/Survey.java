/*
 * Describes a survey entry that Gson decodes from JSON and that ORMLite also stores as a table
 * row. Each field marked @DatabaseField becomes a column, so a survey fetched from the server can
 * be saved and read back. PrimaryImage and JointventureLogo have no such mark, so after a round
 * trip through the database they come back as null and an empty list. jvLogo is a column without a
 * @SerializedName key, and it is set through its setter or a JSON key that matches its field name.
 */
package com.sollevan.ok.model.survey;

import com.sollevan.ok.model.ImagePath;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class Survey{
    @DatabaseField
    @SerializedName("SurveyName")
    private String surveyName;
    /**
     * With generatedId set to true, the database assigns this key when the row is inserted. The
     * value stays 0 until ORMLite creates the row, and the class has no accessor for it.
     */
    @DatabaseField(generatedId = true)
    private long _id;
    @DatabaseField
    @SerializedName("SurveyMessageHeader")
    private String surveyMessageHeader;
    @DatabaseField
    @SerializedName("SurveyStatusName")
    private String surveyStatusName;
    @DatabaseField
    @SerializedName("AnswerDate")
    private String AnswerDate;
    @DatabaseField
    @SerializedName("SurveyTrackingCode")
    private String surveyTrackingCode;
    @DatabaseField
    @SerializedName("PublisherName")
    private String publisherName;
    @DatabaseField
    @SerializedName("PublishDate")
    private String publishDate;
    @DatabaseField
    @SerializedName("PublisherId")
    private String publisherId;
    @DatabaseField
    @SerializedName("SurveyStatusCode")
    private String surveyStatusCode;
    @DatabaseField
    @SerializedName("Image")
    private String image;
    @DatabaseField
    @SerializedName("ExpireDate")
    private String expireDate;
    /**
     * This is a boxed Boolean, so it is null when the key is absent or when no value was stored;
     * the accessors drop the "is" prefix and are named getAnswered and setAnswered.
     */
    @DatabaseField
    @SerializedName("IsAnswered")
    private Boolean isAnswered;

    @DatabaseField
    @SerializedName("NumberOfAnswered")
    private int numberOfAnswered;

    @SerializedName("IsDraft")
    @DatabaseField
    private boolean IsDraft;

    @DatabaseField
    @SerializedName("GifPoint")
    private boolean GifPoint;

    /**
     * This field has no annotation. ORMLite ignores it, and under default naming Gson fills it
     * from a key named "PrimaryImage".
     */
    private ImagePath PrimaryImage;

    @SerializedName("SurveyPoint")
    @DatabaseField
    private int SurveyPoint;

    @SerializedName("RespondTime")
    @DatabaseField
    private String RespondTime;

    @DatabaseField
    private String jvLogo;
    /**
     * This field starts as an empty list, so a Survey built by the no-argument constructor returns
     * an empty list rather than null. That includes a Survey read back by ORMLite. A decoded JSON
     * value or setJointventureLogo replaces the list.
     */
    private List<ImagePath> JointventureLogo = new ArrayList<>();

    /**
     * ORMLite needs a no-argument constructor to create objects for query results, and Gson uses
     * it as well, so field initializers such as JointventureLogo's list run on both paths.
     */
    public Survey() {

    }

    public String getJvLogo() {
        return jvLogo;
    }

    public void setJvLogo(String jvLogo) {
        this.jvLogo = jvLogo;
    }

    public Boolean getAnswered() {
        return isAnswered;
    }

    public void setAnswered(Boolean answered) {
        isAnswered = answered;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getSurveyMessageHeader() {
        return surveyMessageHeader;
    }

    public void setSurveyMessageHeader(String surveyMessageHeader) {
        this.surveyMessageHeader = surveyMessageHeader;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getSurveyStatusCode() {
        return surveyStatusCode;
    }

    public void setSurveyStatusCode(String surveyStatusCode) {
        this.surveyStatusCode = surveyStatusCode;
    }

    public String getSurveyStatusName() {
        return surveyStatusName;
    }

    public void setSurveyStatusName(String surveyStatusName) {
        this.surveyStatusName = surveyStatusName;
    }

    public String getSurveyTrackingCode() {
        return surveyTrackingCode;
    }

    public void setSurveyTrackingCode(String surveyTrackingCode) {
        this.surveyTrackingCode = surveyTrackingCode;
    }

    public int getNumberOfAnswered() {
        return numberOfAnswered;
    }

    public void setNumberOfAnswered(int numberOfAnswered) {
        this.numberOfAnswered = numberOfAnswered;
    }

    public List<ImagePath> getJointventureLogo() {
        return JointventureLogo;
    }

    public void setJointventureLogo(List<ImagePath> jointventureLogo) {
        JointventureLogo = jointventureLogo;
    }

    /**
     * GifPoint, SurveyPoint, AnswerDate, RespondTime and IsDraft have getters but no setters, so
     * they get values only from decoding or from a loaded row.
     */
    public boolean isGifPoint() {
        return GifPoint;
    }

    public int getSurveyPoint() {
        return SurveyPoint;
    }

    public String getAnswerDate() {
        return AnswerDate;
    }

    public String getRespondTime() {
        return RespondTime;
    }

    public boolean isDraft() {
        return IsDraft;
    }

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public void setPrimaryImage(ImagePath primaryImage) {
        PrimaryImage = primaryImage;
    }
}
