/*
 * Represents a questionnaire as read from JSON. It holds header data (name, ids, expiry and
 * publish dates, contact, company, brand, numeric type and status) and its questions grouped into
 * CategoryQuestion entries. It also carries an embedded AnswerSheet and draft and pending flags.
 * Gson fills every field through @SerializedName. QuestionID, AnswerSheet, IsDraft, IsPending and
 * LastQuestionDraft have getters only, so this class exposes no way to change them after parsing.
 */
package com.sollevan.ok.domain.entities.survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questionnaire {

    @SerializedName("Name")
    private String name;
    @SerializedName("QuestionnaireID")
    private String questionnaireID;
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
     * Type and status arrive as long codes; this class attaches no meaning or range to either.
     */
    @SerializedName("Type")
    private long type;
    @SerializedName("Status")
    private long status;
    @SerializedName("PublishDate")
    private String publishDate;

    @SerializedName("QuestionID")
    private String QuestionID;

    /**
     * Filled from the key "CategoryQuestions" but exposed through the singular-named
     * getCategoryQuestion and setCategoryQuestion; the getter returns the list itself, not a copy.
     */
    @SerializedName("CategoryQuestions")
    private List<CategoryQuestion> categoryQuestions;
    /**
     * Boxed Boolean that stays null when the key is missing, so unboxing it directly in a
     * condition throws NullPointerException.
     */
    @SerializedName("CanUserAnswerIt")
    private Boolean canUserAnswerIt;
    /**
     * The field reuses its type's name. Inside this class an expression using the simple name
     * AnswerSheet resolves to this field, so static members of the AnswerSheet type would need the
     * qualified name here.
     */
    @SerializedName("AnswerSheet")
    private AnswerSheet AnswerSheet;
    /**
     * Both this class and the nested AnswerSheet carry IsDraft and LastQuestionDraft; they are
     * parsed from different levels of the JSON and nothing here keeps them consistent.
     */
    @SerializedName("IsDraft")
    private boolean IsDraft;
    @SerializedName("IsPending")
    private boolean IsPending;
    @SerializedName("LastQuestionDraft")
    private String LastQuestionDraft;

    public List<CategoryQuestion> getCategoryQuestion() {
        return categoryQuestions;
    }

    public void setCategoryQuestion(List<CategoryQuestion> categoryQuestions) {
        this.categoryQuestions = categoryQuestions;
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
