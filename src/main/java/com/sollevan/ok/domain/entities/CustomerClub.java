/*
 * Represents one club entry both as a row mapped by ORMLite and as an Android Parcelable, so the
 * same object can be stored and also passed between components. Getters and setters only read and
 * write fields, with no checks. writeToParcel and the Parcel constructor share one field order,
 * and CREATOR calls that constructor when an instance is rebuilt from a Parcel.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

public class CustomerClub implements Parcelable {
    /**
     * The database assigns this id on insert; it is also written to the Parcel, so a rebuilt copy
     * keeps the stored row's id.
     */
    @DatabaseField(generatedId = true)
    private long _id;
    @DatabaseField
    private String CustomerClubId;
    @DatabaseField
    private String ClubMemberId;
    @DatabaseField
    private String ClubName;
    /**
     * A boxed Boolean, so null is a possible third value, separate from false.
     */
    @DatabaseField
    private Boolean Member;
    @DatabaseField
    private long CountofClubMember;
    @DatabaseField
    private long MemberPoint;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument constructor
     * that ORMLite uses to create objects from rows.
     */
    public CustomerClub() {

    }

    protected CustomerClub(Parcel in) {
        _id = in.readLong();
        CustomerClubId = in.readString();
        ClubMemberId = in.readString();
        ClubName = in.readString();
        // readValue pairs with writeValue in writeToParcel, so a null Member survives the round
        // trip.
        Member = (Boolean) in.readValue(Boolean.class.getClassLoader());
        CountofClubMember = in.readLong();
        MemberPoint = in.readLong();
    }

    public static final Creator<CustomerClub> CREATOR = new Creator<CustomerClub>() {
        @Override
        public CustomerClub createFromParcel(Parcel in) {
            return new CustomerClub(in);
        }

        @Override
        public CustomerClub[] newArray(int size) {
            return new CustomerClub[size];
        }
    };

    public String getCustomerClubId() {
        return CustomerClubId;
    }

    public void setCustomerClubId(String customerClubId) {
        CustomerClubId = customerClubId;
    }

    public String getClubMemberId() {
        return ClubMemberId;
    }

    public void setClubMemberId(String clubMemberId) {
        ClubMemberId = clubMemberId;
    }

    public String getClubName() {
        return ClubName;
    }

    public void setClubName(String clubName) {
        ClubName = clubName;
    }

    public Boolean getMember() {
        return Member;
    }

    public void setMember(Boolean member) {
        Member = member;
    }

    public long getCountofClubMember() {
        return CountofClubMember;
    }

    public void setCountofClubMember(long countofClubMember) {
        CountofClubMember = countofClubMember;
    }

    public long getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(long memberPoint) {
        MemberPoint = memberPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly: id, three strings, Member, then the two
        // longs; reordering either side shifts every later field.
        dest.writeLong(_id);
        dest.writeString(CustomerClubId);
        dest.writeString(ClubMemberId);
        dest.writeString(ClubName);
        dest.writeValue(Member);
        dest.writeLong(CountofClubMember);
        dest.writeLong(MemberPoint);
    }
}
