/*
 * Holds one user's profile and maps it two ways: Gson SerializedName annotations tie fields to
 * JSON keys, and ORMLite DatabaseField annotations tie fields to table columns. Fields without
 * SerializedName are matched by their own field name under Gson's default naming policy. The
 * accessors are plain reads and writes with no checks. diamondInfo and EducationName are not
 * columns, so they are lost when a User is saved and read back from the database.
 */
package com.sollevan.ok.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;

/**
 * No constructor is declared, so the implicit no-arg constructor is what ORMLite and Gson use to
 * create instances; adding only a constructor with parameters would remove it.
 */
public class User {
    @SerializedName(value = "PrimaryMobile")
    @DatabaseField
    private String PrimaryMobile;
    /**
     * On reading JSON either "Email" or "EmailAddress" fills this field, and if both appear the
     * one later in the object wins; on writing, Gson always uses "Email".
     */
    @SerializedName(value = "Email", alternate = "EmailAddress")
    @DatabaseField
    private String Email;
    @SerializedName(value = "Firstname")
    @DatabaseField
    private String Firstname;
    @SerializedName(value = "Lastname")
    @DatabaseField
    private String Lastname;
    /**
     * With no SerializedName, Gson reads and writes this under the key "NationalCode", exactly as
     * the field is spelled.
     */
    @DatabaseField
    private String NationalCode;
    /**
     * A primitive int, so a missing JSON key or absent value leaves 0 rather than null.
     */
    @DatabaseField
    private int GenderCode;
    /**
     * Accepts "BirthDate" or the alternate key "BrithDate"; the value is kept as a raw string and
     * never parsed here.
     */
    @SerializedName(value = "BirthDate", alternate = "BrithDate")
    @DatabaseField
    private String BirthDate;
    @DatabaseField
    private int Educationcode;
    @DatabaseField
    private String FieldTypeOfStudy;
    @DatabaseField
    private String FieldOfStudy;
    @DatabaseField
    private String JobTitle;
    @DatabaseField
    private String CategoryJobs;
    @SerializedName(value = "CityName")
    @DatabaseField
    private String CityName;
    /**
     * Starts as an empty string, so getImage returns "" rather than null until a value is set or
     * loaded.
     */
    @DatabaseField
    private String image = "";
    /**
     * ORMLite assigns this key when the row is created; it stays 0 on objects that were never
     * inserted, and no accessor exposes it.
     */
    @DatabaseField(generatedId = true)
    private long _id;
    /**
     * The JSON key "Score" fills the field named MyScore.
     */
    @SerializedName(value = "Score")
    @DatabaseField
    private int MyScore;
    /**
     * The JSON key "ImagePath" fills this through Gson, and ORMLite fills it eagerly with related
     * ImagePath rows whenever a User is read. For that, ImagePath must hold a foreign field that
     * points back to User. The empty initial list means the getter does not return null before
     * either source fills it.
     */
    @SerializedName(value = "ImagePath")
    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> imagePaths = new ArrayList<ImagePath>();
    /**
     * Boolean wrappers, unlike the primitive booleans below, can be null when the value is
     * unknown, so unboxing them without a check can throw.
     */
    @DatabaseField
    private Boolean EmailVerified;
    @DatabaseField
    private Boolean CellPhoneVerified;
    @DatabaseField
    private String ContactId;
    /**
     * The JSON key is "ContactImage", and the accessors are named getContactImage and
     * setContactImage, not after the field.
     */
    @SerializedName(value = "ContactImage")
    @DatabaseField
    private String ContactImageBase64;
    @DatabaseField
    private String Address;
    /**
     * Filled from JSON only; it has no DatabaseField, so it is never stored as a column.
     */
    @SerializedName(value = "DiamondInfo")
    private DiamondInfo diamondInfo;
    /**
     * Not persisted and carries no SerializedName annotation, so it is filled only by code that calls
     * setEducationName.
     */
    private String EducationName;
    /**
     * Defaults to "" like image, so a user with no city id yields an empty string rather than
     * null.
     */
    @SerializedName(value = "CityId")
    @DatabaseField
    private String CityId = "";
    @DatabaseField
    private long SumPenndingPointBed;
    @DatabaseField
    private long SumPenndingPointBes;
    @DatabaseField
    private String PresenterId;
    @DatabaseField
    private String PresenterName;
    @DatabaseField
    private boolean ExistPresenter;
    @DatabaseField
    private String PresenterCode;
    @DatabaseField
    private boolean HasSpecialPoint;
    @DatabaseField
    private int DiamondType;
    @DatabaseField
    private String MembershipCode;
    /**
     * Gson uses the key "IsQuestioner", while the accessors are isQuestioner and setQuestioner.
     */
    @DatabaseField
    private boolean IsQuestioner;


