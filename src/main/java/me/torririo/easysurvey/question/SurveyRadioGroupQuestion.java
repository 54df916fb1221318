/*
 * Models a single-choice (radio button) survey question and its Parcel form. build copies the
 * builder's code, title, description, icon, extra option, button text, required message and radio
 * option into a new question whose type is MultiOptionSingleChoice. writeToParcel puts the radio
 * option, the two selection validators and the type ordinal after the parent's data. The Parcel
 * constructor reads these back in that same order.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.view.SurveyRadioButtonOption;

/**
 * question with single choice chooser like radio button
 */
public class SurveyRadioGroupQuestion extends Question implements Parcelable {

    /**
     * Not final, since the Parcel constructor replaces it with the stored type.
     */
    private SurveyCore.QuestionType mQuestionType = SurveyCore.QuestionType.MultiOptionSingleChoice;
    private SurveyRadioButtonOption radioButtonOption;
    private SurveyAnswerValidator minSelection;
    private SurveyAnswerValidator maxSelection;

    public SurveyRadioGroupQuestion() {
        super();
        this.questionType = mQuestionType;
    }

    /**
     * Unset builder fields reach the question as null, or as 0 for the icon.
     */
    private SurveyRadioGroupQuestion(Builder builder) {
        super();
        this.setQuestionType(mQuestionType);
        this.setQuestionCode(builder.questionCode);
        this.setTitle(builder.title);
        this.setDescription(builder.description);
        this.setIcon(builder.icon);
        this.setCustomOption(builder.customOption);
        this.setButtonText(builder.buttonText);
        // The required setting is applied only if the builder's isRequired was called, and then
        // only as the validator's error message.
        if (builder.required != null) {
            this.setIsRequired(builder.required.getError());
        }
        this.setRadioButtonOption(builder.radioButtonOption);
    }

    public SurveyRadioButtonOption getRadioButtonOption() {
        return radioButtonOption;
    }

    public void setRadioButtonOption(SurveyRadioButtonOption radioButtonOption) {
        this.radioButtonOption = radioButtonOption;
    }

    /**
     * build single choice question
     */
    public static final class Builder {
        private String questionCode;
        private SurveyAnswerValidator required;
        private String title;
        private String description;
        private int icon;
        private ExtraOption customOption;
        private String buttonText;
        /**
         * Radio display option passed to setRadioButtonOption when build runs.
         */
        private SurveyRadioButtonOption radioButtonOption;

        public Builder() {

        }

        public Builder questionCode(String val) {
            questionCode = val;
            return this;
        }

        /**
         * Wraps the message in a Required-type validator; calling it again replaces the previous
         * one.
         */
        public Builder isRequired(String val) {
            required = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Required, val).build();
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

        public Builder radioButtonOption (SurveyRadioButtonOption val) {
            radioButtonOption = val;
            return this;
        }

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

        /**
         * Creates a new question on each call from the builder's current values.
         */
        public SurveyRadioGroupQuestion build() {
            return new SurveyRadioGroupQuestion(this);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data is written first, so the parent's Parcel constructor can consume it before
        // this class reads its own part.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.radioButtonOption, flags);
        dest.writeParcelable(this.minSelection, flags);
        dest.writeParcelable(this.maxSelection, flags);
        // Stored as the enum ordinal, with -1 for null; reading maps an ordinal such as 1 back
        // through values()[1].
        dest.writeInt(this.mQuestionType == null ? -1 : this.mQuestionType.ordinal());
    }

    /**
     * Reads in the order writeToParcel wrote: parent data, radio option, both validators, then the
     * type ordinal.
     */
    protected SurveyRadioGroupQuestion(Parcel in) {
        super(in);
        this.radioButtonOption = in.readParcelable(SurveyRadioButtonOption.class.getClassLoader());
        this.minSelection = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.maxSelection = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        int tmpMQuestionType = in.readInt();
        this.mQuestionType = tmpMQuestionType == -1 ? null : SurveyCore.QuestionType.values()[tmpMQuestionType];
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<SurveyRadioGroupQuestion> CREATOR = new Parcelable.Creator<SurveyRadioGroupQuestion>() {
        @Override
        public SurveyRadioGroupQuestion createFromParcel(Parcel source) {
            return new SurveyRadioGroupQuestion(source);
        }

        @Override
        public SurveyRadioGroupQuestion[] newArray(int size) {
            return new SurveyRadioGroupQuestion[size];
        }
    };
}
