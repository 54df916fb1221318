/*
 * Models an account entry with its id, name, package count and linked images. Gson reads it from
 * JSON through the @SerializedName keys, and it passes between Android components as a Parcelable.
 * The parcel carries only accountId, accountName and packageCount, so a copy rebuilt through
 * CREATOR has linkEntityImage at its initial null.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JointVentureCardInfoNew implements Parcelable {

    @SerializedName("AccountId")
    @Expose
    private String accountId;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("PackageCount")
    @Expose
    private Integer packageCount;
    /**
     * Stays null when Gson finds no LinkEntityImage key.
     */
    @SerializedName("LinkEntityImage")
    @Expose
    private List<LinkEntityImage> linkEntityImage = null;

    public JointVentureCardInfoNew() {
    }

    protected JointVentureCardInfoNew(Parcel in) {
        accountId = in.readString();
        accountName = in.readString();
        // A leading byte of 0 means the count was null. Any other value means an int follows.
        if (in.readByte() == 0) {
            packageCount = null;
        } else {
            packageCount = in.readInt();
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Integer getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(Integer packageCount) {
        this.packageCount = packageCount;
    }

    public List<LinkEntityImage> getLinkEntityImage() {
        return linkEntityImage;
    }

    public void setLinkEntityImage(List<LinkEntityImage> linkEntityImage) {
        this.linkEntityImage = linkEntityImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(accountName);
        // packageCount is boxed and may be null, so a flag byte goes first. For 5 the parcel gets
        // byte 1 then int 5; for null it gets just byte 0. The reader checks that flag the same
        // way.
        if (packageCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(packageCount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JointVentureCardInfoNew> CREATOR = new Creator<JointVentureCardInfoNew>() {
        @Override
        public JointVentureCardInfoNew createFromParcel(Parcel in) {
            return new JointVentureCardInfoNew(in);
        }

        @Override
        public JointVentureCardInfoNew[] newArray(int size) {
            return new JointVentureCardInfoNew[size];
        }
    };
}
