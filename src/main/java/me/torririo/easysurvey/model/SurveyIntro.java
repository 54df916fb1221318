/*
 * Holds the opening screen of a survey: a duration plus the title, description, icon, extra option
 * and button text it inherits from SurveyItem. It is flattened with writeToParcel and rebuilt
 * through CREATOR via the Parcel constructor; both handle duration first, then the inherited
 * fields in one fixed order.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data class for the surveys Intro
 */
public class SurveyIntro extends SurveyItem implements Parcelable {


    public SurveyIntro() {

    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    private int duration;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.icon);
        // Written with its class name, so the constructor's readParcelable can rebuild it with
        // ExtraOption's class loader; null survives as null.
        dest.writeParcelable(this.customOption, flags);
        dest.writeString(this.buttonText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly writeToParcel's order, duration first, so each value lands in the field it
     * came from.
     */
    protected SurveyIntro(Parcel in) {
        this.duration = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readInt();
        this.customOption = in.readParcelable(ExtraOption.class.getClassLoader());
        this.buttonText = in.readString();
    }

    public static final Creator<SurveyIntro> CREATOR = new Creator<SurveyIntro>() {
        @Override
        public SurveyIntro createFromParcel(Parcel source) {
            return new SurveyIntro(source);
        }

        @Override
        public SurveyIntro[] newArray(int size) {
            return new SurveyIntro[size];
        }
    };
}
