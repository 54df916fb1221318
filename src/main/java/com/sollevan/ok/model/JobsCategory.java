/*
 * ORMLite row for a job category with a generated id, a category id and a name.
 */
package com.sollevan.ok.model;

import com.j256.ormlite.field.DatabaseField;

public class JobsCategory {

    @DatabaseField(generatedId = true)
    long _id;

    @DatabaseField
    String CategoryJobsId;

    public String getCategoryJobsId() {
        return CategoryJobsId;
    }

    public void setCategoryJobsId(String value) {
        CategoryJobsId = value;
    }

    public String getCategoryJobsName() {
        return CategoryJobsName;
    }

    public void setCategoryJobsName(String value) {
        CategoryJobsName = value;
    }

    @DatabaseField
    String CategoryJobsName;

    /**
     * Returns the name so text displays show it; returns null if the name is unset.
     */
    @Override
    public String toString() {
        return CategoryJobsName;
    }
}
