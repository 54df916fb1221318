/*
 * Models a survey question answered by picking from a spinner, and carries it across Android
 * Parcels. The Builder collects code, title, description, icon, extra option, button text, a
 * required message and a spinner display option. build passes the builder to a private constructor
 * that applies these through setters and fixes the type to Spinner. writeToParcel appends this
 * class's values after the parent's data, and the Parcel constructor reads them in the same
 * sequence, which CREATOR relies on.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.QuestionOption;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.view.SurveySpinnerOption;

/**
 * question with spinner choices
 */
public class SurveySpinnerQuestion extends Question implements Parcelable {

    /**
     * Fixed for every instance and copied into the inherited question type by both object
     * constructors.
     */
    private final SurveyCore.QuestionType mQuestionType = SurveyCore.QuestionType.Spinner;
    private SurveySpinnerOption spinnerOption;

    public SurveySpinnerQuestion() {
        super();
        this.questionType = mQuestionType;
    }

    /**
     * Builder values pass through setters unchanged; unset references become null and an unset
     * icon becomes 0.
     */
    private SurveySpinnerQuestion(Builder builder) {
        super();
        this.setQuestionType(mQuestionType);
        this.setQuestionCode(builder.questionCode);
        this.setTitle(builder.title);
        this.setDescription(builder.description);
        this.setIcon(builder.icon);
        this.setCustomOption(builder.customOption);
        this.setButtonText(builder.buttonText);
        // Skipped unless isRequired was called; when it was, only the Required validator's error
        // text is handed to setIsRequired.
        if (builder.required != null) {
            this.setIsRequired(builder.required.getError());
        }
        this.setSpinnerOption(builder.spinnerOption);
    }

    public SurveySpinnerOption getSpinnerOption() {
        return spinnerOption;
    }

    public void setSpinnerOption(SurveySpinnerOption spinnerOption) {
        this.spinnerOption = spinnerOption;
    }

    /**
     * build spinner question
     */
    public static final class Builder {
        private String questionCode;
        private SurveyAnswerValidator required;
        private String title;
        private String description;
        private int icon;
        private ExtraOption customOption;
        private String buttonText;
        private SurveySpinnerOption spinnerOption;

        public Builder() {

        }

        public Builder questionCode(String val) {
            questionCode = val;
            return this;
        }

        /**
         * Builds a Required-type validator around the message; a later call replaces an earlier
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

        /**
         * Keeps the spinner display option until build passes it to setSpinnerOption.
         */
        public Builder spinnerOption (SurveySpinnerOption val) {
            spinnerOption = val;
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
         * Produces a new question per call, so the same builder can be reused.
         */
        public SurveySpinnerQuestion build() {
            return new SurveySpinnerQuestion(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the parent's data it writes code, type, choices, required validator, title,
        // description, icon, extra option, button text and spinner option; the Parcel constructor
        // must read them in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.questionCode);
        // Writes the enum ordinal, or -1 for null; for example, ordinal 4 is read back as
        // values()[4], so the constants' order in QuestionType matters.
        dest.writeInt(this.questionType == null ? -1 : this.questionType.ordinal());
        // The choices list is read back into a new ArrayList by the Parcel constructor.
        dest.writeList(this.choices);
        dest.writeParcelable(this.isRequired, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.icon);
        // A null option is recorded as null and comes back as null from readParcelable.
        dest.writeParcelable(this.customOption, flags);
        dest.writeString(this.buttonText);
        dest.writeParcelable(this.spinnerOption, flags);
    }

    /**
     * Reads the parent's fields through the parent Parcel constructor, then the fields in the
     * same order writeToParcel wrote them.
     */
    protected SurveySpinnerQuestion(Parcel in) {
        super(in);
        this.questionCode = in.readString();
        int tmpQuestionType = in.readInt();
        // Maps the stored ordinal back to its enum constant, turning -1 into null.
        this.questionType = tmpQuestionType == -1 ? null : SurveyCore.QuestionType.values()[tmpQuestionType];
        // A new list is needed because readList adds the stored elements into the list it is
        // given.
        this.choices = new ArrayList<QuestionOption>();
        in.readList(this.choices, QuestionOption.class.getClassLoader());
        this.isRequired = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readInt();
        this.customOption = in.readParcelable(ExtraOption.class.getClassLoader());
        this.buttonText = in.readString();
        // Read last because writeToParcel wrote it last.
        this.spinnerOption = in.readParcelable(SurveySpinnerOption.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild questions from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<SurveySpinnerQuestion> CREATOR = new Parcelable.Creator<SurveySpinnerQuestion>() {
        @Override
        public SurveySpinnerQuestion createFromParcel(Parcel source) {
            return new SurveySpinnerQuestion(source);
        }

        @Override
        public SurveySpinnerQuestion[] newArray(int size) {
            return new SurveySpinnerQuestion[size];
        }
    };
}
