/*
 * Carries a hint string, a hint color and an input type value, plus the inherited gravity and
 * font, and parcels them for passing between components. Values enter through the Builder, through
 * setters on an empty instance, or through CREATOR reading back what writeToParcel wrote.
 */
package me.torririo.easysurvey.view;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyEditTextOption extends MasterView implements Parcelable {

    public static final Creator<SurveyEditTextOption> CREATOR = new Creator<SurveyEditTextOption>() {
        @Override
        public SurveyEditTextOption createFromParcel(Parcel in) {
            return new SurveyEditTextOption(in);
        }

        @Override
        public SurveyEditTextOption[] newArray(int size) {
            return new SurveyEditTextOption[size];
        }
    };
    private String hint;
    private int hintColor;
    private int inputTextType;

    /**
     * Every one of the five builder values is applied through its setter; those never set stay 0
     * or null.
     */
    private SurveyEditTextOption(Builder builder) {
        setGravity(builder.gravity);
        setFont(builder.font);
        setHint(builder.hint);
        setHintColor(builder.hintColor);
        setInputTextType(builder.inputTextType);
    }

    public SurveyEditTextOption() {
    }

    /**
     * Reads five values in writeToParcel's order: hint, hintColor, inputTextType, gravity, font.
     * Three ints sit in a row, so swapping any of them on one side would not fail but would
     * silently exchange their values.
     */
    protected SurveyEditTextOption(Parcel in) {
        this.hint = in.readString();
        this.hintColor = in.readInt();
        this.inputTextType = in.readInt();
        this.gravity = in.readInt();
        this.font = in.readString();
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public int getInputTextType() {
        return inputTextType;
    }

    public void setInputTextType(int inputTextType) {
        this.inputTextType = inputTextType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hint);
        dest.writeInt(this.hintColor);
        dest.writeInt(this.inputTextType);
        dest.writeInt(this.gravity);
        dest.writeString(this.font);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Fields mirror the option's own; the builder keeps no other state, so one builder can produce
     * several identical options.
     */
    public static final class Builder {
        private String hint;
        private int hintColor;
        private int inputTextType;
        private int gravity;
        private String font;

        public final Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public final Builder font(String font) {
            this.font = font;
            return this;
        }

        public final Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public final Builder hintColor(int hintColor) {
            this.hintColor = hintColor;
            return this;
        }

        public final Builder inputTextType(int inputTextType) {
            this.inputTextType = inputTextType;
            return this;
        }

        public final SurveyEditTextOption build() {
            return new SurveyEditTextOption(this);
        }
    }
}
