/*
 * Immutable pair of a feedback id and its ticked state, one built for each point.
 */
package com.sollevan.ok.domain.entities.feedback;

/**
 * One ticked feedback point, as sent with the customer's feedback.
 */
public class FeedBackList {

    private final String FeedbackID;
    private final boolean IsChecked;

    /**
     * Nothing here checks the id for null or for duplicates.
     */
    public FeedBackList(String feedbackID, boolean isChecked) {
        FeedbackID = feedbackID;
        IsChecked = isChecked;
    }

    public String getFeedbackID() {
        return FeedbackID;
    }

    public boolean isChecked() {
        return IsChecked;
    }
}
