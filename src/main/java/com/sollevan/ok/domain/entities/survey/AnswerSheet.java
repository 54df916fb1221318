/*
 * Collects a full submission for one questionnaire: the list of Answer objects plus identifiers,
 * contact data, draft state, timing and status strings. Questionnaire holds one of these under its
 * "AnswerSheet" key, so the same shape is also read back nested inside a questionnaire. The fields
 * lack @SerializedName, so Gson's default naming would use the exact field spellings, leading
 * capitals included, as JSON keys.
 */
package com.sollevan.ok.domain.entities.survey;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheet {
    /**
     * Starts as an empty list, so getAnswers returns null only after setAnswers(null). The getter
     * hands out this live list, so callers can add answers directly, and setAnswers replaces the
     * reference rather than copying its argument.
     */
    private List<Answer> Answers = new ArrayList<Answer>();
    private String TrackingCode;
    private String QuestionnaireID;
    private String AnswerSheetID;
    private String PrimaryMobile;
    private String ContactID;
    private String Status;
    private String AnswerSheetDate;
    private String ServuyAuthenticationCode;
    private String QuestionerId;
    /**
     * Read through isDraft and written through setDraft; a reflective mapper sees the field name,
     * not these method names.
     */
    private boolean IsDraft;
    /**
     * Stored as a long here, while Survey keeps its RespondTime as a String, so moving a value
     * between the two needs parsing or formatting.
     */
    private long RespondTime;
    private String StreamId;
    private String Description;


    /**
     * Questionnaire has its own LastQuestionDraft field as well; the two levels each hold a
     * separate value and nothing here keeps them in step.
     */
    private String LastQuestionDraft;
    private String AnswerSheetDescription;


    public List<Answer> getAnswers() {
        return Answers;
    }

    public void setAnswers(List<Answer> answers) {
        Answers = answers;
    }

    public String getTrackingCode() {
        return TrackingCode;
    }

    public void setTrackingCode(String value) {
        this.TrackingCode = value;
    }

    public String getQuestionnaireID() {
        return QuestionnaireID;
    }

    public void setQuestionnaireID(String value) {
        this.QuestionnaireID = value;
    }

    public String getAnswerSheetID() {
        return AnswerSheetID;
    }

    public void setAnswerSheetID(String AnswerSheetID) {
        this.AnswerSheetID = AnswerSheetID;
    }

    public String getPrimaryMobile() {
        return PrimaryMobile;
    }

    public void setPrimaryMobile(String value) {
        this.PrimaryMobile = value;
    }

    public String getContactID() {
        return ContactID;
    }

    public void setContactID(String value) {
        this.ContactID = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getAnswerSheetDate() {
        return AnswerSheetDate;
    }

    public void setAnswerSheetDate(String AnswerSheetDate) {
        this.AnswerSheetDate = AnswerSheetDate;
    }

    public String getServuyAuthenticationCode() {
        return ServuyAuthenticationCode;
    }

    public void setServuyAuthenticationCode(String servuyAuthenticationCode) {
        ServuyAuthenticationCode = servuyAuthenticationCode;
    }

    public String getQuestionerId() {
        return QuestionerId;
    }

    public void setQuestionerId(String questionerId) {
        QuestionerId = questionerId;
    }

    public boolean isDraft() {
        return IsDraft;
    }

    public void setDraft(boolean draft) {
        IsDraft = draft;
    }

    public long getRespondTime() {
        return RespondTime;
    }

    public void setRespondTime(long respondTime) {
        RespondTime = respondTime;
    }

    public String getStreamId() {
        return StreamId;
    }

    public void setStreamId(String streamId) {
        StreamId = streamId;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getLastQuestionDraft() {
        return LastQuestionDraft;
    }

    public void setLastQuestionDraft(String lastQuestionDraft) {
        LastQuestionDraft = lastQuestionDraft;
    }

    public String getAnswerSheetDescription() {
        return AnswerSheetDescription;
    }
}
