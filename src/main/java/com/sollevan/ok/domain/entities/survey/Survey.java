/*
 * Stores one survey entry both as a Gson-mapped JSON object and as an ORMLite table row: fields
 * with @DatabaseField become columns, and @SerializedName fixes their JSON keys. The generated _id
 * exists only on the database side, and jvLogo is a column without a key annotation. The
 * JointventureLogo list and PrimaryImage are not columns at all. GifPoint, SurveyPoint,
 * AnswerDate, RespondTime and IsDraft have getters only, so within this class they change only
 * when a mapper fills them.
 */
package com.sollevan.ok.domain.entities.survey;

import com.sollevan.ok.domain.entities.ImagePath;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

/**
 * کلاس نظر سنجی شامل کلیه پارامترهای جدول نظر سنجی
 */
public class Survey {
    @DatabaseField(generatedId = true)
    private long _id;
    /**
     * Boxed Boolean column that is null when the JSON key or the stored value is absent;
     * getAnswered returns it boxed, so callers must check for null before unboxing.
     */
    @SerializedName("IsAnswered")
    @DatabaseField
    private Boolean isAnswered;
    @SerializedName("SurveyStatusCode")
    @DatabaseField
    private String surveyStatusCode;
    @SerializedName("SurveyStatusName")
    @DatabaseField
    private String surveyStatusName;
    @SerializedName("SurveyTrackingCode")
    @DatabaseField
    private String surveyTrackingCode;
    @SerializedName("ExpireDate")
    @DatabaseField
    private String expireDate;
    @SerializedName("SurveyName")
    @DatabaseField
    private String surveyName;
    @SerializedName("Image")
    @DatabaseField
    private String image;
    @SerializedName("PublisherId")
    @DatabaseField
    private String publisherId;
    @SerializedName("PublisherName")
    @DatabaseField
    private String publisherName;
    @SerializedName("PublishDate")
    @DatabaseField
    private String publishDate;
    @SerializedName("SurveyMessageHeader")
    @DatabaseField
    private String surveyMessageHeader;
    @SerializedName("IsDraft")
    @DatabaseField
    private boolean IsDraft;
    @SerializedName("NumberOfAnswered")
    @DatabaseField
    private int numberOfAnswered;
    @SerializedName("GifPoint")
    @DatabaseField
    private boolean GifPoint;
    @SerializedName("SurveyPoint")
    @DatabaseField
    private int SurveyPoint;
    @SerializedName("AnswerDate")
    @DatabaseField
    private String AnswerDate;
    /**
     * Kept as a String here, although AnswerSheet holds its RespondTime as a long, so moving a
     * value between them needs parsing or formatting.
     */
    @SerializedName("RespondTime")
    @DatabaseField
    private String RespondTime;
    @DatabaseField
    private String jvLogo;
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


    private List<ImagePath> JointventureLogo = new ArrayList<ImagePath>();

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


    /**
     * Like JointventureLogo, this is not a database column; it stays null unless it is set through
     * setPrimaryImage or filled when JSON is parsed.
     */
    private ImagePath PrimaryImage;

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public void setPrimaryImage(ImagePath primaryImage) {
        PrimaryImage = primaryImage;
    }
}
