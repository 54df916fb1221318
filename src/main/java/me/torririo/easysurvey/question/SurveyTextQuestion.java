/*
 * Free-text question, made either through its Builder or from a Parcel. The Builder gathers the
 * page fields, a Required validator and Min and Max length validators. build hands the Builder to
 * a private constructor that sets each value through the setters of Question and SurveyItem.
 * Parcelling appends the two length validators, the edit-text option and the type ordinal after
 * the parent's fields.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.view.SurveyEditTextOption;

/**
 * question with free text answer
 */
public class SurveyTextQuestion extends Question implements Parcelable {

    /**
     * Defaults to Text. Unlike the final field in the multi-choice class, this one is
     * reassigned when read from a Parcel.
     */
    private SurveyCore.QuestionType mQuestionType = SurveyCore.QuestionType.Text;
    /**
     * Null unless a bound was given; the same holds for maxLength.
     */
    private SurveyAnswerValidator minLength;
    private SurveyAnswerValidator maxLength;
    private SurveyEditTextOption editTextOption;

    /**
     * The no-argument constructor leaves every validator and the edit-text option null.
     */
    public SurveyTextQuestion() {
        super();
        // Copies the Text default into the inherited questionType field.
        this.questionType = mQuestionType;
    }

    /**
     * Only a validator's error text is kept for the required flag. minLength and maxLength keep
     * their full validators.
     */
    private SurveyTextQuestion(Builder builder) {
        super();
        this.setQuestionType(mQuestionType);
        this.setQuestionCode(builder.questionCode);
        this.setTitle(builder.title);
        this.setDescription(builder.description);
        this.setIcon(builder.icon);
        this.setCustomOption(builder.customOption);
        this.setButtonText(builder.buttonText);
        // With no isRequired call on the builder, the setter is skipped and the inherited value is
        // left as it was.
        if (builder.required != null) {
            this.setIsRequired(builder.required.getError());
        }
        // Either may be null when the matching builder method was not called.
        this.setMinLength(builder.minLength);
        this.setMaxLength(builder.maxLength);
        this.setEditTextOption(builder.editTextOption);
    }

    public SurveyAnswerValidator getMinLength() {
        return minLength;
    }

    public void setMinLength(SurveyAnswerValidator minLength) {
        this.minLength = minLength;
    }

    public SurveyAnswerValidator getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(SurveyAnswerValidator maxLength) {
        this.maxLength = maxLength;
    }

    public SurveyEditTextOption getEditTextOption() {
        return editTextOption;
    }

    public void setEditTextOption(SurveyEditTextOption editTextOption) {
        this.editTextOption = editTextOption;
    }

    /**
     * build text question
     */
    public static final class Builder {
        /**
         * All builder fields start null, or 0 for icon, and each setter call replaces the earlier
         * value.
         */
        private String questionCode;
        private SurveyAnswerValidator required;
        private SurveyAnswerValidator minLength;
        private SurveyAnswerValidator maxLength;
        private String title;
        private String description;
        private int icon;
        private ExtraOption customOption;
        private String buttonText;
        private SurveyEditTextOption editTextOption;

        public Builder() {

        }

        public Builder questionCode(String val) {
            questionCode = val;
            return this;
        }

        public Builder isRequired(String val) {
            // The text is wrapped in a Required validator right away; the question later keeps
            // only its error text.
            required = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Required, val).build();
            return this;
        }

        /**
         * Builds a Min validator with the given bound. For example, minLength(3, "too short")
         * gives a bound of 3 with that error text.
         */
        public Builder minLength(long val, String error) {
            minLength = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Min, error).minLength(val).build();
            return this;
        }

        /**
         * Builds a Max validator with the given bound and error text. A later call replaces the
         * earlier one.
         */
        public Builder maxLength(long val, String error) {
            maxLength = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Max, error).maxLength(val).build();
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder editTextOption (SurveyEditTextOption val) {
            editTextOption = val;
            return this;
        }

        /**
         * A primitive, so the icon is 0 when never given.
         */
        public Builder icon(int val) {
            icon = val;
            return this;
        }

        public Builder customOption(ExtraOption val) {
            customOption = val;
            return this;
        }

        public Builder buttonText(String val) {
            buttonText = val;
            return this;
        }

        public SurveyTextQuestion build() {
            // Each call gives a new question from the builder's current state. Questions built
            // from one builder share the same validator and option objects.
            return new SurveyTextQuestion(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * After the parent's fields, writes three parcelables and then the type ordinal. The Parcel
     * constructor reads them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because the Parcel constructor calls super(in) before its
        // own reads.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.minLength, flags);
        dest.writeParcelable(this.maxLength, flags);
        dest.writeParcelable(this.editTextOption, flags);
        // -1 stands for a null type. Otherwise the ordinal is written, which depends on the order
        // of the QuestionType constants.
        dest.writeInt(this.mQuestionType == null ? -1 : this.mQuestionType.ordinal());
    }

    /**
     * After the parent's fields, reads the three validator and option fields and then the type,
     * in the order writeToParcel wrote them.
     */
    protected SurveyTextQuestion(Parcel in) {
        super(in);
        // Each readParcelable gets the class loader of the type it expects; a null that was
        // written reads back as null.
        this.minLength = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.maxLength = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.editTextOption = in.readParcelable(SurveyEditTextOption.class.getClassLoader());
        // Read last, since writeToParcel writes it after the three parcelables.
        int tmpMQuestionType = in.readInt();
        // The ordinal indexes QuestionType.values(); -1 gives null.
        this.mQuestionType = tmpMQuestionType == -1 ? null : SurveyCore.QuestionType.values()[tmpMQuestionType];
    }

    /**
     * Android uses this to rebuild the question from a Parcel and to create typed arrays.
     */
    public static final Parcelable.Creator<SurveyTextQuestion> CREATOR = new Parcelable.Creator<SurveyTextQuestion>() {
        @Override
        public SurveyTextQuestion createFromParcel(Parcel source) {
            return new SurveyTextQuestion(source);
        }

        @Override
        public SurveyTextQuestion[] newArray(int size) {
            return new SurveyTextQuestion[size];
        }
    };
}
