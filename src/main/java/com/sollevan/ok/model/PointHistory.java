/*
 * ORMLite row for a point record tied to a phone number, with a point count and sum, a subject, a
 * date-time string and MarakezRefahiName.
 */
package com.sollevan.ok.model;

import com.j256.ormlite.field.DatabaseField;

public class PointHistory {

    @DatabaseField(generatedId = true)
    private long _id;

    /**
     * No columnName is given, so ORMLite names each column after its field with the m prefix
     * included, such as mPhoneNumber. The accessors drop that prefix.
     */
    @DatabaseField
    private String mPhoneNumber;
    @DatabaseField
    private int mPointCount;
    /**
     * Count and sum are stored separately; nothing here keeps them consistent.
     */
    @DatabaseField
    private int mPointSum;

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

    public void setMarakezRefahiName(String value) {
        this.MarakezRefahiName = value;
    }

    @DatabaseField
    private String mSubject;

    /**
     * Kept as free text; no date parsing happens here.
     */
    @DatabaseField
    private String mDateTime;

    @DatabaseField
    private String MarakezRefahiName;

}
