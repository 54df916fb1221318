/*
 * Parcelable holder that pairs an option-question id with a text value so the pair can be passed
 * between Android components. The parcel constructor and writeToParcel must agree on field order:
 * the id first, then the text.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerMultiChoicesHelp implements Parcelable {


     String optionquestionid;
     String svTExt;

    public AnswerMultiChoicesHelp() {
    }


    /**
     * Rebuilds an instance from a parcel; reading in any order other than the one writeToParcel
     * used would swap the two strings.
     */
    protected AnswerMultiChoicesHelp(Parcel in) {
        optionquestionid = in.readString();
        svTExt = in.readString();
    }

    /**
     * Android uses this to recreate single instances and typed arrays when unparcelling.
     */
    public static final Creator<AnswerMultiChoicesHelp> CREATOR = new Creator<AnswerMultiChoicesHelp>() {
        @Override
        public AnswerMultiChoicesHelp createFromParcel(Parcel in) {
            return new AnswerMultiChoicesHelp(in);
        }

        @Override
        public AnswerMultiChoicesHelp[] newArray(int size) {
            return new AnswerMultiChoicesHelp[size];
        }
    };

    public String getOptionquestionid() {
        return optionquestionid;
    }

    public void setOptionquestionid(String optionquestionid) {
        this.optionquestionid = optionquestionid;
    }

    public String getSvTExt() {
        return svTExt;
    }

    public void setSvTExt(String svTExt) {
        this.svTExt = svTExt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(optionquestionid);
        parcel.writeString(svTExt);

    }
}
