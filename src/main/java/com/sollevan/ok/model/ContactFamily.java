/*
 * ORMLite-persisted row for one family member linked to a contact: the member's contact id, the
 * parent contact id, a relationship type, club id, phone, name, family name, gender code and
 * birthday. Every field is a column, and each column field has a plain getter and setter.
 */
package com.sollevan.ok.model;

import com.j256.ormlite.field.DatabaseField;

public class ContactFamily {

    /**
     * Filled by the database on insert, so a new object keeps 0 here until ORMLite creates it; no
     * accessor exposes it.
     */
    @DatabaseField(generatedId = true)
    private long _id;

    @DatabaseField
    private String ContactId;

    @DatabaseField
    private String ParentContactId;

    /**
     * Numeric codes here and in GenderCode are plain ints with no mapping in this class, and they
     * default to 0 when never set.
     */
    @DatabaseField
    private int RelationshipTypeId;

    @DatabaseField
    private String ClubId;

    @DatabaseField
    private String PhoneNumber;

    @DatabaseField
    private String Name;

    @DatabaseField
    private String Family;

    @DatabaseField
    private int GenderCode;

    /**
     * Stored as a string, so no date format is checked on set.
     */
    @DatabaseField
    private String BirthDay;

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String value) {
        ContactId = value;
    }

    public String getParentContactId() {
        return ParentContactId;
    }

    public void setParentContactId(String value) {
        ParentContactId = value;
    }

    public int getRelationshipTypeId() {
        return RelationshipTypeId;
    }

    public void setRelationshipTypeId(int value) {
        RelationshipTypeId = value;
    }

    public String getClubId() {
        return ClubId;
    }

    public void setClubId(String value) {
        ClubId = value;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String value) {
        PhoneNumber = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String value) {
        Family = value;
    }

    public int getGenderCode() {
        return GenderCode;
    }

    public void setGenderCode(int value) {
        GenderCode = value;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String value) {
        BirthDay = value;
    }
}
