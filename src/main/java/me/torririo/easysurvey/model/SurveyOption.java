package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra options for each survey
 */
public class SurveyOption implements Parcelable {

    private int enterAnimation;
    private int outAnimation;
    /**
     * These defaults apply only when the no-argument or Parcel constructor is used. The Builder
     * constructor copies the Builder's own defaults, which happen to be the same.
     */
    private Boolean showQuestionNumber = true;
    private Boolean showProgressBar = true;
    private Boolean canNavigateBack = false;

    /**
     * The default is an empty string rather than null, so the font can be used without a null
     * check unless a caller sets null.
     */
    private String defaultFont = "";


    private SurveyOption(Builder builder) {
        this.enterAnimation = builder.enterAnimation;
        this.outAnimation = builder.outAnimation;
        this.showQuestionNumber = builder.showQuestionNumber;
        this.showProgressBar = builder.showProgressBar;
        this.canNavigateBack = builder.canNavigateBack;
        // The Builder stores the font as answerTypeFace, and here it is copied into defaultFont.
        this.defaultFont = builder.answerTypeFace;
    }

    /**
     * @return Enter Animation Resource ID
     */
    public int getEnterAnimation() {
        return enterAnimation;
    }

    /**
     * Custom Answer Animation resource ID
     *
     * @param enterAnimation Enter Animation Resource ID
     */
    public void setEnterAnimation(int enterAnimation) {
        this.enterAnimation = enterAnimation;
    }

    /**
     * @return Out Animation Resource ID
     */
    public int getOutAnimation() {
        return outAnimation;
    }

    /**
     * Custom Answer Animation resource ID
     *
     * @param outAnimation Out Animation Resource ID
     */
    public void setOutAnimation(int outAnimation) {
        this.outAnimation = outAnimation;
    }

    /**
     * @return If the Question Number should be displayed
     */
    public Boolean getShowQuestionNumber() {
        return showQuestionNumber;
    }

    /**
     * Hide or Show the Question Number
     *
     * @param showQuestionNumber Default: True
     */
    public void setShowQuestionNumber(Boolean showQuestionNumber) {
        this.showQuestionNumber = showQuestionNumber;
    }

    /**
     * @return If the ProgressBar should be displayed
     */
    public Boolean getShowProgressBar() {
        return showProgressBar;
    }

    /**
     * Should the {@link SurveyFragment} Show ProgressBar
     *
     * @param showProgressBar Default: True
     */
    public void setShowProgressBar(Boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    /**
     * @return If user should be able to navigate to back
     */
    public Boolean getCanNavigateBack() {
        return canNavigateBack;
    }

    /**
     * If the user should be able to navigate back
     *
     * @param canNavigateBack Default: false
     */
    public void setCanNavigateBack(Boolean canNavigateBack) {
        this.canNavigateBack = canNavigateBack;
    }

    /**
     * This leaves the fields at their initializers: no animations, question number and progress
     * bar shown, and back navigation off.
     */
    public SurveyOption() {

    }

    /**
     * @return Set the Answer functions TextView fonts
     */
    public String getDefaulFont() {
        return defaultFont;
    }

    /**
     * Set the Answer functions TextView fonts
     *
     * @param defaultFont Default: ""
     */
    public void setDefaultFont(String defaultFont) {
        this.defaultFont = defaultFont;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enterAnimation);
        dest.writeInt(this.outAnimation);
        // The flags are boxed Booleans written with writeValue, so a null set through a setter
        // survives a round trip as null.
        dest.writeValue(this.showQuestionNumber);
        dest.writeValue(this.showProgressBar);
        dest.writeValue(this.canNavigateBack);
        // The order is enterAnimation, outAnimation, the three flags, then defaultFont, and the
        // Parcel constructor must read them in the same order.
        dest.writeString(this.defaultFont);
    }

    protected SurveyOption(Parcel in) {
        this.enterAnimation = in.readInt();
        this.outAnimation = in.readInt();
        // Each cast works only because the matching writeValue stored a Boolean or null at this
        // position.
        this.showQuestionNumber = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showProgressBar = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canNavigateBack = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.defaultFont = in.readString();
    }

    public static final Creator<SurveyOption> CREATOR = new Creator<SurveyOption>() {
        @Override
        public SurveyOption createFromParcel(Parcel source) {
            return new SurveyOption(source);
        }

        @Override
        public SurveyOption[] newArray(int size) {
            return new SurveyOption[size];
        }
    };

    /**
     * Builder
     */
    public static class Builder {


        private int enterAnimation;
        private int outAnimation;
        private Boolean showQuestionNumber = true;
        private Boolean showProgressBar = true;
        private Boolean canNavigateBack = false;
        private String answerTypeFace = "";

        /**
         * @param enterAnimation Custom Answer Animation resource ID
         */
        public Builder enterAnimation(int enterAnimation) {
            this.enterAnimation = enterAnimation;
            return this;
        }

        /**
         * @param outAnimation Custom Answer Animation resource ID
         */
        public Builder outAnimation(int outAnimation) {
            this.outAnimation = outAnimation;
            return this;
        }

        /**
         * Set the Answer functions TextView fonts
         *
         * @param answerTypeFace Default: ""
         */
        public Builder font(String answerTypeFace) {
            this.answerTypeFace = answerTypeFace;
            return this;
        }

        /**
         * @param showQuestionNumber Default: True
         */
        public Builder showQuestionNumber(Boolean showQuestionNumber) {
            this.showQuestionNumber = showQuestionNumber;
            return this;
        }

        /**
         * @param showProgressBar Default: True
         */
        public Builder showProgressBar(Boolean showProgressBar) {
            this.showProgressBar = showProgressBar;
            return this;
        }

        /**
         * @param canNavigateBack If the user should be able to navigate
         *                        between the survey questions
         */
        public Builder canNavigateBack(Boolean canNavigateBack) {
            this.canNavigateBack = canNavigateBack;
            return this;
        }

        /**
         * Construct the SurveyOption
         */
        public SurveyOption build() {
            // Each call creates a new SurveyOption from the Builder's current values, so later
            // Builder changes do not affect options already built.
            return new SurveyOption(this);
        }
    }
}
