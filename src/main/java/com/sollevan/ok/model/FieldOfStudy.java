/*
 * ORMLite row for a field of study: its id, its name and the id of the study type it belongs to.
 * toString yields the name, so text displays show it.
 */
package com.sollevan.ok.model;

import com.j256.ormlite.field.DatabaseField;

public class FieldOfStudy {

    @DatabaseField(generatedId = true)
    private long _id;

    @DatabaseField
    private String FieldOfStudyId;

    @DatabaseField
    private String FieldOfStudyName;

    public String getFieldOfStudyId() {
        return FieldOfStudyId;
    }

    public void setFieldOfStudyId(String value) {
        FieldOfStudyId = value;
    }

    public String getFieldOfStudyName() {
        return FieldOfStudyName;
    }

    public void setFieldOfStudyName(String value) {
        FieldOfStudyName = value;
    }

    public String getFieldTypeOfStudyId() {
        return FieldTypeOfStudyId;
    }

    public void setFieldTypeOfStudyId(String value) {
        FieldTypeOfStudyId = value;
    }

    /**
     * Has the same field name as in FieldTypeStudy and holds that type's id as a plain string, not
     * an ORMLite foreign reference.
     */
    @DatabaseField
    private String FieldTypeOfStudyId;

    @Override
    public String toString() {
        return FieldOfStudyName;
    }

}
