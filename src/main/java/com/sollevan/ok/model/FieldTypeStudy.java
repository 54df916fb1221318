/*
 * ORMLite row for a type of study with an id and a name; toString yields the name, so text
 * displays show it.
 */
package com.sollevan.ok.model;

import com.j256.ormlite.field.DatabaseField;

public class FieldTypeStudy {

    @DatabaseField(generatedId = true)
    private long _id;

    public String getFieldTypeOfStudyName() {
        return FieldTypeOfStudyName;
    }

    public void setFieldTypeOfStudyName(String value) {
        FieldTypeOfStudyName = value;
    }

    public String getFieldTypeOfStudyId() {
        return FieldTypeOfStudyId;
    }

    public void setFieldTypeOfStudyId(String value) {
        FieldTypeOfStudyId = value;
    }

    @DatabaseField
    String FieldTypeOfStudyName;

    @DatabaseField
    String FieldTypeOfStudyId;

    /**
     * Returns null if the name was never set.
     */
    @Override
    public String toString() {
        return FieldTypeOfStudyName;
    }
}
