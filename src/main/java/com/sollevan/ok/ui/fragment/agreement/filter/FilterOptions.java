/*
 * A Parcelable set of five switches deciding which filter sections the filter screen shows, all on
 * by default. newInstance packs these options, the current filter values and a flag into the
 * arguments of a new AgreementFilterFragment and navigates to it. The fragment reads the options
 * back under PARCELABLE_NAME, and the parcel constructor must read the bytes in the same order
 * writeToParcel writes them: city, vote, sort, joint venture, group.
 */
package com.sollevan.ok.ui.fragment.agreement.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.utility.FilterSettings;

public final class FilterOptions implements Parcelable {
    public static final String PARCELABLE_NAME = "PARCELABLE_NAME";
    private boolean showCity = true;
    private boolean showVote = true;
    private boolean showSort = true;
    private boolean showJointVentureList = true;
    private boolean showGroup = true;

    public FilterOptions() {
    }

    /**
     * The argument order (city, vote, joint venture, group, sort) differs from the parcel order,
     * so callers must follow this signature.
     */
    public FilterOptions(boolean showCity, boolean showVote, boolean showJointVentureList, boolean showGroup, boolean showSort) {
        this.showCity = showCity;
        this.showVote = showVote;
        this.showJointVentureList = showJointVentureList;
        this.showGroup = showGroup;
        this.showSort = showSort;
    }

    protected FilterOptions(Parcel in) {
        // Each boolean is one byte, and any non-zero value reads as true.
        showCity = in.readByte() != 0;
        showVote = in.readByte() != 0;
        showSort = in.readByte() != 0;
        showJointVentureList = in.readByte() != 0;
        showGroup = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, in the same order the parcel constructor reads them.
        dest.writeByte((byte) (showCity ? 1 : 0));
        dest.writeByte((byte) (showVote ? 1 : 0));
        dest.writeByte((byte) (showSort ? 1 : 0));
        dest.writeByte((byte) (showJointVentureList ? 1 : 0));
        dest.writeByte((byte) (showGroup ? 1 : 0));
    }

    /**
     * Required for Bundle.getParcelable to rebuild the options in the fragment.
     */
    public final static Creator<FilterOptions> CREATOR = new Creator<FilterOptions>() {
        @Override
        public final FilterOptions createFromParcel(Parcel in) {
            return new FilterOptions(in);
        }

        @Override
        public final FilterOptions[] newArray(int size) {
            return new FilterOptions[size];
        }
    };

    /**
     * Returns nothing; it builds the fragment and navigates to it itself.
     */
    public static void newInstance(MasterFragment masterFragment
            , FilterOptions option
            , FilterSettings settings
            , boolean disableGetBranchOnly) {
        AgreementFilterFragment fragment = new AgreementFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARCELABLE_NAME, option);
        bundle.putParcelable("FILTER_VALUES", settings);
        fragment.setArguments(bundle);
        // Added after setArguments, through getArguments, into the same bundle.
        fragment.getArguments().putBoolean("DISABLE_GET_BRANCH_ONLY", disableGetBranchOnly);
        // The current fragment is kept below the new one, which is tagged with its class name and
        // placed in the activity's frame.
        masterFragment.goToFragmentWithoutRemovingCurrent(
                fragment,
                "AgreementFilterFragment",
                MasterActivity.getFrameLayoutId());
    }

    public final boolean isShowCity() {
        return showCity;
    }

    public final boolean isShowVote() {
        return showVote;
    }

    public final boolean isShowJointVentureList() {
        return showJointVentureList;
    }

    public final boolean isShowGroup() {
        return showGroup;
    }

    public final boolean isShowSort() {
        return showSort;
    }

    /**
     * showSort is the only option that can be changed after construction.
     */
    public final void setShowSort(boolean showSort) {
        this.showSort = showSort;
    }
}
