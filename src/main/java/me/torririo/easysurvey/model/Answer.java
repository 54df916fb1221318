/*
 * Parcelable holder of one saved answer's sv_ fields, exposed only through getters. In the shown
 * code, values arrive through the Parcel constructor. The no-argument constructor leaves the
 * strings and the number null and the row index 0.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved answer to a question, as the server returns it for a draft: only the sv_ fields of the
 * question's kind are set.
 */
public class Answer implements Parcelable {

    /**
     * Boxed, so an absent number stays null rather than becoming 0.
     */
    private Long sv_number;
    private String sv_text;
    private String sv_optionquestionid;
    private String sv_columnid;
    private int sv_columnrowindex;
    private String sv_firstdate;
    private String sv_seconddate;

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public Answer() {
    }

    protected Answer(Parcel in) {
        // readValue pairs with writeValue in writeToParcel, which records the value's type and
        // allows null.
        sv_number = (Long) in.readValue(Long.class.getClassLoader());
        sv_text = in.readString();
        sv_optionquestionid = in.readString();
        sv_columnid = in.readString();
        // A primitive, so it reads 0 when never set and cannot be null.
        sv_columnrowindex = in.readInt();
        sv_firstdate = in.readString();
        sv_seconddate = in.readString();
    }

    public Long getSv_number() {
        return sv_number;
    }

    public String getSv_text() {
        return sv_text;
    }

    public String getSv_optionquestionid() {
        return sv_optionquestionid;
    }

    public String getSv_columnid() {
        return sv_columnid;
    }

    public int getSv_columnrowindex() {
        return sv_columnrowindex;
    }

    public String getSv_firstdate() {
        return sv_firstdate;
    }

    public String getSv_seconddate() {
        return sv_seconddate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor exactly; a mismatch shifts every later
        // read.
        dest.writeValue(sv_number);
        dest.writeString(sv_text);
        dest.writeString(sv_optionquestionid);
        dest.writeString(sv_columnid);
        dest.writeInt(sv_columnrowindex);
        dest.writeString(sv_firstdate);
        dest.writeString(sv_seconddate);
    }
}
