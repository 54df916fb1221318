/*
 * Stores a text color with the gravity and font inherited from MasterView and passes them between
 * components as a Parcelable. It can be filled by the Builder, by setters after the empty
 * constructor, or by CREATOR from a Parcel that writeToParcel produced.
 */
package me.torririo.easysurvey.view;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyCheckBoxOption extends MasterView implements Parcelable {

    public static final Creator<SurveyCheckBoxOption> CREATOR = new Creator<SurveyCheckBoxOption>() {
        @Override
        public SurveyCheckBoxOption createFromParcel(Parcel in) {
            return new SurveyCheckBoxOption(in);
        }

        @Override
        public SurveyCheckBoxOption[] newArray(int size) {
            return new SurveyCheckBoxOption[size];
        }
    };
    private int textColor;

    /**
     * Unset builder values arrive as defaults: textColor and gravity 0, font null.
     */
    private SurveyCheckBoxOption(Builder builder) {
        setGravity(builder.gravity);
        setFont(builder.font);
        setTextColor(builder.textColor);
    }

    public SurveyCheckBoxOption() {

    }

    /**
     * Field order must match writeToParcel exactly (color, gravity, font), since a Parcel is read
     * positionally with no field names.
     */
    protected SurveyCheckBoxOption(Parcel in) {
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

    /**
     * Each setter returns the same builder so calls can chain before build().
     */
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

        public final SurveyCheckBoxOption build() {
            return new SurveyCheckBoxOption(this);
        }
    }
}
