/*
 * Holds the answer to one survey question, keyed by question code. It has a separate field for
 * each answer form (text, date, number, yes/no, date range, single or multiple choice, file), plus
 * two flags and two lists kept alongside them. Callers fill it through setters. Android flattens
 * it with writeToParcel and rebuilds it through CREATOR, which calls the Parcel constructor. Those
 * two methods must handle the fields in exactly the same order and encoding, so any field added or
 * moved has to change both together.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.torririo.easysurvey.SurveyCore;

/**
 * Hold a given survey answers
 */
public class SurveyAnswer implements Parcelable {

    /**
     * Leaves every field at its declared default: the three lists empty, file a zero-length array,
     * the two primitive flags false and the rest null.
     */
    public SurveyAnswer() {

    }

    public SurveyCore.QuestionType getType() {
        return type;
    }

    public void setType(SurveyCore.QuestionType type) {
        this.type = type;
    }

    public byte[] getFile() {
        return file;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }

    private String questionCode;

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    private SurveyCore.QuestionType type;
    private String answerText;
    private Date answerDate;
    private Long answerInt;
    private Boolean answerBoolean;
    private Date answerDateBegin;
    private Date answerDateEnd;
    /**
     * Starts empty rather than null, so callers can add choices without calling the setter;
     * setAnswerMultiChoices replaces the list reference outright, null included.
     */
    private List<AnswerMultiChoicesHelp> answerMultiChoices = new ArrayList<>();
    private String answerSingleChoice;
    /**
     * Empty by default, so a parcel round trip writes and reads a zero-length array when no file
     * was attached.
     */
    private byte[] file = new byte[0];
    private String fileName;
    private boolean conditionalmode;
    private boolean FinishSurvey;
    private List<ColumnsHeader> columnsHeaderList = new ArrayList<>();
    private List<PermissibleNextQuestion> mPermissibleNextQuestions = new ArrayList<>();

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public Date getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(Date answerDate) {
        this.answerDate = answerDate;
    }

    public Long getAnswerInt() {
        return answerInt;
    }

    public void setAnswerInt(Long answerInt) {
        this.answerInt = answerInt;
    }

    public Boolean getAnswerBoolean() {
        return answerBoolean;
    }

    public void setAnswerBoolean(Boolean answerBoolean) {
        this.answerBoolean = answerBoolean;
    }

    public Date getAnswerDateBegin() {
        return answerDateBegin;
    }

    public void setAnswerDateBegin(Date answerDateBegin) {
        this.answerDateBegin = answerDateBegin;
    }

    public Date getAnswerDateEnd() {
        return answerDateEnd;
    }

    public void setAnswerDateEnd(Date answerDateEnd) {
        this.answerDateEnd = answerDateEnd;
    }

    public String getAnswerSingleChoice() {
        return answerSingleChoice;
    }

    public void setAnswerSingleChoice(String answerSingleChoice) {
        this.answerSingleChoice = answerSingleChoice;
    }

    public List<AnswerMultiChoicesHelp> getAnswerMultiChoices() {
        return answerMultiChoices;
    }

