package com.sollevan.ok.domain.entities.agreement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Service group that also carries its list of JvModel accounts.
 */
public class SlaServiceWithJv extends SLAService implements Parcelable {
    public SlaServiceWithJv() {
    }

    private List<JvModel> AccountList=new ArrayList<>() ;

    protected SlaServiceWithJv(Parcel in) {
        // Only AccountList is read here; the inherited SLAService fields are not read, so they
        // keep their default values.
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
        // Writes only AccountList, to match the constructor above; the parent's fields are not
        // part of this parcel.
        dest.writeList(this.AccountList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SLAService)) {
            return false;
        }
        return ((SLAService) obj).getServiceGroupId().equals(this.getServiceGroupId());
    }

}
