/*
 * Holds a user's profile as one object that Gson fills from JSON and ORMLite stores as a database
 * row. Fields marked @DatabaseField become columns named after the field. The other fields travel
 * only through JSON: the token, password hash, level image, diamond info, education name, card
 * flag and the nested WelriTia list. All of these are objects, so they come back null on a user
 * read from the database. @SerializedName maps server keys onto differently named fields, and
 * alternate keys let one field accept two spellings. The nested WelriTiaUserInfoBean, with its
 * file and logo beans, is plain Gson data with no database mapping. Every method reads or writes a
 * single field, so no call order is required.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which both ORMLite and Gson use to build
 * instances. Field initializers such as CityId, image and imagePaths therefore run before either
 * library fills the object.
 */
public class User {


    public String getCurrentLevelImage() {
        return currentLevelImage;
    }

    @SerializedName("CurrentLevelImage")
    private String currentLevelImage;
    private String jwtToken;

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public int getDiamondType() {
        return DiamondType;
    }

    public void setDiamondType(int diamondType) {
        DiamondType = diamondType;
    }

    /**
     * Primitive int, so it reads 0 both when the server omits it and when it was never set.
     * Callers cannot tell those two cases apart.
     */
    @DatabaseField
    private int DiamondType;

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

    @DatabaseField
    private String MembershipCode;
    /**
     * Starts as an empty string rather than null. A user built before data arrives, or from JSON
     * without a CityId key, still returns a non-null city id.
     */
    @SerializedName("CityId")
    @DatabaseField
    private String CityId="";
    /**
     * Reading accepts either Email or EmailAddress as the key, and writing always uses Email. If
     * both keys appear, Gson keeps the value that comes later in the JSON.
     */
    @SerializedName(value = "Email", alternate = "EmailAddress")
    @DatabaseField
    private String Email;
    /**
     * Also defaults to an empty string. It is a separate field from ImageUrl, ContactImageBase64
     * and imagePaths, each with its own accessors.
     */
    @DatabaseField
    private String image = "";
    @DatabaseField
    private String PresenterId;
    @DatabaseField
    private String PresenterName;
    /**
     * Boxed Boolean, so it may be null. Unboxing a null into a boolean throws
     * NullPointerException, and the same holds for CellPhoneVerified, EmailVerified and HasCard.
     */
    @DatabaseField
    private Boolean MarriageStatus;
    @DatabaseField
    private int NumberOfChildren;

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

    @DatabaseField
    private String FieldOfStudy;

    public String getCategoryJobs() {
        return CategoryJobs;
    }

    public void setCategoryJobs(String categoryJobs) {
        CategoryJobs = categoryJobs;
    }

    /**
     * Filled from the JSON key CategoryJobsId, while the column keeps the name CategoryJobs.
     * setJobId writes this same field, so the two setters are aliases for one value.
     */
    @SerializedName("CategoryJobsId")
    @DatabaseField
    private String CategoryJobs;
    @DatabaseField
    private String ImageUrl;
    @DatabaseField
    private Boolean CellPhoneVerified;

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

    @DatabaseField
    private Boolean EmailVerified;
    private String HashPassword;

    public Boolean getEmailVerified() {
        return EmailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        EmailVerified = emailVerified;
    }

    /**
     * ORMLite inserts the row without a value here and writes the generated key back into this
     * field after create. The field has no accessors, so other code cannot read or change it
     * directly.
     */
    @DatabaseField(generatedId = true)
    private long _id;
    @DatabaseField
    private String ContactId;

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    @SerializedName(value = "Firstname")
    @DatabaseField
    private String Firstname;
    @SerializedName(value = "Lastname")
    @DatabaseField
    private String Lastname;


    @DatabaseField
    private String NationalCode;


    @DatabaseField
    private int GenderCode;
    /**
     * Reading also accepts the key BrithDate as spelled, and writing uses BirthDate. The value
     * stays a String, so no date parsing or validation happens here.
     */
    @SerializedName(value = "BirthDate", alternate = "BrithDate")
    @DatabaseField
    private String BirthDate;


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
     * The JSON key and the column are both PrimaryMobile. The nested bean maps its own
     * PrimaryMobileX field to the same key.
     */
    @SerializedName(value = "PrimaryMobile")
    @DatabaseField
    private String PrimaryMobile;

