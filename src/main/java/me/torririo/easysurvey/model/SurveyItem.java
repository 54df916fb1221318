/*
 * Abstract base for survey pages, holding their shared fields and their parcel encoding.
 * Subclasses call super(in) and super.writeToParcel before handling their own fields, so these
 * five fields always lead the parcel in the same order.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What every survey page shows: title, description, icon, button text and its custom option.
 */
public abstract class SurveyItem implements Parcelable {

    protected String title;
    protected String description;
    /**
     * A primitive int, so it is 0 when never set.
     */
    protected int icon;
    protected ExtraOption customOption;
    protected String buttonText;

    public SurveyItem() {
    }

    protected SurveyItem(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readInt();
        // Nullable; it is read with ExtraOption's class loader so the framework can create that
        // type.
        this.customOption = in.readParcelable(ExtraOption.class.getClassLoader());
        this.buttonText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: title, description, icon, custom option,
        // button text.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.icon);
        dest.writeParcelable(this.customOption, flags);
        dest.writeString(this.buttonText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public ExtraOption getCustomOption() {
        return customOption;
    }

    public void setCustomOption(ExtraOption customOption) {
        this.customOption = customOption;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
