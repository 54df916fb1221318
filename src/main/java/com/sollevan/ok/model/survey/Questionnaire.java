/*
 * Holds one questionnaire as Gson decodes it from JSON. It carries its identity, contact and
 * publisher data as strings, numeric type and status codes, and the CategoryQuestion groups that
 * hold its content. The draft fields IsDraft, IsPending, LastQuestionDraft and the AnswerSheet
 * have getters only, so they are filled only by decoding. Accessors pass the category list by
 * reference, without copying it.
 */
package com.sollevan.ok.model.survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questionnaire {
    @SerializedName("Name")
    private String name;
    @SerializedName("QuestionnaireID")
    private String questionnaireID;
    /**
     * expiryDate and publishDate stay strings exactly as sent; this class does no date parsing or
     * comparison.
     */
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @SerializedName("TrackingCode")
    private String trackingCode;
    @SerializedName("ContactID")
    private String contactID;
    @SerializedName("ContactFullName")
    private String contactFullName;
    @SerializedName("MessageHeader")
    private String messageHeader;
    @SerializedName("Company")
    private String company;
    @SerializedName("Brand")
    private String brand;
    /**
     * type and status are longs whose codes this class never interprets; an absent key leaves each
     * at 0.
     */
    @SerializedName("Type")
    private long type;
    @SerializedName("Status")
    private long status;
    @SerializedName("PublishDate")
    private String publishDate;
    /**
     * This is a boxed Boolean, so it is null when the key is missing, and unboxing
     * getCanUserAnswerIt() into a boolean would then throw NullPointerException.
     */
    @SerializedName("CanUserAnswerIt")
    private Boolean canUserAnswerIt;
    /**
     * The JSON key is plural, but the accessors are getCategoryQuestion and setCategoryQuestion.
     * The list is null when the key is absent.
     */
    @SerializedName("CategoryQuestions")
    private List<CategoryQuestion> categoryQuestions;
    /**
     * This is separate from questionnaireID and is read from the key "QuestionID"; it has no
     * setter.
     */
    @SerializedName("QuestionID")
    private String QuestionID;
    @SerializedName("IsDraft")
    private boolean IsDraft;
    /**
     * The field has the same name as its type. Java allows this because type names and variable
     * names are looked up separately, and in getAnswerSheet() the bare name resolves to this
     * field.
     */
    @SerializedName("AnswerSheet")
    private AnswerSheet AnswerSheet;
    @SerializedName("IsPending")
    private boolean IsPending;
    @SerializedName("LastQuestionDraft")
    private String LastQuestionDraft;

    public List<CategoryQuestion> getCategoryQuestion() {
        return categoryQuestions;
    }

    public void setCategoryQuestion(List<CategoryQuestion> categoryQuestion) {
        this.categoryQuestions = categoryQuestion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestionnaireID() {
        return questionnaireID;
    }

    public void setQuestionnaireID(String questionnaireID) {
        this.questionnaireID = questionnaireID;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getContactFullName() {
        return contactFullName;
    }

    public void setContactFullName(String contactFullName) {
        this.contactFullName = contactFullName;
    }

    public String getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(String messageHeader) {
        this.messageHeader = messageHeader;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public Boolean getCanUserAnswerIt() {
        return canUserAnswerIt;
    }

    public void setCanUserAnswerIt(Boolean canUserAnswerIt) {
        this.canUserAnswerIt = canUserAnswerIt;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public boolean isDraft() {
        return IsDraft;
    }

    public AnswerSheet getAnswerSheet() {
        return AnswerSheet;
    }

    public boolean isPending() {
        return IsPending;
    }

    public String getLastQuestionDraft() {
        return LastQuestionDraft;
    }
}
