/*
 * Holds an account id and account name pair and carries it between Android components as a
 * Parcelable. writeToParcel writes the two strings in the same order that the Parcel constructor
 * reads them back, and CREATOR connects that constructor to the framework.
 */
package com.sollevan.ok.domain.entities.agreement;

import android.os.Parcel;
import android.os.Parcelable;

public class JointVentureSearch implements Parcelable {
    public JointVentureSearch() {
    }
    private String AccountId;
    private String AccountName;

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

    /**
     * Reads AccountId and then AccountName. This order must match writeToParcel, or the two values
     * swap. A null string that was written comes back as null.
     */
    protected JointVentureSearch(Parcel in) {
        AccountId = in.readString();
        AccountName = in.readString();
    }

    public static final Creator<JointVentureSearch> CREATOR = new Creator<JointVentureSearch>() {
        @Override
        public JointVentureSearch createFromParcel(Parcel in) {
            return new JointVentureSearch(in);
        }

        @Override
        public JointVentureSearch[] newArray(int size) {
            return new JointVentureSearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AccountId);
        dest.writeString(AccountName);
    }
}
