/*
 * Read-only feedback prompt, except for the point list, which has a setter so a screen can replace
 * it.
 */
package com.sollevan.ok.domain.entities.feedback;

import java.util.List;

/**
 * A purchase the customer is asked to rate: the branch, the invoice, the rating captions and the
 * points to tick.
 */
public class FeedBackData {

    /**
     * A primitive, so it reads false when never set.
     */
    private boolean NeedFeedback;
    private String BranchName;
    private String FactorCode;
    private String FactorDate;
    private String Description;
    private String ImageURL;
    private String SurveyversionID;
    private String PointtransactionheaderId;
    /**
     * Both lists are null until set, so readers must check before iterating.
     */
    private List<RateCaptionItem> RateCaptions;
    private List<FeedBackAttitude> FeedbackList;

    public boolean getNeedFeedback() {
        return NeedFeedback;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getFactorCode() {
        return FactorCode;
    }

    public String getFactorDate() {
        return FactorDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public String getSurveyversionID() {
        return SurveyversionID;
    }

    public String getPointtransactionheaderId() {
        return PointtransactionheaderId;
    }

    public List<RateCaptionItem> getRateCaptions() {
        return RateCaptions;
    }

    public List<FeedBackAttitude> getFeedbackList() {
        return FeedbackList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getFeedbackList.
     */
    public void setFeedbackList(List<FeedBackAttitude> feedbackList) {
        FeedbackList = feedbackList;
    }
}
