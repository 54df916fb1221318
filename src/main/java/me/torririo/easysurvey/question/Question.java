/*
 * Holds the fields shared by every survey question: code, type, choices, required validator,
 * answers and a set of display and behaviour flags, each reached through plain getters and
 * setters. Subclasses call the Parcel constructor and writeToParcel through super, so these fields
 * always travel first in a parcel and subclass fields follow. Enums are sent as ordinals with -1
 * for null, booleans as a single byte, and lists as typed lists.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.Answer;
import me.torririo.easysurvey.model.QuestionOption;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.model.SurveyItem;

public class Question extends SurveyItem implements Parcelable {
    /**
     * Rebuilds a plain Question; subclasses declare their own CREATOR so that a restored object
     * keeps the subclass type.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
    public String questionCode;
    public SurveyCore.QuestionType questionType;
    public SurveyAnswerValidator isRequired;
    /**
     * Starts as an empty list for new questions; the Parcel constructor replaces it with whatever
     * list was written.
     */
    public List<QuestionOption> choices = new ArrayList<>();
    private boolean conditionalmode;
    private String QuestionID;
    private int Optionshowmode;
    private int FromChar;
    private int ToChar;
    /**
     * This default, like the true default of isVisibility, applies only to new questions; the
     * Parcel constructor overwrites both with the written values.
     */
    private String Colorcode = "#000";
    private int Questiontype;
    /**
     * Unlike choices, this has no initial list and stays null until set.
     */
    private List<Answer> answers;
    private String NextQuestion;
    private int MaxAnswerTextLenght;
    private int LanguageType;
    private boolean CanEditAfterAnswer;
    private boolean DeselectAll;
    private boolean isVisibility = true;
    private boolean PushButton;
    private int SelectOption;
    private boolean IsRandom;

    public Question() {
    }

    /**
     * Field order here must match writeToParcel step for step, after SurveyItem's own fields are
     * read by super; a single mismatch shifts every later read.
     */
    protected Question(Parcel in) {
        super(in);
        this.questionCode = in.readString();
        int tmp = in.readInt();
        this.questionType = tmp == -1 ? null : SurveyCore.QuestionType.values()[tmp];
        this.choices = in.createTypedArrayList(QuestionOption.CREATOR);
        this.isRequired = in.readParcelable(SurveyAnswerValidator.class.getClassLoader());
        this.Optionshowmode = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.conditionalmode = in.readByte() != 0;
        this.QuestionID = in.readString();
        this.FromChar = in.readInt();
        this.ToChar = in.readInt();
        this.Colorcode = in.readString();
        this.Questiontype = in.readInt();
        this.answers = in.createTypedArrayList(Answer.CREATOR);
        this.NextQuestion = in.readString();
        this.MaxAnswerTextLenght = in.readInt();
        this.LanguageType = in.readInt();
        this.CanEditAfterAnswer = in.readByte() != 0;
        this.DeselectAll = in.readByte() != 0;
        this.isVisibility = in.readByte() != 0;
        this.PushButton = in.readByte() != 0;
        this.SelectOption = in.readInt();
        this.IsRandom = in.readByte() != 0;
    }

    public SurveyAnswerValidator getIsRequired() {
        return isRequired;
    }

    /**
     * Wraps the text as the message of a new Required validator, replacing any earlier one.
     */
    public void setIsRequired(String value) {
        this.isRequired = new SurveyAnswerValidator.Builder(SurveyCore.SurveyValidatorType.Required, value)
                .build();
    }

    /**
     * Stores the given validator as is, null included, which leaves the question with no required
     * validator.
     */
    public void setIsRequired(SurveyAnswerValidator value) {
        this.isRequired = value;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String value) {
        questionCode = value;
    }


    public SurveyCore.QuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(SurveyCore.QuestionType value) {
        questionType = value;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * question.
     */
    public List<QuestionOption> getChoices() {
        return choices;
    }

    public void setChoices(List<QuestionOption> choices) {
        this.choices = choices;
    }

    public boolean isConditionalmode() {
        return conditionalmode;
    }

    public void setConditionalmode(boolean conditionalmode) {
        this.conditionalmode = conditionalmode;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public int getOptionshowmode() {
        return Optionshowmode;
    }

    public void setOptionshowmode(int optionshowmode) {
        Optionshowmode = optionshowmode;
    }

    public int getFromChar() {
        return FromChar;
    }

    public void setFromChar(int fromChar) {
        FromChar = fromChar;
    }

    public int getToChar() {
        return ToChar;
    }

    public void setToChar(int toChar) {
        ToChar = toChar;
    }

    public String getColorcode() {
        return Colorcode;
    }

    public void setColorcode(String colorcode) {
        Colorcode = colorcode;
    }

    public int getQuestiontype() {
        return Questiontype;
    }

    public void setQuestiontype(int questiontype) {
        Questiontype = questiontype;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public String getNextQuestion() {
        return NextQuestion;
    }

    public void setNextQuestion(String nextQuestion) {
        NextQuestion = nextQuestion;
    }

    public int getMaxAnswerTextLenght() {
        return MaxAnswerTextLenght;
    }

    public void setMaxAnswerTextLenght(int maxAnswerTextLenght) {
        MaxAnswerTextLenght = maxAnswerTextLenght;
    }

    public int getLanguageType() {
        return LanguageType;
    }

    public void setLanguageType(int languageType) {
        LanguageType = languageType;
    }

    public boolean isCanEditAfterAnswer() {
        return CanEditAfterAnswer;
    }

    public void setCanEditAfterAnswer(boolean canEditAfterAnswer) {
        CanEditAfterAnswer = canEditAfterAnswer;
    }

    public boolean isDeselectAll() {
        return DeselectAll;
    }

    public void setDeselectAll(boolean deselectAll) {
        DeselectAll = deselectAll;
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    public void setVisibility(boolean visibility) {
        isVisibility = visibility;
    }

    public boolean isPushButton() {
        return PushButton;
    }

    public void setPushButton(boolean pushButton) {
        PushButton = pushButton;
    }

    public int getSelectOption() {
        return SelectOption;
    }

    public void setSelectOption(int selectOption) {
        SelectOption = selectOption;
    }

    /**
     * Whether the choices are shown in a shuffled order.
     */
    public boolean isRandom() {
        return IsRandom;
    }

    public void setIsRandom(boolean isRandom) {
        IsRandom = isRandom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.questionCode);
        // A null type is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(this.questionType == null ? -1 : this.questionType.ordinal());
        // Each element is written through its own writeToParcel and rebuilt with
        // QuestionOption.CREATOR. A null list is recorded as absent and is read back as null.
        dest.writeTypedList(this.choices);
        dest.writeParcelable(this.isRequired, flags);
        dest.writeInt(this.Optionshowmode);
        dest.writeByte(this.conditionalmode ? (byte) 1 : (byte) 0);
        dest.writeString(this.QuestionID);
        dest.writeInt(this.FromChar);
        dest.writeInt(this.ToChar);
        dest.writeString(this.Colorcode);
        dest.writeInt(this.Questiontype);
        dest.writeTypedList(this.answers);
        dest.writeString(this.NextQuestion);
        dest.writeInt(this.MaxAnswerTextLenght);
        dest.writeInt(this.LanguageType);
        dest.writeByte(this.CanEditAfterAnswer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.DeselectAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisibility ? (byte) 1 : (byte) 0);
        dest.writeByte(this.PushButton ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SelectOption);
        dest.writeByte(this.IsRandom ? (byte) 1 : (byte) 0);
    }
}
