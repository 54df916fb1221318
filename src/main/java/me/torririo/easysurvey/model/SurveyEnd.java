/*
 * Holds the closing screen of a survey: a score plus the title, description, icon, extra option
 * and button text it inherits from SurveyItem. It is flattened with writeToParcel and rebuilt
 * through CREATOR via the Parcel constructor; both handle score first, then the inherited fields
 * in one fixed order.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data class for the surveys Outro/End
 */
public class SurveyEnd extends SurveyItem implements Parcelable {


    private int score;

    public SurveyEnd() {

    }

    /**
     * @return Survey Score
     */
    public int getScore() {
        return score;
    }

    /**
     * @param score Survey Score
     */
    public void setScore(int score) {
        this.score = score;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.score);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.icon);
        // Written with its class name, so readParcelable can rebuild it using ExtraOption's class
        // loader; a null option comes back as null.
        dest.writeParcelable(this.customOption, flags);
        dest.writeString(this.buttonText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in writeToParcel's order, score first, or each later field would receive another
     * field's data.
     */
    protected SurveyEnd(Parcel in) {
        this.score = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readInt();
        this.customOption = in.readParcelable(ExtraOption.class.getClassLoader());
        this.buttonText = in.readString();
    }

    public static final Creator<SurveyEnd> CREATOR = new Creator<SurveyEnd>() {
        @Override
        public SurveyEnd createFromParcel(Parcel source) {
            return new SurveyEnd(source);
        }

        @Override
        public SurveyEnd[] newArray(int size) {
            return new SurveyEnd[size];
        }
    };
}
