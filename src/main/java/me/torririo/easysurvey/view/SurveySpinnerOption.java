/*
 * Pairs a text color with the gravity and font inherited from MasterView and implements Parcelable
 * so the set can cross component boundaries. The Builder, the empty constructor with setters, and
 * CREATOR reading a writeToParcel result are the three ways an instance is filled.
 */
package me.torririo.easysurvey.view;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveySpinnerOption extends MasterView implements Parcelable {

    public static final Creator<SurveySpinnerOption> CREATOR = new Creator<SurveySpinnerOption>() {
        @Override
        public SurveySpinnerOption createFromParcel(Parcel in) {
            return new SurveySpinnerOption(in);
        }

        @Override
        public SurveySpinnerOption[] newArray(int size) {
            return new SurveySpinnerOption[size];
        }
    };
    private int textColor;

    /**
     * Gravity, font and color go through the setters; anything left unset on the builder arrives
     * as 0 or null.
     */
    private SurveySpinnerOption(Builder builder) {
        setGravity(builder.gravity);
        setFont(builder.font);
        setTextColor(builder.textColor);
    }

    public SurveySpinnerOption() {

    }

    /**
     * Keeps writeToParcel's order of color, gravity, font; the first two are both ints, so
     * swapping them would not fail but would exchange the values.
     */
    protected SurveySpinnerOption(Parcel in) {
        textColor = in.readInt();
        this.gravity = in.readInt();
        this.font = in.readString();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.textColor);
        dest.writeInt(this.gravity);
        dest.writeString(this.font);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Builder {
        private int gravity;
        private String font;
        private int textColor;

        public final Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public final Builder font(String font) {
            this.font = font;
            return this;
        }

        public final Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public final SurveySpinnerOption build() {
            return new SurveySpinnerOption(this);
        }
    }
}
