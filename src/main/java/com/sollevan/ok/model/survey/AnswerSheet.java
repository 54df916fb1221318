/*
 * Groups a survey's answers into one sheet and acts as a plain holder. It keeps a list of Answer
 * objects plus ids for the questionnaire, questioner, sheet, contact and mobile, and a
 * ServuyAuthenticationCode. It also keeps status and date strings, RespondTime, a stream id, a
 * tracking code, two description fields, and a draft flag with LastQuestionDraft. Accessors read
 * or replace fields with no checks, and Answers is the only reference field that starts non-null.
 */
package com.sollevan.ok.model.survey;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheet {

    private String QuestionnaireID;
    private String QuestionerId;
    private String AnswerSheetID;
    private String PrimaryMobile;
    private String ServuyAuthenticationCode;
    private String ContactID;
    /**
     * Status is text here, unlike the int status in Data.
     */
    private String Status;
    private String AnswerSheetDate;
    /**
     * Defaults to 0 until set; this class does not fix its unit.
     */
    private long RespondTime;
    private String StreamId;
    private String TrackingCode;
    private String Description;
    private String AnswerSheetDescription;
    /**
     * Starts false, so a new sheet is not a draft unless setDraft(true) is called.
     */
    private boolean IsDraft;
    private String LastQuestionDraft;
    private List<Answer> Answers = new ArrayList<>();

    /**
     * Returns the live list, so answers added through it land directly in this sheet.
     */
    public List<Answer> getAnswers() {
        return Answers;
    }

    /**
     * Replaces the list reference with the caller's list, which may be null, and later changes to
     * that list show up here.
     */
    public void setAnswers(List<Answer> answers) {
        Answers = answers;
    }

    public String getTrackingCode() {
        return TrackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        TrackingCode = trackingCode;
    }

    public String getQuestionnaireID() {
        return QuestionnaireID;
    }

    public void setQuestionnaireID(String questionnaireID) {
        QuestionnaireID = questionnaireID;
    }

    public String getAnswerSheetID() {
        return AnswerSheetID;
    }

    public void setAnswerSheetID(String answerSheetID) {
        AnswerSheetID = answerSheetID;
    }

    public String getPrimaryMobile() {
        return PrimaryMobile;
    }

    public void setPrimaryMobile(String primaryMobile) {
        PrimaryMobile = primaryMobile;
    }

    public String getContactID() {
        return ContactID;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAnswerSheetDate() {
        return AnswerSheetDate;
    }

    public void setAnswerSheetDate(String answerSheetDate) {
        AnswerSheetDate = answerSheetDate;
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

    /**
     * Writes Description only; AnswerSheetDescription is a distinct field that this setter leaves
     * unchanged.
     */
    public void setDescription(String description) {
        Description = description;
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
