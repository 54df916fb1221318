/*
 * Feedback point from the server, plus a local checked flag that only setChecked changes.
 */
package com.sollevan.ok.domain.entities.feedback;

/**
 * One point the customer can tick on the feedback screen; type 1 is a good point, others bad.
 */
public class FeedBackAttitude {

    private String FeedbackID;
    private String FeedbackName;
    private int FeedbackType;
    /**
     * A primitive, so every point starts unticked.
     */
    private boolean checked;

    public String getFeedbackID() {
        return FeedbackID;
    }

    public String getFeedbackName() {
        return FeedbackName;
    }

    public int getFeedbackType() {
        return FeedbackType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
