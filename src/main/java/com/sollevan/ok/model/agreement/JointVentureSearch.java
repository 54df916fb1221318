/*
 * Holds an account id and name as a Parcelable pair, written and read back in the same order:
 * AccountId first, then AccountName.
 */
package com.sollevan.ok.model.agreement;

import android.os.Parcel;
import android.os.Parcelable;

public class JointVentureSearch implements Parcelable {
    private String AccountId;
    private String AccountName;

    public JointVentureSearch() {
    }


    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings, so swapping these two writes without swapping the reads in the
        // constructor would quietly exchange the id and the name.
        dest.writeString(this.AccountId);
        dest.writeString(this.AccountName);
    }

    protected JointVentureSearch(Parcel in) {
        this.AccountId = in.readString();
        this.AccountName = in.readString();
    }

    /**
     * CREATOR lets Android rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<JointVentureSearch> CREATOR = new Creator<JointVentureSearch>() {
        @Override
        public JointVentureSearch createFromParcel(Parcel source) {
            return new JointVentureSearch(source);
        }

        @Override
        public JointVentureSearch[] newArray(int size) {
            return new JointVentureSearch[size];
        }
    };
}
