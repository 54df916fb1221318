/*
 * Holds a button title together with the gravity and font fields inherited from MasterView, and
 * moves them between components as a Parcelable. Instances come from the Builder, from the empty
 * constructor plus setters, or from CREATOR, which rebuilds one from a Parcel filled by
 * writeToParcel.
 */
package me.torririo.easysurvey.view;

import android.os.Parcel;
import android.os.Parcelable;

public class EasySurveyFileOption extends MasterView implements Parcelable {

    public static final Creator<EasySurveyFileOption> CREATOR = new Creator<EasySurveyFileOption>() {
        @Override
        public EasySurveyFileOption createFromParcel(Parcel in) {
            return new EasySurveyFileOption(in);
        }

        @Override
        public EasySurveyFileOption[] newArray(int size) {
            return new EasySurveyFileOption[size];
        }
    };
    private String buttonTitle;

    /**
     * Copies each builder value through the setters; anything the builder was never given keeps
     * its default, 0 for gravity and null for font and title.
     */
    private EasySurveyFileOption(Builder builder) {
        setGravity(builder.gravity);
        setFont(builder.font);
        setButtonTitle(builder.buttonTitle);
    }

    public EasySurveyFileOption() {

    }

    /**
     * Reads in the same order writeToParcel writes: title, gravity, font; changing one side
     * without the other misreads every later field.
     */
    protected EasySurveyFileOption(Parcel in) {
        buttonTitle = in.readString();
        this.gravity = in.readInt();
        this.font = in.readString();
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buttonTitle);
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
        private String buttonTitle;

        public final Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public final Builder font(String font) {
            this.font = font;
            return this;
        }

        public final Builder buttonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public final EasySurveyFileOption build() {
            return new EasySurveyFileOption(this);
        }
    }
}
