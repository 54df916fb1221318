/*
 * Maps a study type to an ORMLite table with a generated row id, a name and a string id; the two
 * string fields are package-private.
 */
package com.sollevan.ok.domain.entities;

import com.j256.ormlite.field.DatabaseField;

public class FieldTypeStudy {

    @DatabaseField(generatedId = true)
    private long _id;
    @DatabaseField
    String FieldTypeOfStudyName;
    @DatabaseField
    String FieldTypeOfStudyId;


    public String getFieldTypeOfStudyName() {
        return FieldTypeOfStudyName;
    }

    public void setFieldTypeOfStudyName(String fieldTypeOfStudyName) {
        FieldTypeOfStudyName = fieldTypeOfStudyName;
    }

    public String getFieldTypeOfStudyId() {
        return FieldTypeOfStudyId;
    }

    public void setFieldTypeOfStudyId(String fieldTypeOfStudyId) {
        FieldTypeOfStudyId = fieldTypeOfStudyId;
    }

    /**
     * The text form is the name alone, null if unset.
     */
    @Override
    public String toString() {
        return FieldTypeOfStudyName;
    }
}
