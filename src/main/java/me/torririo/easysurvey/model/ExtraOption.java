/*
 * Holds styling settings for the survey display: icon tint, text colour, font name, background
 * colour and a custom layout value. Instances come only from the nested Builder or from a parcel,
 * because the no-arg constructor is private. Both paths start the background at light grey, while
 * the other ints default to zero and the font to null.
 */
package me.torririo.easysurvey.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtraOption implements Parcelable {

    private int iconTint;
    private int textColor;
    private String font;
    /**
     * Light grey unless it is overridden; the builder uses the same default.
     */
    private int backgroundColor = Color.LTGRAY;
    private int customLayout;

    /**
     * Private so that outside callers must go through Builder, whose build() assigns every field
     * after calling it.
     */
    private ExtraOption() {
    }

    /**
     * Reads the five fields in exactly the order writeToParcel writes them; changing only one side
     * would put the ints into the wrong fields.
     */
    protected ExtraOption(Parcel in) {
        iconTint = in.readInt();
        textColor = in.readInt();
        font = in.readString();
        backgroundColor = in.readInt();
        customLayout = in.readInt();
    }

    public static final Creator<ExtraOption> CREATOR = new Creator<ExtraOption>() {
        @Override
        public ExtraOption createFromParcel(Parcel in) {
            return new ExtraOption(in);
        }

        @Override
        public ExtraOption[] newArray(int size) {
            return new ExtraOption[size];
        }
    };

    public int getIconTint() {
        return iconTint;
    }

    public void setIconTint(int iconTint) {
        this.iconTint = iconTint;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getCustomLayout() {
        return customLayout;
    }

    public void setCustomLayout(int customLayout) {
        this.customLayout = customLayout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconTint);
        dest.writeInt(textColor);
        dest.writeString(font);
        dest.writeInt(backgroundColor);
        dest.writeInt(customLayout);
    }


    /**
     * Collects settings through chained setters that each return this, then copies them into a new
     * ExtraOption on build. Values that are never set keep the defaults declared here.
     */
    public static class Builder {
        private int iconTint;
        private int textColor;
        private String font;
        private int backgroundColor = Color.LTGRAY;
        private int customLayout;

        public Builder iconTint(int iconTint) {
            this.iconTint = iconTint;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder customLayout(int customLayout) {
            this.customLayout = customLayout;
            return this;
        }

        public Builder font(String font) {
            this.font = font;
            return this;
        }

        /**
         * Each call makes a fresh instance, so one builder can produce several options, and later
         * setter calls do not affect options already built.
         */
        public ExtraOption build() {
            ExtraOption extraOption = new ExtraOption();
            extraOption.backgroundColor = this.backgroundColor;
            extraOption.font = this.font;
            extraOption.customLayout = this.customLayout;
            extraOption.iconTint = this.iconTint;
            extraOption.textColor = this.textColor;
            return extraOption;
        }
    }
}
