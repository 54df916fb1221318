/*
 * Models a multiple-choice (checkbox) survey question and lets Android pass it between components
 * as a Parcel. Callers either use the no-argument constructor or chain Builder setters and call
 * build. build hands the builder to a private constructor, which copies each collected value in
 * through setters and fixes the type to MultiOption. writeToParcel lets the parent write its own
 * data first and then appends this class's values. The Parcel constructor must read them back in
 * exactly that order, and CREATOR is the entry point Android uses to do so.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.QuestionOption;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.view.SurveyCheckBoxOption;

/**
 * question with multiple choice chooser like checkbox
 */
public class SurveyMultiChoiceQuestion extends Question implements Parcelable {

    /**
     * Fixed for every instance; both object constructors copy it into the inherited question type,
     * so callers of this class never choose the type.
     */
    private final SurveyCore.QuestionType mQuestionType = SurveyCore.QuestionType.MultiOption;
    private SurveyCheckBoxOption checkBoxOption;
    /**
     * Validators limiting how many boxes may be ticked; they stay null unless set directly or
     * through the Builder's minimumSelection and maximumSelection.
     */
    private SurveyAnswerValidator minSelection;
    private SurveyAnswerValidator maxSelection;

    public SurveyMultiChoiceQuestion() {
        super();
        this.questionType = mQuestionType;
    }

    /**
     * Unset builder fields pass straight through, so the question gets null for each unset
     * reference and 0 for an unset icon.
     */
    private SurveyMultiChoiceQuestion(Builder builder) {
        super();
        this.setQuestionType(mQuestionType);
        this.setQuestionCode(builder.questionCode);
        this.setTitle(builder.title);
        this.setDescription(builder.description);
        this.setIcon(builder.icon);
        this.setCustomOption(builder.customOption);
        this.setButtonText(builder.buttonText);
        this.setMaxSelection(builder.maxSelection);
        this.setMinSelection(builder.minSelection);
        // The required setting is applied only when the Builder's isRequired was called. Even then
        // only the error text of the built Required validator is handed to setIsRequired, not the
        // validator object itself.
        if (builder.required != null) {
            this.setIsRequired(builder.required.getError());
        }
        this.setCheckBoxOption(builder.checkBoxOption);
    }

    public SurveyCheckBoxOption getCheckBoxOption() {
        return checkBoxOption;
    }

    public void setCheckBoxOption(SurveyCheckBoxOption checkBoxOption) {
        this.checkBoxOption = checkBoxOption;
    }

    public SurveyAnswerValidator getMinSelection() {
        return minSelection;
    }

    public void setMinSelection(SurveyAnswerValidator minSelection) {
        this.minSelection = minSelection;
    }

    public SurveyAnswerValidator getMaxSelection() {
        return maxSelection;
    }

    public void setMaxSelection(SurveyAnswerValidator maxSelection) {
        this.maxSelection = maxSelection;
    }

    /**
     * build multi choice question
     */
    public static final class Builder {
        private String questionCode;
        /**
         * Set by isRequired; a later call replaces the validator from an earlier one.
         */
        private SurveyAnswerValidator required;
        private String title;
        private String description;
        private int icon;
        private ExtraOption customOption;
        private String buttonText;
        private SurveyCheckBoxOption checkBoxOption;
        private SurveyAnswerValidator minSelection;
        private SurveyAnswerValidator maxSelection;

        public Builder() {

        }

        public Builder questionCode(String val) {
            questionCode = val;
            return this;
        }

        /**
         * Wraps the given error message in a validator of type Required, which the question
         * constructor later reduces back to its message.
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

        /**
         * Stores the checkbox display option that the constructor later passes to
         * setCheckBoxOption.
         */
        public Builder radioButtonOption (SurveyCheckBoxOption val) {
            checkBoxOption = val;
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
         * Each call creates a new question from the builder's current values, so one builder can
         * produce several questions.
         */
        public SurveyMultiChoiceQuestion build() {
            return new SurveyMultiChoiceQuestion(this);
        }

        /**
         * Takes a ready-built validator, unlike isRequired, which builds one from an error
         * message.
         */
        public Builder minimumSelection(SurveyAnswerValidator minSelection) {
            this.minSelection = minSelection;
            return this;
        }

        public Builder maximumSelection(SurveyAnswerValidator maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the parent's data come this class's values, including inherited ones such as code,
        // type, choices and title, in a fixed sequence that the Parcel constructor mirrors field
        // for field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.questionCode);
        // The type is stored as its enum ordinal, with -1 standing for null. Reordering the
        // QuestionType constants would change what stored numbers mean: a type at ordinal 3 is
        // written as 3 and read back as values()[3].
        dest.writeInt(this.questionType == null ? -1 : this.questionType.ordinal());
        dest.writeList(this.choices);
        dest.writeParcelable(this.isRequired, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.icon);
        // Null validators and options are allowed here; writeParcelable records the null and
        // readParcelable returns null for it.
        dest.writeParcelable(this.minSelection, flags);
        dest.writeParcelable(this.maxSelection, flags);
        dest.writeParcelable(this.customOption, flags);
        dest.writeString(this.buttonText);
        dest.writeParcelable(this.checkBoxOption, flags);
    }

    /**
     * Reads the parent's fields through the parent Parcel constructor, then the fields in the
     * same order writeToParcel wrote them.
     */
    protected SurveyMultiChoiceQuestion(Parcel in) {
        super(in);
        this.questionCode = in.readString();
        int tmpQuestionType = in.readInt();
        // Rebuilds the enum from the ordinal written earlier, mapping -1 back to null.
        this.questionType = tmpQuestionType == -1 ? null : SurveyCore.QuestionType.values()[tmpQuestionType];
        // A fresh list is created because readList adds the stored elements into the list it is
        // given.
        this.choices = new ArrayList<QuestionOption>();
        in.readList(this.choices, QuestionOption.class.getClassLoader());
        this.isRequired = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readInt();
        this.minSelection = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.maxSelection = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.customOption = in.readParcelable(ExtraOption.class.getClassLoader());
        this.buttonText = in.readString();
        this.checkBoxOption = in.readParcelable(SurveyCheckBoxOption.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a question and newArray to allocate typed arrays
     * of them.
     */
    public static final Creator<SurveyMultiChoiceQuestion> CREATOR = new Creator<SurveyMultiChoiceQuestion>() {
        @Override
        public SurveyMultiChoiceQuestion createFromParcel(Parcel source) {
            return new SurveyMultiChoiceQuestion(source);
        }

        @Override
        public SurveyMultiChoiceQuestion[] newArray(int size) {
            return new SurveyMultiChoiceQuestion[size];
        }
    };
}
