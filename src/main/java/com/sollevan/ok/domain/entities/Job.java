/*
 * Carries a job category's id, name and status between Android components as a Parcelable. CREATOR
 * rebuilds a copy through the Parcel constructor, which reads the fields in the order
 * writeToParcel wrote them.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Job implements Parcelable {

    public static final String DEFAULT_JOB = "-";

    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) {
            return new Job(in);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    private String CategoryJobsId;

    private String CategoryJobsName;
    private int Status;

    public Job() {
    }

    /**
     * Reads Status, then the id, then the name. This order must stay in step with writeToParcel,
     * or values land in the wrong fields.
     */
    protected Job(Parcel in) {
        Status = in.readInt();
        CategoryJobsId = in.readString();
        CategoryJobsName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Status);
        dest.writeString(CategoryJobsId);
        dest.writeString(CategoryJobsName);
    }


    private String getCategoryJobsName() {
        return CategoryJobsName;
    }

    public String getCategoryJobsId() {
        return CategoryJobsId;
    }

    public int getStatus() {
        return Status;
    }

    public void setCategoryJobsId(String categoryJobsId) {
        CategoryJobsId = categoryJobsId;
    }

    public void setCategoryJobsName(String categoryJobsName) {
        CategoryJobsName = categoryJobsName;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the category name, so string rendering of this object shows the name. It is null
     * until setCategoryJobsName runs.
     */
    @Override
    public String toString() {
        return getCategoryJobsName();
    }
}
