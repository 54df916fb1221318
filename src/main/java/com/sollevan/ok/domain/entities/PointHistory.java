/*
 * ORMLite row for one points history entry: a phone number, a point count, a point sum, a subject,
 * a date-time string and a MarakezRefahiName value.
 */
package com.sollevan.ok.domain.entities;

import com.j256.ormlite.field.DatabaseField;

public class PointHistory {

    /**
     * Generated key: ORMLite fills _id on insert, so new objects leave it at 0.
     */
    @DatabaseField(generatedId = true)
    private long _id;

    /**
     * No columnName is given, so column names follow the field names, such as mPhoneNumber.
     * Renaming a field changes the column ORMLite expects.
     */
    @DatabaseField
    private String mPhoneNumber;

    @DatabaseField
    private int mPointCount;

    @DatabaseField
    private int mPointSum;

    @DatabaseField
    private String mSubject;

    @DatabaseField
    private String mDateTime;

    @DatabaseField
    private String MarakezRefahiName;

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public int getPointCount() {
        return mPointCount;
    }

    public void setPointCount(int mPointCount) {
        this.mPointCount = mPointCount;
    }

    public int getPointSum() {
        return mPointSum;
    }

    public void setPointSum(int mPointSum) {
        this.mPointSum = mPointSum;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String mSubject) {
        this.mSubject = mSubject;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public void setDateTime(String mDateTime) {
        this.mDateTime = mDateTime;
    }

    public String getMarakezRefahiName() {
        return MarakezRefahiName;
    }

    public void setMarakezRefahiName(String marakezRefahiName) {
        MarakezRefahiName = marakezRefahiName;
    }
}
