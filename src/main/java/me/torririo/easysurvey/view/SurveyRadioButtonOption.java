/*
 * Keeps a text color alongside the inherited gravity and font and makes the set Parcelable.
 * Callers build it with the Builder or with setters on an empty instance, and CREATOR restores it
 * from a Parcel written by writeToParcel.
 */
package me.torririo.easysurvey.view;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyRadioButtonOption extends MasterView implements Parcelable {

    public static final Creator<SurveyRadioButtonOption> CREATOR = new Creator<SurveyRadioButtonOption>() {
        @Override
        public SurveyRadioButtonOption createFromParcel(Parcel in) {
            return new SurveyRadioButtonOption(in);
        }

        @Override
        public SurveyRadioButtonOption[] newArray(int size) {
            return new SurveyRadioButtonOption[size];
        }
    };
    private int textColor;

    /**
     * Copies the three builder values via setters; a builder used with no calls yields color 0,
     * gravity 0 and a null font.
     */
    private SurveyRadioButtonOption(Builder builder) {
        setGravity(builder.gravity);
        setFont(builder.font);
        setTextColor(builder.textColor);
    }

    public SurveyRadioButtonOption() {

    }

    /**
     * Must read color, gravity, font in the order writeToParcel writes them; the Parcel carries no
     * names, so a mismatch shifts values.
     */
    protected SurveyRadioButtonOption(Parcel in) {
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
        // Returns 0 since the parcel holds no file descriptors.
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

        public final SurveyRadioButtonOption build() {
            return new SurveyRadioButtonOption(this);
        }
    }
}
