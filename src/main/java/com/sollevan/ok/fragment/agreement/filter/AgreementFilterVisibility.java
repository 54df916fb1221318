/*
 * Carries five flags (vote, joint venture, group, city, sort) that say which filter sections the
 * filter screen shows, and is Parcelable so it can travel in a Bundle. show builds the filter
 * fragment with these flags and other values in its arguments, then hands it to the calling
 * fragment to display.
 */
package com.sollevan.ok.fragment.agreement.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.utility.MapSharedPreferences;

public class AgreementFilterVisibility implements Parcelable {
    /**
     * Required by Parcelable so the framework can rebuild instances, or arrays of them, from a
     * Parcel.
     */
    public static final Creator<AgreementFilterVisibility> CREATOR =new Creator<AgreementFilterVisibility>() {
        @Override
        public AgreementFilterVisibility createFromParcel(Parcel source) {
            return new AgreementFilterVisibility(source);
        }

        @Override
        public AgreementFilterVisibility[] newArray(int size) {
            return new AgreementFilterVisibility[size];
        }
    };
    /**
     * All default to true, so the no-argument constructor shows every section.
     */
    private boolean voteVisible = true;
    private boolean jointVentureVisible = true;
    private boolean groupVisible = true;
    private boolean cityVisible = true;
    private boolean sortVisible = true;

    public AgreementFilterVisibility() {
    }

    /**
     * Parameters run vote, joint venture, city, sort, group, which differs from the field and
     * Parcel order, so callers must pass values in this positional order.
     */
    public AgreementFilterVisibility(boolean voteVisible, boolean jointVentureVisible, boolean cityVisible, boolean sortVisible, boolean groupVisible) {
        this.voteVisible = voteVisible;
        this.jointVentureVisible = jointVentureVisible;
        this.cityVisible = cityVisible;
        this.sortVisible = sortVisible;
        this.groupVisible = groupVisible;
    }

    public boolean getVoteVisible() {
        return voteVisible;
    }

    public boolean getJointVentureVisible() {
        return jointVentureVisible;
    }

    public boolean getCityVisible() {
        return cityVisible;
    }

    public boolean getSortVisible() {
        return sortVisible;
    }

    /**
     * Reads one byte per flag in the same order writeToParcel writes them, and any nonzero byte
     * counts as true; changing only one of the two orders mixes up the flags.
     */
    protected AgreementFilterVisibility(Parcel in) {
        this.voteVisible = in.readByte() != 0;
        this.jointVentureVisible = in.readByte() != 0;
        this.groupVisible = in.readByte() != 0;
        this.cityVisible = in.readByte() != 0;
        this.sortVisible = in.readByte() != 0;
    }

    public boolean getGroupVisible() {
        return groupVisible;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.voteVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.jointVentureVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.groupVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cityVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sortVisible ? (byte) 1 : (byte) 0);
    }

    public static void show(BaseFragment baseFragment, AgreementFilterVisibility filterVisibility, MapSharedPreferences filterSharedPreference,boolean disableGetBranchOnly) {
        AgreementFilterFragment fragment = new AgreementFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARCELABLE_NAME", filterVisibility);
        // MapSharedPreferences is stored as a Parcelable under FILTER_VALUES alongside the
        // visibility flags.
        bundle.putParcelable("FILTER_VALUES", filterSharedPreference);
        fragment.setArguments(bundle);
        // getArguments returns the bundle just set, so this adds the flag to the same arguments
        // the fragment receives.
        fragment.getArguments().putBoolean("DISABLE_GET_BRANCH_ONLY",disableGetBranchOnly);
        // The fragment is shown in the view_map_container layout under the tag
        // AgreementFilterFragment.
        baseFragment.showFragment(fragment, "AgreementFilterFragment", R.id.view_map_container);
    }
}
