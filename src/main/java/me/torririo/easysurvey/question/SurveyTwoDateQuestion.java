/*
 * Date-range question, made through its Builder or from a Parcel. The Builder gathers the page
 * fields, a Required validator and Min and Max validators. Its private constructor sets these
 * through the inherited setters, with the type fixed to DateRange. The four date bounds travel
 * through the parcel but not through the Builder. Parcelling appends the validators, the edit-text
 * option, the four date strings and the type ordinal after the parent's fields.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.view.SurveyEditTextOption;

/**
 * A question answered with two dates, each with its own minimum and maximum date strings.
 */
public class SurveyTwoDateQuestion extends Question implements Parcelable {
    /**
     * Android uses this to rebuild the question from a Parcel and to create typed arrays.
     */
    public static final Creator<SurveyTwoDateQuestion> CREATOR = new Creator<SurveyTwoDateQuestion>() {
        @Override
        public SurveyTwoDateQuestion createFromParcel(Parcel source) {
            return new SurveyTwoDateQuestion(source);
        }

        @Override
        public SurveyTwoDateQuestion[] newArray(int size) {
            return new SurveyTwoDateQuestion[size];
        }
    };
    /**
     * Final, so it is always DateRange; the Parcel constructor therefore puts the restored type
     * into the inherited questionType instead.
     */
    private final SurveyCore.QuestionType mQuestionType = SurveyCore.QuestionType.DateRange;
    private SurveyEditTextOption editTextOption;
    private SurveyAnswerValidator minLength;
    private SurveyAnswerValidator maxLength;
    /**
     * Stored as given; this class neither parses nor compares these strings.
     */
    private String mFirstMinDate;
    private String mFirstMaxDate;
    private String mSecondMinDate;
    private String mSecondMaxDate;

    public SurveyTwoDateQuestion() {
        // Sets only the type; the validators, the option and the date strings stay null.
        this.questionType = mQuestionType;
    }

    /**
     * Reads fields in the order writeToParcel writes them: the two validators, the edit-text
     * option, the four date strings, then the type ordinal.
     */
    protected SurveyTwoDateQuestion(Parcel in) {
        super(in);
        this.minLength = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.maxLength = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        // Null is read back when no edit-text option was written.
        this.editTextOption = in.readParcelable(SurveyEditTextOption.class.getClassLoader());
        // The date strings are read in the order first-min, first-max, second-min, second-max,
        // matching writeToParcel.
        this.mFirstMinDate = in.readString();
        this.mFirstMaxDate = in.readString();
        this.mSecondMinDate = in.readString();
        this.mSecondMaxDate = in.readString();
        int tmpQuestionType = in.readInt();
        // Writes the inherited questionType because mQuestionType is final; -1 gives null, and any
        // other value indexes QuestionType.values().
        this.questionType = tmpQuestionType == -1 ? null : SurveyCore.QuestionType.values()[tmpQuestionType];
    }

    /**
     * The builder does not carry the min or max dates, so these stay null until their
     * setters are called.
     */
    private SurveyTwoDateQuestion(Builder builder) {
        // Set first; the type is fixed and does not come from the builder.
        setQuestionType(mQuestionType);
        setQuestionCode(builder.questionCode);
        setTitle(builder.title);
        setDescription(builder.description);
        setIcon(builder.icon);
        setCustomOption(builder.customOption);
        setButtonText(builder.buttonText);
        // Only the validator's error text is used, so setIsRequired builds a fresh Required
        // validator. The base isRequired stays null unless the builder was told otherwise.
        if (builder.required != null) {
            setIsRequired(builder.required.getError());
        }
        // Either is null when the matching builder method was not called.
        setMinLength(builder.minLength);
        setMaxLength(builder.maxLength);
        setEditTextOption(builder.editTextOption);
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

    public String getFirstMinDate() {
        return mFirstMinDate;
    }

    public void setFirstMinDate(String firstMinDate) {
        mFirstMinDate = firstMinDate;
    }

    public String getFirstMaxDate() {
        return mFirstMaxDate;
    }

    public void setFirstMaxDate(String firstMaxDate) {
        mFirstMaxDate = firstMaxDate;
    }

    public String getSecondMinDate() {
        return mSecondMinDate;
    }

    public void setSecondMinDate(String secondMinDate) {
        mSecondMinDate = secondMinDate;
    }

    public String getSecondMaxDate() {
        return mSecondMaxDate;
    }

    public void setSecondMaxDate(String secondMaxDate) {
        mSecondMaxDate = secondMaxDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, because the Parcel constructor calls super(in) before its
        // own reads.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.minLength, flags);
        dest.writeParcelable(this.maxLength, flags);
        dest.writeParcelable(this.editTextOption, flags);
        // writeString accepts null, so unset dates come back from the parcel as null.
        dest.writeString(this.mFirstMinDate);
        dest.writeString(this.mFirstMaxDate);
        dest.writeString(this.mSecondMinDate);
        dest.writeString(this.mSecondMaxDate);
        // Writes the fixed DateRange type, so a restored question is always of type DateRange, whatever
        // questionType held when it was written.
        dest.writeInt(this.mQuestionType == null ? -1 : this.mQuestionType.ordinal());
    }

    public final static class Builder {
        /**
         * Each field starts null, or 0 for icon, and every setter call replaces the earlier value.
         */
        private String questionCode;
        private String title;
        private String description;
        private SurveyEditTextOption editTextOption;
        private int icon;
        private ExtraOption customOption;
        private String buttonText;
        private SurveyAnswerValidator required;
        private SurveyAnswerValidator minLength;
        private SurveyAnswerValidator maxLength;

        public final Builder questionCode(String value) {
            questionCode = value;
            return this;
        }

        public final Builder isRequired(String value) {
            // The text is wrapped in a Required validator at once; the private constructor later
            // keeps only its error text.
            required = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Required, value).build();
            return this;
        }

        /**
         * Stores the bound as a minimum length on a Min validator. The text is passed to the
         * validator together with that bound.
         */
        public final Builder minLength(int length, String value) {
            // A second call replaces the earlier validator.
            minLength = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Min, value).minLength(length).build();
            return this;
        }

        /**
         * Stores the bound as a maximum length on a Max validator, the counterpart of minLength.
         */
        public final Builder maxLength(int length, String value) {
            maxLength = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Max, value).maxLength(length).build();
            return this;
        }

        public final Builder title(String value) {
            title = value;
            return this;
        }

        public final Builder description(String value) {
            description = value;
            return this;
        }

        public final Builder editTextOption(SurveyEditTextOption option) {
            editTextOption = option;
            return this;
        }

        public final Builder icon(int value) {
            icon = value;
            return this;
        }

        public final Builder customOption(ExtraOption value) {
            customOption = value;
            return this;
        }

        public final Builder buttonText(String value) {
            buttonText = value;
            return this;
        }

        /**
         * Every call returns a new question from the builder's current state, with the type fixed
         * to DateRange.
         */
        public final SurveyTwoDateQuestion build() {
            return new SurveyTwoDateQuestion(this);
        }
    }
}
