/*
 * Stores job categories as ORMLite rows. _id is a generated key assigned on insert, and the other
 * two annotated fields become columns named after the fields.
 */
package com.sollevan.ok.domain.entities;

import com.j256.ormlite.field.DatabaseField;

public class JobsCategory {
    @DatabaseField(generatedId = true)
    long _id;

    @DatabaseField
    String CategoryJobsId;

    @DatabaseField
    String CategoryJobsName;

    public String getCategoryJobsId() {
        return CategoryJobsId;
    }

    public void setCategoryJobsId(String categoryJobsId) {
        CategoryJobsId = categoryJobsId;
    }

    public String getCategoryJobsName() {
        return CategoryJobsName;
    }

    public void setCategoryJobsName(String categoryJobsName) {
        CategoryJobsName = categoryJobsName;
    }

    /**
     * Shows just the name, which is null if it was never set.
     */
    @Override
    public String toString() {
        return CategoryJobsName;
    }
}
