/*
 * Holds one comment on an activity: the activity id, the commenter's mobile number and full name,
 * the text, and its creation time, all as strings. Accessors read and write fields directly, and
 * CreatedOn is never parsed.
 */
package com.sollevan.ok.domain.entities.news;

public class Comment {

    /**
     * Package-private, so classes in this package can bypass the accessors.
     */
    String ActivityId;
    String MobileNo;
    String FullName;
    String Text;
    String CreatedOn;

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }
}
