/*
 * Maps a study field to an ORMLite table: a generated row id plus a string id, a name and a type
 * id; the type id is kept as a plain string column, not as an ORMLite foreign field.
 */
package com.sollevan.ok.domain.entities;

import com.j256.ormlite.field.DatabaseField;

public class FieldOfStudy {
    @DatabaseField(generatedId = true)
    private long _id;

    @DatabaseField
    private String FieldOfStudyId;
    @DatabaseField
    private String FieldOfStudyName;
    @DatabaseField
    private String FieldTypeOfStudyId;


    public String getFieldOfStudyId() {
        return FieldOfStudyId;
    }

    public void setFieldOfStudyId(String fieldOfStudyId) {
        FieldOfStudyId = fieldOfStudyId;
    }

    public String getFieldOfStudyName() {
        return FieldOfStudyName;
    }

    public void setFieldOfStudyName(String fieldOfStudyName) {
        FieldOfStudyName = fieldOfStudyName;
    }

    public String getFieldTypeOfStudyId() {
        return FieldTypeOfStudyId;
    }

    public void setFieldTypeOfStudyId(String fieldTypeOfStudyId) {
        FieldTypeOfStudyId = fieldTypeOfStudyId;
    }

    /**
     * Returns the name as the text form; null when the name is unset.
     */
    @Override
    public String toString() {
        return FieldOfStudyName;
    }
}