    public void setAnswerMultiChoices(List<AnswerMultiChoicesHelp> answerMultiChoices) {
        this.answerMultiChoices = answerMultiChoices;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isConditionalmode() {
        return conditionalmode;
    }

    public void setConditionalmode(boolean conditionalmode) {
        this.conditionalmode = conditionalmode;
    }

    public boolean isFinishSurvey() {
        return FinishSurvey;
    }

    public void setFinishSurvey(boolean finishSurvey) {
        FinishSurvey = finishSurvey;
    }

    public List<ColumnsHeader> getColumnsHeaderList() {
        return columnsHeaderList;
    }

    public void setColumnsHeaderList(List<ColumnsHeader> columnsHeaderList) {
        this.columnsHeaderList = columnsHeaderList;
    }

    public List<PermissibleNextQuestion> getmPermissibleNextQuestions() {
        return mPermissibleNextQuestions;
    }

    /**
     * Appends to the list already held instead of replacing it, so two calls keep the entries from
     * both. A null argument makes addAll throw NullPointerException.
     */
    public void setmPermissibleNextQuestions(List<PermissibleNextQuestion> permissibleNextQuestions) {
        mPermissibleNextQuestions.addAll(permissibleNextQuestions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionCode);
        // A null type is stored as -1, otherwise as its enum ordinal, so reordering or inserting
        // QuestionType constants changes what earlier parcels read back as. For example, a type
        // with ordinal 2 is written as 2 and restored as values()[2].
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.answerText);
        // Dates are written as epoch milliseconds, with -1 marking null; the constructor turns -1
        // back into null.
        dest.writeLong(this.answerDate != null ? this.answerDate.getTime() : -1);
        // writeValue tags the value with its kind, so a null Long or Boolean comes back as null,
        // unlike the primitive writes around it.
        dest.writeValue(this.answerInt);
        dest.writeValue(this.answerBoolean);
        dest.writeLong(this.answerDateBegin != null ? this.answerDateBegin.getTime() : -1);
        dest.writeLong(this.answerDateEnd != null ? this.answerDateEnd.getTime() : -1);
        // Each element is written through its own writeToParcel; the constructor rebuilds the list
        // with the element type's CREATOR.
        dest.writeTypedList(this.answerMultiChoices);
        dest.writeString(this.answerSingleChoice);
        dest.writeByteArray(this.file);
        dest.writeString(this.fileName);
        // Each flag takes one byte, 1 for true and 0 for false; reading treats any nonzero byte as
        // true.
        dest.writeByte(this.conditionalmode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.FinishSurvey ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.columnsHeaderList);
        dest.writeTypedList(this.mPermissibleNextQuestions);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a mismatch would shift every later
     * read onto the wrong bytes.
     */
    protected SurveyAnswer(Parcel in) {
        this.questionCode = in.readString();
        int tmpType = in.readInt();
        // Maps the stored ordinal back to the enum constant, with -1 giving null.
        this.type = tmpType == -1 ? null : SurveyCore.QuestionType.values()[tmpType];
        this.answerText = in.readString();
        long tmpAnswerDate = in.readLong();
        this.answerDate = tmpAnswerDate == -1 ? null : new Date(tmpAnswerDate);
        this.answerInt = (Long) in.readValue(Long.class.getClassLoader());
        this.answerBoolean = (Boolean) in.readValue(Boolean.class.getClassLoader());
        long tmpAnswerDateBegin = in.readLong();
        this.answerDateBegin = tmpAnswerDateBegin == -1 ? null : new Date(tmpAnswerDateBegin);
        long tmpAnswerDateEnd = in.readLong();
        this.answerDateEnd = tmpAnswerDateEnd == -1 ? null : new Date(tmpAnswerDateEnd);
        this.answerMultiChoices = in.createTypedArrayList(AnswerMultiChoicesHelp.CREATOR);
        this.answerSingleChoice = in.readString();
        this.file = in.createByteArray();
        this.fileName = in.readString();
        this.conditionalmode = in.readByte() != 0;
        this.FinishSurvey = in.readByte() != 0;
        this.columnsHeaderList = in.createTypedArrayList(ColumnsHeader.CREATOR);
        this.mPermissibleNextQuestions = in.createTypedArrayList(PermissibleNextQuestion.CREATOR);
    }

    /**
     * Lets Android rebuild instances from a Parcel: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<SurveyAnswer> CREATOR = new Creator<SurveyAnswer>() {
        @Override
        public SurveyAnswer createFromParcel(Parcel source) {
            return new SurveyAnswer(source);
        }

        @Override
        public SurveyAnswer[] newArray(int size) {
            return new SurveyAnswer[size];
        }
    };


}