    public int getDiamondType() {
        return DiamondType;
    }

    public void setDiamondType(int diamondType) {
        DiamondType = diamondType;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getMembershipCode() {
        return MembershipCode;
    }

    public void setMembershipCode(String membershipCode) {
        MembershipCode = membershipCode;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFieldOfStudy() {
        return FieldOfStudy;
    }

    public void setFieldOfStudy(String fieldOfStudy) {
        FieldOfStudy = fieldOfStudy;
    }

    public String getCategoryJobs() {
        return CategoryJobs;
    }

    public void setCategoryJobs(String categoryJobs) {
        CategoryJobs = categoryJobs;
    }

    /**
     * May return null; see the field.
     */
    public Boolean getCellPhoneVerified() {
        return CellPhoneVerified;
    }

    public void setCellPhoneVerified(Boolean cellPhoneVerified) {
        CellPhoneVerified = cellPhoneVerified;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getEmailVerified() {
        return EmailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        EmailVerified = emailVerified;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public String getFirstname() {
        return Firstname;
    }

    public void setFirstname(String firstname) {
        Firstname = firstname;
    }

    public String getLastname() {
        return Lastname;
    }

    public void setLastname(String lastname) {
        Lastname = lastname;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public int getGenderCode() {
        return GenderCode;
    }

    public void setGenderCode(int genderCode) {
        GenderCode = genderCode;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getPrimaryMobile() {
        return PrimaryMobile;
    }

    public void setPrimaryMobile(String primaryMobile) {
        PrimaryMobile = primaryMobile;
    }

    /**
     * Returns the live collection with no copy: the initial ArrayList, the list Gson built, or the
     * collection ORMLite assigned on load.
     */
    public Collection<ImagePath> getImagePaths() {
        return imagePaths;
    }

    /**
     * Replaces the reference outright; ORMLite may swap in its own collection again on the next
     * read.
     */
    public void setImagePaths(Collection<ImagePath> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public int getEducationcode() {
        return Educationcode;
    }

    public void setEducationcode(int educationcode) {
        Educationcode = educationcode;
    }

    public String getFieldTypeOfStudy() {
        return FieldTypeOfStudy;
    }

    public void setFieldTypeOfStudy(String fieldTypeOfStudy) {
        FieldTypeOfStudy = fieldTypeOfStudy;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getMyScore() {
        return MyScore;
    }

    public void setMyScore(int myScore) {
        MyScore = myScore;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public DiamondInfo getDiamondInfo() {
        return diamondInfo;
    }

    public void setDiamondInfo(DiamondInfo diamondInfo) {
        this.diamondInfo = diamondInfo;
    }

    /**
     * Writes ContactImageBase64, the field tied to the "ContactImage" key.
     */
    public void setContactImage(String contactImage) {
        this.ContactImageBase64 = contactImage;
    }

    public String getContactImage() {
        return ContactImageBase64;
    }

    public long getSumPenndingPointBed() {
        return SumPenndingPointBed;
    }

    public void setSumPenndingPointBed(long sumPenndingPointBed) {
        SumPenndingPointBed = sumPenndingPointBed;
    }

    public long getSumPenndingPointBes() {
        return SumPenndingPointBes;
    }

    public void setSumPenndingPointBes(long sumPenndingPointBes) {
        SumPenndingPointBes = sumPenndingPointBes;
    }

    /**
     * Returns null unless setEducationName was called on this instance.
     */
    public String getEducationName() {
        return EducationName;
    }

    public void setEducationName(String educationName) {
        EducationName = educationName;
    }

    public String getPresenterId() {
        return PresenterId;
    }

    public void setPresenterId(String presenterId) {
        PresenterId = presenterId;
    }

    public String getPresenterName() {
        return PresenterName;
    }

    public void setPresenterName(String presenterName) {
        PresenterName = presenterName;
    }

    public boolean isExistPresenter() {
        return ExistPresenter;
    }

    public void setExistPresenter(boolean existPresenter) {
        ExistPresenter = existPresenter;
    }

    public String getPresenterCode() {
        return PresenterCode;
    }

    public void setPresenterCode(String presenterCode) {
        PresenterCode = presenterCode;
    }

    public boolean isHasSpecialPoint() {
        return HasSpecialPoint;
    }

    public void setHasSpecialPoint(boolean hasSpecialPoint) {
        HasSpecialPoint = hasSpecialPoint;
    }

    public boolean isQuestioner() {
        return IsQuestioner;
    }

    public void setQuestioner(boolean questioner) {
        IsQuestioner = questioner;
    }
}