    /**
     * Because eager is true, ORMLite loads the related ImagePath rows together with each queried
     * User and replaces this collection. It finds those rows through a foreign field on ImagePath
     * that points back to User. The empty ArrayList only keeps the value non-null before that
     * load, or when JSON has no ImagePath key.
     */
    @SerializedName(value = "ImagePath")
    @ForeignCollectionField(eager = true)
    private Collection<ImagePath> imagePaths = new ArrayList<>();

    /**
     * Returns the live collection, not a copy, so changes made by callers affect this user's field
     * directly.
     */
    public Collection<ImagePath> getImagePaths() {
        return imagePaths;
    }

    /**
     * Stores the caller's reference as is, so later changes to that collection show through this
     * user.
     */
    public void setImagePaths(Collection<ImagePath> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @DatabaseField
    private int Educationcode;

    public int getEducationcode() {
        return Educationcode;
    }

    public void setEducationcode(int educationcode) {
        Educationcode = educationcode;
    }

    /**
     * Writes the same field as setCategoryJobs. There is no getJobId, so read the value back with
     * getCategoryJobs.
     */
    public void setJobId(String jobId) {
        this.CategoryJobs = jobId;
    }

    public String getFieldTypeOfStudy() {
        return FieldTypeOfStudy;
    }

    public void setFieldTypeOfStudy(String fieldTypeOfStudy) {
        FieldTypeOfStudy = fieldTypeOfStudy;
    }

    @DatabaseField
    private String FieldTypeOfStudy;
    @DatabaseField
    private String JobTitle;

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

    @DatabaseField
    private String Address;

    public DiamondInfo getDiamondInfo() {
        return diamondInfo;
    }

    public void setDiamondInfo(DiamondInfo diamondInfo) {
        this.diamondInfo = diamondInfo;
    }

    /**
     * Read from the JSON key DiamondInfo but not stored by ORMLite, so it is null after a database
     * load. The numeric DiamondType, by contrast, is a column.
     */
    @SerializedName(value = "DiamondInfo")
    private DiamondInfo diamondInfo;

    /**
     * The server key is Score, while the database column stays MyScore.
     */
    @SerializedName(value = "Score")
    @DatabaseField
    private int MyScore;

    @SerializedName(value = "CityName")
    @DatabaseField
    private String CityName;
    /**
     * The field name differs from both its JSON key, ContactImage, and its accessors,
     * getContactImage and setContactImage. The database column uses the field name.
     */
    @SerializedName(value = "ContactImage")
    @DatabaseField
    private String ContactImageBase64;

    public String getContactImage() {
        return ContactImageBase64;
    }

    public void setContactImage(String contactImage) {
        ContactImageBase64 = contactImage;
    }

    /**
     * A long column with its own accessors. SumPenndingPointBes below is a separate total; nothing
     * here combines the two or keeps them in step.
     */
    @DatabaseField
    private long SumPenndingPointBed;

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

    @DatabaseField
    private long SumPenndingPointBes;

    private String EducationName;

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

    /**
     * Primitive flag stored as its own column. Nothing in this class ties it to whether
     * PresenterId, PresenterName or PresenterCode are set.
     */
    @DatabaseField
    private boolean ExistPresenter;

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

    @DatabaseField
    private String PresenterCode;
    @DatabaseField
    private boolean HasSpecialPoint;

    public boolean isHasSpecialPoint() {
        return HasSpecialPoint;
    }

    public void setHasSpecialPoint(boolean hasSpecialPoint) {
        HasSpecialPoint = hasSpecialPoint;
    }

    /**
     * The accessor names drop the Is prefix. Gson and ORMLite both go by the field, so the JSON
     * key and the column are IsQuestioner.
     */
    public boolean isQuestioner() {
        return IsQuestioner;
    }

    public void setQuestioner(boolean questioner) {
        IsQuestioner = questioner;
    }

    @DatabaseField
    private boolean IsQuestioner;
    /**
     * Filled from the key CountryabbreviationcodeContact, while the column keeps the name
     * UserCountry.
     */
    @SerializedName(value = "CountryabbreviationcodeContact")
    @DatabaseField
    private String UserCountry;

    public String getUserCountry() {
        return UserCountry;
    }

    public void setUserCountry(String userCountry) {
        UserCountry = userCountry;
    }

    public String getUserLanguage() {
        return UserLanguage;
    }

    public void setUserLanguage(String userLanguage) {
        UserLanguage = userLanguage;
    }

    public int getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(int countryCode) {
        CountryCode = countryCode;
    }

    /**
     * Filled from the key LanguageabbreviationcodeContact, while the column keeps the name
     * UserLanguage.
     */
    @SerializedName(value = "LanguageabbreviationcodeContact")
    @DatabaseField
    private String UserLanguage;
    /**
     * An int read from the key CountryCode. It is independent of the string in UserCountry, and
     * neither field is derived from the other.
     */
    @DatabaseField
    private int CountryCode;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getHashPassword() {
        return HashPassword;
    }

    public void setHashPassword(String hashPassword) {
        HashPassword = hashPassword;
    }

    public Boolean getMarriageStatus() {
        return MarriageStatus;
    }

    public void setMarriageStatus(Boolean marriageStatus) {
        MarriageStatus = marriageStatus;
    }

    public int getNumberOfChildren() {
        return NumberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren) {
        NumberOfChildren = numberOfChildren;
    }

    /**
     * Only Gson fills this list, and it is not stored in the database. It starts null and stays
     * null when the key is absent, so callers must check it before iterating.
     */
    private List<WelriTiaUserInfoBean> WelriTiaUserInfo;

    /**
     * Boxed, JSON-only flag. It is null after a database load and whenever the server omits it.
     */
    private Boolean HasCard;

    public List<WelriTiaUserInfoBean> getWelriTiaUserInfo() {
        return WelriTiaUserInfo;
    }

    public void setWelriTiaUserInfo(List<WelriTiaUserInfoBean> welriTiaUserInfo) {
        WelriTiaUserInfo = welriTiaUserInfo;
    }

    public Boolean getHasCard() {
        return HasCard;
    }

    public void setHasCard(Boolean hasCard) {
        HasCard = hasCard;
    }

    /**
     * JSON holder for one WelriTia entry of the user. Gson matches each key to the field name
     * exactly as written, so these capitalised names are the wire format and renaming a field
     * stops it from being filled.
     */
    public static class WelriTiaUserInfoBean {


        private String WelriTiaId;
        private String ParentWelriTiaId;
        private String WelriTiaUserId;
        private String Name;
        private String Family;
        private String UserName;
        /**
         * Typed Object, so Gson keeps whatever the JSON holds here: a String, number, Boolean,
         * map, list or null. EmailAddress and InternalMessage behave the same way, and callers
         * must check the runtime type before casting.
         */
        private Object password;
        /**
         * Mapped to the key PrimaryMobile. The accessors keep the X suffix, and the setter's
         * parameter is named PrimaryMobile.
         */
        @SerializedName(value = "PrimaryMobile")
        private String PrimaryMobileX;
        private boolean IsManager;

        /**
         * Returns JointVentureName directly, so it yields null when that field is unset. Anything
         * that shows the bean through toString displays only this name.
         */
        @Override
        public String toString() {
            return this.JointVentureName;
        }

        public boolean isPasswordSetByUser() {
            return PasswordSetByUser;
        }

        public void setPasswordSetByUser(boolean passwordSetByUser) {
            PasswordSetByUser = passwordSetByUser;
        }

        private boolean PasswordSetByUser;
        /**
         * access1 through access10 are independent primitive flags. Each defaults to false when
         * its key is missing, and nothing here links one to another.
         */
        private boolean access1;
        /**
         * Read from the lower-case key statecode. It is a separate value from the Status field
         * further down.
         */
        private int statecode;

        public boolean isAccess1() {
            return access1;
        }

        public void setAccess1(boolean access1) {
            this.access1 = access1;
        }

        public int getStatecode() {
            return statecode;
        }

        public void setStatecode(int statecode) {
            this.statecode = statecode;
        }

        public boolean isAccess2() {
            return access2;
        }

        public void setAccess2(boolean access2) {
            this.access2 = access2;
        }

        public boolean isAccess3() {
            return access3;
        }

        public void setAccess3(boolean access3) {
            this.access3 = access3;
        }

        public boolean isAccess4() {
            return access4;
        }

        public void setAccess4(boolean access4) {
            this.access4 = access4;
        }

        public boolean isAccess5() {
            return access5;
        }

        public void setAccess5(boolean access5) {
            this.access5 = access5;
        }

        public boolean isAccess6() {
            return access6;
        }

        public void setAccess6(boolean access6) {
            this.access6 = access6;
        }

        public boolean isAccess7() {
            return access7;
        }

        public void setAccess7(boolean access7) {
            this.access7 = access7;
        }

        public boolean isAccess8() {
            return access8;
        }

        public void setAccess8(boolean access8) {
            this.access8 = access8;
        }

        public boolean isAccess9() {
            return access9;
        }

        public void setAccess9(boolean access9) {
            this.access9 = access9;
        }

        public boolean isAccess10() {
            return access10;
        }

        public void setAccess10(boolean access10) {
            this.access10 = access10;
        }

        private boolean access2;
        private boolean access3;
        private boolean access4;
        private boolean access5;
        private boolean access6;
        private boolean access7;
        private boolean access8;
        private boolean access9;
        private boolean access10;
        private boolean IsReportManager;
        private Object EmailAddress;
        private String ContactId;
        private String Description;
        private boolean Available;
        /**
         * The name is spelled "Joint", unlike the other WelriTia fields. The JSON key must use
         * this exact spelling for Gson to fill it.
         */
        private String JointVentureName;
        private String ParentWelriTiaName;
        private boolean ShowCustomers;
        /**
         * Spelled with a lower-case i, while the cost field below uses
         * CustomerIdentificationMessageCost. Each field fills only from its own exact key.
         */
        private boolean CustomeridentificationMessage;
        private int CustomerIdentificationMessageCost;
        /**
         * Primitive int, so it reads 0 when the key is absent. The same holds for Status in both
         * file beans.
         */
        private int Status;
        private Object InternalMessage;
        private boolean ShowMessage;
        /**
         * Null, not empty, when the JSON has no Files key, since the field has no initializer.
         */
        private List<FilesBean> Files;
        /**
         * The field name as spelled here is the key Gson reads. Like Files, it is null when that
         * key is absent.
         */
        private List<JopintVentureLogoBean> JopintVentureLogo;

        public String getWelriTiaId() {
            return WelriTiaId;
        }

        public void setWelriTiaId(String WelriTiaId) {
            this.WelriTiaId = WelriTiaId;
        }

        public String getParentWelriTiaId() {
            return ParentWelriTiaId;
        }

        public void setParentWelriTiaId(String ParentWelriTiaId) {
            this.ParentWelriTiaId = ParentWelriTiaId;
        }

        public String getWelriTiaUserId() {
            return WelriTiaUserId;
        }

        public void setWelriTiaUserId(String WelriTiaUserId) {
            this.WelriTiaUserId = WelriTiaUserId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getFamily() {
            return Family;
        }

        public void setFamily(String Family) {
            this.Family = Family;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public String getPrimaryMobileX() {
            return PrimaryMobileX;
        }

        public void setPrimaryMobileX(String PrimaryMobile) {
            this.PrimaryMobileX = PrimaryMobile;
        }

        public boolean isIsManager() {
            return IsManager;
        }

        public void setIsManager(boolean IsManager) {
            this.IsManager = IsManager;
        }

        public boolean isIsReportManager() {
            return IsReportManager;
        }

        public void setIsReportManager(boolean IsReportManager) {
            this.IsReportManager = IsReportManager;
        }

        public Object getEmailAddress() {
            return EmailAddress;
        }

        public void setEmailAddress(Object EmailAddress) {
            this.EmailAddress = EmailAddress;
        }

        public String getContactId() {
            return ContactId;
        }

        public void setContactId(String ContactId) {
            this.ContactId = ContactId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public boolean isAvailable() {
            return Available;
        }

        public void setAvailable(boolean Available) {
            this.Available = Available;
        }

        public String getJointVentureName() {
            return JointVentureName;
        }

        public void setJointVentureName(String JointVentureName) {
            this.JointVentureName = JointVentureName;
        }

        public String getParentWelriTiaName() {
            return ParentWelriTiaName;
        }

        public void setParentWelriTiaName(String ParentWelriTiaName) {
            this.ParentWelriTiaName = ParentWelriTiaName;
        }

        public boolean isShowCustomers() {
            return ShowCustomers;
        }

        public void setShowCustomers(boolean ShowCustomers) {
            this.ShowCustomers = ShowCustomers;
        }

        public boolean isCustomeridentificationMessage() {
            return CustomeridentificationMessage;
        }

        /**
         * The parameter name differs from the field, but the setter still writes
         * CustomeridentificationMessage.
         */
        public void setCustomeridentificationMessage(boolean Customeridentification) {
            this.CustomeridentificationMessage = Customeridentification;
        }

        public int getCustomerIdentificationMessageCost() {
            return CustomerIdentificationMessageCost;
        }

        public void setCustomerIdentificationMessageCost(int CustomerIdentificationMessageCost) {
            this.CustomerIdentificationMessageCost = CustomerIdentificationMessageCost;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(Object InternalMessage) {
            this.InternalMessage = InternalMessage;
        }

        public boolean isShowMessage() {
            return ShowMessage;
        }

        public void setShowMessage(boolean ShowMessage) {
            this.ShowMessage = ShowMessage;
        }

        public List<FilesBean> getFiles() {
            return Files;
        }

        public void setFiles(List<FilesBean> Files) {
            this.Files = Files;
        }

        public List<JopintVentureLogoBean> getJopintVentureLogo() {
            return JopintVentureLogo;
        }

        public void setJopintVentureLogo(List<JopintVentureLogoBean> JopintVentureLogo) {
            this.JopintVentureLogo = JopintVentureLogo;
        }

        /**
         * Has the same seven fields as JopintVentureLogoBean but is a separate type. A change to
         * one bean's fields is not reflected in the other.
         */
        public static class FilesBean {

            /**
             * Type and Id are typed Object, so their runtime class depends on the JSON value. A
             * numeric id, for example, does not arrive as a String.
             */
            private Object Type;
            private String Url;
            private Object Id;
            /**
             * Primitive int, so it reads 0 when the key is absent, the same as a real value of 0.
             */
            private int FileSource;
            private int Status;
            private Object InternalMessage;
            private boolean ShowMessage;

            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public Object getId() {
                return Id;
            }

            public void setId(Object Id) {
                this.Id = Id;
            }

            public int getFileSource() {
                return FileSource;
            }

            public void setFileSource(int FileSource) {
                this.FileSource = FileSource;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public Object getInternalMessage() {
                return InternalMessage;
            }

            public void setInternalMessage(Object InternalMessage) {
                this.InternalMessage = InternalMessage;
            }

            public boolean isShowMessage() {
                return ShowMessage;
            }

            public void setShowMessage(boolean ShowMessage) {
                this.ShowMessage = ShowMessage;
            }
        }

        /**
         * Filled from the JopintVentureLogo list of the enclosing bean, using the same key names
         * as FilesBean.
         */
        public static class JopintVentureLogoBean {

            /**
             * Typed Object, like Id and InternalMessage below, so its runtime class follows the
             * JSON value.
             */
            private Object Type;
            private String Url;
            private Object Id;
            private int FileSource;
            private int Status;
            private Object InternalMessage;
            private boolean ShowMessage;

            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public Object getId() {
                return Id;
            }

            public void setId(Object Id) {
                this.Id = Id;
            }

            public int getFileSource() {
                return FileSource;
            }

            public void setFileSource(int FileSource) {
                this.FileSource = FileSource;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public Object getInternalMessage() {
                return InternalMessage;
            }

            public void setInternalMessage(Object InternalMessage) {
                this.InternalMessage = InternalMessage;
            }

            public boolean isShowMessage() {
                return ShowMessage;
            }

            public void setShowMessage(boolean ShowMessage) {
                this.ShowMessage = ShowMessage;
            }
        }
    }
}
