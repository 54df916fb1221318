/*
 * Describes a survey question that asks for a file, with optional size-limit validators, a file
 * option for the view and a file extension on top of the shared Question fields. Instances come
 * either from the Builder, whose private constructor copies each collected value through the base
 * setters, or from a Parcel. In the Parcel case the base fields are restored first, and this
 * class's fields follow in the same order writeToParcel writes them. The type is fixed to File for
 * built instances and is written again at the end of the parcel, so a restored copy takes its type
 * from that trailing value.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.view.EasySurveyFileOption;

public class EasySurveyFileQuestion extends Question {
    /**
     * Android looks up this static field to rebuild instances from a Parcel; it hands the parcel
     * to the protected constructor below.
     */
    public static final Parcelable.Creator<EasySurveyFileQuestion> CREATOR = new Parcelable.Creator<EasySurveyFileQuestion>() {
        @Override
        public EasySurveyFileQuestion createFromParcel(Parcel source) {
            return new EasySurveyFileQuestion(source);
        }

        @Override
        public EasySurveyFileQuestion[] newArray(int size) {
            return new EasySurveyFileQuestion[size];
        }
    };
    /**
     * Instance initializers run after the super constructor and before each constructor body, so
     * this is already File when the constructors copy it into questionType.
     */
    private final SurveyCore.QuestionType mQuestionType = SurveyCore.QuestionType.File;
    private SurveyAnswerValidator minSizeInKb;
    private SurveyAnswerValidator maxSizeInKb;
    private EasySurveyFileOption fileOption;
    private String FileExtension;

    public EasySurveyFileQuestion() {
        this.questionType = mQuestionType;
    }

    /**
     * Reads must mirror writeToParcel exactly: base fields via super, then the two validators, the
     * file option, the extension and finally the type ordinal. Changing one order without the
     * other makes every later field read from the wrong bytes.
     */
    protected EasySurveyFileQuestion(Parcel in) {
        super(in);
        this.minSizeInKb = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.maxSizeInKb = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.fileOption = in.readParcelable(EasySurveyFileOption.class.getClassLoader());
        this.FileExtension = in.readString();
        // -1 stands for a null type; any other value n is an ordinal, and values()[n] gives the
        // same constant back only while both ends share one enum order.
        int tmpQuestionType = in.readInt();
        this.questionType = tmpQuestionType == -1 ? null : SurveyCore.QuestionType.values()[tmpQuestionType];
    }

    private EasySurveyFileQuestion(Builder builder) {
        setQuestionType(mQuestionType);
        setQuestionCode(builder.questionCode);
        setTitle(builder.title);
        setDescription(builder.description);
        setIcon(builder.icon);
        setCustomOption(builder.customOption);
        setButtonText(builder.buttonText);
        // Only the error text of the builder's validator is passed on, and setIsRequired(String)
        // builds a fresh Required validator from it; without isRequired the base field stays null.
        if (builder.required != null) {
            setIsRequired(builder.required.getError());
        }
        setMinSizeInKb(builder.minSizeInKb);
        setMaxSizeInKb(builder.maxSizeInKb);
        setFileOption(builder.fileOption);
        // There is no setter for the extension, so the builder and the parcel are the only ways it
        // gets a value.
        FileExtension = builder.FileExtension;
    }

    public SurveyAnswerValidator getMinSizeInKb() {
        return minSizeInKb;
    }

    public void setMinSizeInKb(SurveyAnswerValidator minSizeInKb) {
        this.minSizeInKb = minSizeInKb;
    }

    public SurveyAnswerValidator getMaxSizeInKb() {
        return maxSizeInKb;
    }

    public void setMaxSizeInKb(SurveyAnswerValidator maxSizeInKb) {
        this.maxSizeInKb = maxSizeInKb;
    }

    public EasySurveyFileOption getFileOption() {
        return fileOption;
    }

    public void setFileOption(EasySurveyFileOption fileOption) {
        this.fileOption = fileOption;
    }

    public String getFileExtension() {
        return FileExtension;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.minSizeInKb, flags);
        dest.writeParcelable(this.maxSizeInKb, flags);
        dest.writeParcelable(this.fileOption, flags);
        dest.writeString(this.FileExtension);
        // mQuestionType is initialised to File, so File's ordinal is what gets written here.
        dest.writeInt(this.mQuestionType == null ? -1 : this.mQuestionType.ordinal());
    }

    public final static class Builder {
        private String questionCode;
        private String title;
        private String description;
        private EasySurveyFileOption fileOption;
        private int icon;
        private ExtraOption customOption;
        private String buttonText;
        private SurveyAnswerValidator required;
        private SurveyAnswerValidator minSizeInKb;
        private SurveyAnswerValidator maxSizeInKb;
        private String FileExtension;

        public final Builder questionCode(String value) {
            questionCode = value;
            return this;
        }

        public final Builder isRequired(String value) {
            required = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Required, value).build();
            return this;
        }

        /**
         * The size goes in as the validator's length bound: minSizeInKb(100, msg) gives a Min
         * validator with minLength 100 and msg as its message.
         */
        public final Builder minSizeInKb(int minSizeInKb, String value) {
            this.minSizeInKb = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Min, value).minLength(minSizeInKb).build();
            return this;
        }

        /**
         * Takes a long limit, unlike the int lower bound, and stores it as the Max validator's
         * maxLength.
         */
        public final Builder maxSizeInKb(long maxSizeInKb, String value) {
            this.maxSizeInKb = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Max, value).maxLength(maxSizeInKb).build();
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

        public final Builder fileOption(EasySurveyFileOption fileOption) {
            this.fileOption = fileOption;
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

        public final Builder FileExtension(String value)
        {
            FileExtension = value;
            return this;
        }

        public final EasySurveyFileQuestion build() {
            return new EasySurveyFileQuestion(this);
        }
    }
}
