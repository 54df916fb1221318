/*
 * Extends SLAService with a list of JvModel entries and parcels both parts, the parent fields
 * first and the list last. Because the class has its own CREATOR, unparcelling produces this
 * subclass rather than a plain SLAService.
 */
package com.sollevan.ok.domain.entities.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SlaServiceWithJv extends SLAService implements Parcelable {
    public SlaServiceWithJv() {
    }

    /**
     * Starts as an empty list so that the Parcel constructor can append into it with readList.
     */
    private List<JvModel> AccountList=new ArrayList<>() ;

    protected SlaServiceWithJv(Parcel in) {
        // The inherited SLAService fields are read first, through the parent's reader.
        super(in);
        in.readList(this.AccountList, JvModel.class.getClassLoader());
    }

    public List<JvModel> getAccountList() {
        return AccountList;
    }

    public void setAccountList(List<JvModel> accountList) {
        AccountList = accountList;
    }

    @Override
         public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's fields first, then AccountList, to match the constructor above.
        super.writeToParcel(dest, flags);
        // writeList writes each element through Parcel.writeValue, so every element must be of a
        // type that Parcel can write.
        dest.writeList(this.AccountList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SlaServiceWithJv> CREATOR = new Creator<SlaServiceWithJv>() {
        @Override
        public SlaServiceWithJv createFromParcel(Parcel in) {
            return new SlaServiceWithJv(in);
        }

        @Override
        public SlaServiceWithJv[] newArray(int size) {
            return new SlaServiceWithJv[size];
        }
    };
    /**
     * Matches any SLAService with the same ServiceGroupId, so an instance of this class can equal
     * a plain SLAService. The inherited hashCode agrees with this rule.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SLAService)) {
            return false;
        }
        return ((SLAService) obj).getServiceGroupId().equals(this.getServiceGroupId());
    }

}
