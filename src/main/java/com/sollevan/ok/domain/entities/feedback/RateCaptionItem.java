/*
 * Read-only caption row. Rate is a float, so whole and half star values such as 3 or 3.5 are
 * stored exactly.
 */
package com.sollevan.ok.domain.entities.feedback;

/**
 * The caption shown for one star rating, and whether that rating counts as good (1) or bad.
 */
public class RateCaptionItem {

    private float Rate;
    private String Caption;
    private int FeedbackType;

    public float getRate() {
        return Rate;
    }

    public String getCaption() {
        return Caption;
    }

    public int getFeedbackType() {
        return FeedbackType;
    }
}
