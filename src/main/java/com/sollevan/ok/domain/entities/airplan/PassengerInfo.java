/*
 * Describes one passenger: names in Persian and English, nationality and country, identity and
 * passport details, contact number, ticket type, price, state code and a selection flag. Its one
 * constructor rebuilds an instance from a Parcel and is reached through CREATOR; the instance is
 * then filled or changed through setters and written back with writeToParcel. Reads and writes
 * must follow the same sequence because the parcel has no field names. Nullable Nationality is
 * kept as a three-state byte, and the other booleans as 0 or 1.
 */
package com.sollevan.ok.domain.entities.airplan;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerInfo implements Parcelable {

    private String PassengerInfoId;
    private String ContactId;
    private String PersianFirstName;
    private String PersianLastName;
    private String EnglishFirstName;
    private String EnglishLastName;
    /**
     * Boxed Boolean, so a null value stays distinct from true and false through a parcel round
     * trip.
     */
    private Boolean Nationality;
    private String CountryId;
    private String CountryName;
    private String CountryLatinName;
    private String NationalCode;
    private boolean Gender;
    private String MobileNumber;
    private String BirthDate;
    private String PasportNo;
    private String PasportExpireDate;
    /**
     * Ticket type, price, state code and age are ints. getPrice widens Price to long on the way
     * out, while setPrice still takes an int.
     */
    private int TicketType;
    private int Price;
    private String Description;
    private int StateCode;
    /**
     * The selection state travels with the passenger in the parcel, so a selected passenger is
     * still selected after being passed along.
     */
    private boolean selected;
    private int Ages;

    /**
     * Reads fields in the exact order writeToParcel writes them. On both sides CountryLatinName
     * comes before CountryName, unlike their declaration order.
     */
    protected PassengerInfo(Parcel in) {
        PassengerInfoId = in.readString();
        ContactId = in.readString();
        PersianFirstName = in.readString();
        PersianLastName = in.readString();
        EnglishFirstName = in.readString();
        EnglishLastName = in.readString();

        byte tmpNationality = in.readByte();
        // A byte of 0 restores null, 1 restores true, and 2 (or any other value) restores false.
        Nationality = tmpNationality == 0 ? null : tmpNationality == 1;

        CountryId = in.readString();
        CountryLatinName = in.readString();
        CountryName = in.readString();
        NationalCode = in.readString();
        // Gender is a plain boolean, so any non-zero byte reads as true.
        Gender = in.readByte() != 0;
        MobileNumber = in.readString();
        BirthDate = in.readString();
        PasportNo = in.readString();
        PasportExpireDate = in.readString();
        TicketType = in.readInt();
        Price = in.readInt();
        Description = in.readString();
        StateCode = in.readInt();
        selected = in.readByte() != 0;
        Ages = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same fixed order that the Parcel constructor reads, and changing one side
        // alone misaligns every later field; the flags argument is not used.
        dest.writeString(PassengerInfoId);
        dest.writeString(ContactId);
        dest.writeString(PersianFirstName);
        dest.writeString(PersianLastName);
        dest.writeString(EnglishFirstName);
        dest.writeString(EnglishLastName);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (Nationality == null ? 0 : Nationality ? 1 : 2));
        dest.writeString(CountryId);
        // The Latin name goes before the native name, matching the read order in the constructor.
        dest.writeString(CountryLatinName);
        dest.writeString(CountryName);
        dest.writeString(NationalCode);
        dest.writeByte((byte) (Gender ? 1 : 0));
        dest.writeString(MobileNumber);
        dest.writeString(BirthDate);
        dest.writeString(PasportNo);
        dest.writeString(PasportExpireDate);
        dest.writeInt(TicketType);
        dest.writeInt(Price);
        dest.writeString(Description);
        dest.writeInt(StateCode);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(Ages);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getPassengerInfoId() {
        return PassengerInfoId;
    }

    public void setPassengerInfoId(String PassengerInfoId) {
        this.PassengerInfoId = PassengerInfoId;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String ContactId) {
        this.ContactId = ContactId;
    }

    public String getPersianFirstName() {
        return PersianFirstName;
    }

    public void setPersianFirstName(String PersianFirstName) {
        this.PersianFirstName = PersianFirstName;
    }

    /**
     * Joins first and last name with one space. A null part is rendered as the text null; for
     * example, first name A with no last name gives A null.
     */
    public String getPersianFullName() {
        return this.getPersianFirstName() +
                " " +
                this.getPersianLastName();
    }

    /**
     * Applies the same joining rule as the Persian full name to the English names.
     */
    public String getEnglishFullName() {
        return this.getEnglishFirstName() +
                " " +
                this.getEnglishLastName();
    }

    public String getPersianLastName() {
        return PersianLastName;
    }

    public void setPersianLastName(String PersianLastName) {
        this.PersianLastName = PersianLastName;
    }

    public String getEnglishFirstName() {
        return EnglishFirstName;
    }

    public void setEnglishFirstName(String EnglishFirstName) {
        this.EnglishFirstName = EnglishFirstName;
    }

    public String getEnglishLastName() {
        return EnglishLastName;
    }

    public void setEnglishLastName(String EnglishLastName) {
        this.EnglishLastName = EnglishLastName;
    }

    public Boolean isNationality() {
        return Nationality;
    }

    public void setNationality(Boolean nationality) {
        Nationality = nationality;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String CountryId) {
        this.CountryId = CountryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String CountryName) {
        this.CountryName = CountryName;
    }

    public String getCountryLatinName() {
        return CountryLatinName;
    }

    public void setCountryLatinName(String CountryLatinName) {
        this.CountryLatinName = CountryLatinName;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public void setNationalCode(String NationalCode) {
        this.NationalCode = NationalCode;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean Gender) {
        this.Gender = Gender;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getPasportNo() {
        return PasportNo;
    }

    public void setPasportNo(String PasportNo) {
        this.PasportNo = PasportNo;
    }

    public String getPasportExpireDate() {
        return PasportExpireDate;
    }

    public void setPasportExpireDate(String PasportExpireDate) {
        this.PasportExpireDate = PasportExpireDate;
    }

    public int getTicketType() {
        return TicketType;
    }

    public void setTicketType(int TicketType) {
        this.TicketType = TicketType;
    }

    /**
     * Returns the int price widened to long, so the value never leaves int range.
     */
    public long getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int StateCode) {
        this.StateCode = StateCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Unparceling entry point for Android: createFromParcel calls the protected constructor, and
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<PassengerInfo> CREATOR = new Creator<PassengerInfo>() {
        @Override
        public PassengerInfo createFromParcel(Parcel in) {
            return new PassengerInfo(in);
        }

        @Override
        public PassengerInfo[] newArray(int size) {
            return new PassengerInfo[size];
        }
    };

    /**
     * Ages is the last value in the parcel, so any new field must be appended after it on both
     * sides.
     */
    public int getAges() {
        return Ages;
    }

    public void setAges(int ages) {
        Ages = ages;
    }
}
