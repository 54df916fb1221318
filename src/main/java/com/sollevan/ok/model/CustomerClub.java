/*
 * Describes one customer club and the user's standing in it, both as an ORMLite table row and as
 * an Android Parcelable. writeToParcel and the Parcel constructor must write and read the same
 * fields in the same order. Android uses the CREATOR field to rebuild instances.
 */
package com.sollevan.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

public class CustomerClub implements Parcelable {
    /**
     * No-argument constructor that ORMLite needs to build the rows it reads back.
     */
    public CustomerClub() {
    }

    public String getCustomerClubId() {
        return CustomerClubId;
    }

    public void setCustomerClubId(String value) {
        this.CustomerClubId = value;
    }

    public String getClubMemberId() {
        return ClubMemberId;
    }

    public void setClubMemberId(String value) {
        this.ClubMemberId = value;
    }

    public String getClubName() {
        return ClubName;
    }

    public void setClubName(String value) {
        this.ClubName = value;
    }

    public Boolean getMember() {
        return Member;
    }

    public void setMember(Boolean value) {
        this.Member = value;
    }

    public long getCountofClubMember() {
        return CountofClubMember;
    }

    public void setCountofClubMember(long value) {
        this.CountofClubMember = value;
    }

    public long getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(long value) {
        MemberPoint = value;
    }

    /**
     * Assigned by the database on insert; it is also parcelled, so a copy passed between
     * components keeps the row id.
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
     * Boxed Boolean, so null means unknown; writeValue below keeps that null across a parcel,
     * which writeInt could not.
     */
    @DatabaseField
    private Boolean Member;
    @DatabaseField
    private long CountofClubMember;
    @DatabaseField
    private long MemberPoint;


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this._id);
        dest.writeString(this.CustomerClubId);
        dest.writeString(this.ClubMemberId);
        dest.writeString(this.ClubName);
        dest.writeValue(this.Member);
        dest.writeLong(this.CountofClubMember);
        dest.writeLong(this.MemberPoint);
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, three strings, Member, then the two
     * longs. Swapping any pair would shift every later value.
     */
    protected CustomerClub(Parcel in) {
        this._id = in.readLong();
        this.CustomerClubId = in.readString();
        this.ClubMemberId = in.readString();
        this.ClubName = in.readString();
        this.Member = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.CountofClubMember = in.readLong();
        this.MemberPoint = in.readLong();
    }

    public static final Parcelable.Creator<CustomerClub> CREATOR = new Parcelable.Creator<CustomerClub>() {
        @Override
        public CustomerClub createFromParcel(Parcel source) {
            return new CustomerClub(source);
        }

        @Override
        public CustomerClub[] newArray(int size) {
            return new CustomerClub[size];
        }
    };
}
