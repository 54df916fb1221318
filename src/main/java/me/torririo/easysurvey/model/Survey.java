/*
 * Models a whole survey: intro and end pages, display options, questions, collected answers, and
 * answer-sheet state such as draft and pending flags, the last draft question and a description.
 * It is Parcelable so that a complete survey can move between Android components. The parcel
 * constructor and writeToParcel must process the fields in the same order, with the boolean flags
 * as bytes and the lists written after the scalar fields.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.question.Question;

public class Survey implements Parcelable {

    private SurveyIntro introPage;
    private SurveyEnd endPage;
    private SurveyOption option;
    private List<Question> questions = new ArrayList<>();
    private String title;
    private String id;
    /**
     * Declared as a raw List; getAnswers and setAnswers expose it as a list of EasySurveyAnswer
     * without any check on the element type.
     */
    private List answers = new ArrayList<>();
    private Boolean answerMode = false;

    private String AnswerSheetID;
    private String name;
    private boolean IsDraft;
    private boolean IsPending;
    private String LastQuestionDraft;
    private String AnswerSheetDescription;

    /**
     * A survey built this way starts with a default SurveyOption rather than null.
     */
    public Survey() {
        option = new SurveyOption();
    }

    protected Survey(Parcel in) {
        introPage = in.readParcelable(SurveyIntro.class.getClassLoader());
        endPage = in.readParcelable(SurveyEnd.class.getClassLoader());
        title = in.readString();
        AnswerSheetID = in.readString();
        id = in.readString();
        name = in.readString();
        LastQuestionDraft = in.readString();
        AnswerSheetDescription = in.readString();
        // The flags are read with == 1, matching the 1 or 0 that writeToParcel stores.
        IsDraft = in.readByte() == 1;
        IsPending = in.readByte() == 1;
        // readValue restores the boxed answerMode, including a null written by writeValue.
        answerMode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readList appends into the lists created by the field initializers, so both start empty
        // before they are filled; the class loaders let the element types be found.
        in.readList(questions, Question.class.getClassLoader());
        in.readList(answers, EasySurveyAnswer.class.getClassLoader());
        // This constructor does not call the no-arg one, so option comes only from the parcel.
        option = in.readParcelable(SurveyOption.class.getClassLoader());
    }

    public static final Creator<Survey> CREATOR = new Creator<Survey>() {
        @Override
        public Survey createFromParcel(Parcel in) {
            return new Survey(in);
        }

        @Override
        public Survey[] newArray(int size) {
            return new Survey[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public SurveyIntro getIntroPage() {
        return introPage;
    }

    public void setIntroPage(SurveyIntro introPage) {
        this.introPage = introPage;
    }

    public SurveyEnd getEndPage() {
        return endPage;
    }

    public void setEndPage(SurveyEnd endPage) {
        this.endPage = endPage;
    }

    public SurveyOption getOption() {
        return option;
    }

    public void setOption(SurveyOption option) {
        this.option = option;
    }

    public Boolean isAnswerMode() {
        return answerMode;
    }

    public void setAnswerMode(Boolean answerMode) {
        this.answerMode = answerMode;
    }

    public List<EasySurveyAnswer> getAnswers() {
        return answers;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setAnswers(List<EasySurveyAnswer> answers) {
        this.answers = answers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDraft() {
        return IsDraft;
    }

    public void setDraft(boolean draft) {
        IsDraft = draft;
    }

    public String getAnswerSheetID() {
        return AnswerSheetID;
    }

    public void setAnswerSheetID(String answerSheetID) {
        AnswerSheetID = answerSheetID;
    }

    public boolean isPending() {
        return IsPending;
    }

    public void setPending(boolean pending) {
        IsPending = pending;
    }

    public String getLastQuestionDraft() {
        return LastQuestionDraft;
    }

    public void setLastQuestionDraft(String lastQuestionDraft) {
        LastQuestionDraft = lastQuestionDraft;
    }

    public String getAnswerSheetDescription() {
        return AnswerSheetDescription;
    }

    public void setAnswerSheetDescription(String answerSheetDescription) {
        AnswerSheetDescription = answerSheetDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(introPage, flags);
        dest.writeParcelable(endPage, flags);
        dest.writeString(title);
        dest.writeString(AnswerSheetID);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(LastQuestionDraft);
        dest.writeString(AnswerSheetDescription);
        dest.writeByte((byte) (IsDraft ? 1 : 0));
        // Uses isPending(), which returns IsPending, so the byte matches the field read back at
        // the same position.
        dest.writeByte((byte) (isPending() ? 1 : 0));
        dest.writeValue(answerMode);
        // writeList writes each element through writeValue; the lists come after the scalars and
        // before option, which is the same order the constructor reads them in.
        dest.writeList(questions);
        dest.writeList(answers);
        dest.writeParcelable(option, flags);

    }
}
