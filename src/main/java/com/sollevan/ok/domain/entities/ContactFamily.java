/*
 * Maps a family-member contact to a database table through OrmLite, linking it to a parent contact
 * by ParentContactId with a relationship type. Each annotated field is a column, and _id is the
 * generated primary key. The getters and setters only read and write the fields; persistence
 * happens through an OrmLite DAO outside this class.
 */
package com.sollevan.ok.domain.entities;

import com.j256.ormlite.field.DatabaseField;

public class ContactFamily {
    @DatabaseField
    private String ContactId;
    @DatabaseField
    private String ParentContactId;
    /**
     * This is a primitive int, so a row or object without a value reads as 0, not null.
     */
    @DatabaseField
    private int RelationshipTypeId;
    @DatabaseField
    private String ClubId;
    @DatabaseField
    private String PhoneNumber;
    /**
     * Because generatedId is true, OrmLite assigns this key when the row is created and writes it
     * back into the object. It has no getter or setter here.
     */
    @DatabaseField(generatedId = true)
    private long _id;

    @DatabaseField
    private String Name;

    @DatabaseField
    private String Family;

    /**
     * This is also a primitive, so an unset gender reads as 0.
     */
    @DatabaseField
    private int GenderCode;

    /**
     * The birthday is stored and returned as free text; no date format is checked or enforced
     * here.
     */
    @DatabaseField
    private String BirthDay;



    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public String getParentContactId() {
        return ParentContactId;
    }

    public void setParentContactId(String parentContactId) {
        ParentContactId = parentContactId;
    }

    public int getRelationshipTypeId() {
        return RelationshipTypeId;
    }

    public void setRelationshipTypeId(int relationshipTypeId) {
        RelationshipTypeId = relationshipTypeId;
    }

    public String getClubId() {
        return ClubId;
    }

    public void setClubId(String clubId) {
        ClubId = clubId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String family) {
        Family = family;
    }

    public int getGenderCode() {
        return GenderCode;
    }

    public void setGenderCode(int genderCode) {
        GenderCode = genderCode;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }
}
