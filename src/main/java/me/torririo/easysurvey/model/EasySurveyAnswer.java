/*
 * Records the answer to one survey question: its title, the answer text, whether it was answered,
 * its question type and an optional list of column headers. Parcelling carries the first four of
 * these, and the parcel constructor reads them in the order writeToParcel writes them.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import me.torririo.easysurvey.SurveyCore;

public class EasySurveyAnswer implements Parcelable {

    private String title;
    private String answer;

    /**
     * Boxed Boolean that starts as false; writeValue and readValue let it cross a parcel even when
     * it is set to null.
     */
    private Boolean isAnswered = false;
    private SurveyCore.QuestionType type;
    private List<ColumnsHeader> columnsHeaderList;


    public EasySurveyAnswer() {
    }

    protected EasySurveyAnswer(Parcel in) {
        title = in.readString();
        answer = in.readString();
        isAnswered = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int tmpType = in.readInt();
        // -1 marks a null type, and any other value indexes the enum's constants, so ordinal 2
        // comes back as values()[2]. Reordering the QuestionType constants changes what stored
        // values mean.
        type = tmpType == -1 ? null : SurveyCore.QuestionType.values()[tmpType];
    }

    public static final Creator<EasySurveyAnswer> CREATOR = new Creator<EasySurveyAnswer>() {
        @Override
        public EasySurveyAnswer createFromParcel(Parcel in) {
            return new EasySurveyAnswer(in);
        }

        @Override
        public EasySurveyAnswer[] newArray(int size) {
            return new EasySurveyAnswer[size];
        }
    };

    public SurveyCore.QuestionType getType() {
        return type;
    }

    public void setType(SurveyCore.QuestionType type) {
        this.type = type;
    }

    /**
     * Fills the four parcelled fields directly, and the column header list stays null.
     */
    public EasySurveyAnswer(String title, String answer, Boolean isAnswered, SurveyCore.QuestionType type) {
        this.title = title;
        this.answer = answer;
        this.isAnswered = isAnswered;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Boolean getIsAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(Boolean answered) {
        isAnswered = answered;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(answer);
        dest.writeValue(isAnswered);
        // Writes the ordinal, or -1 when type is null, to match the read side.
        dest.writeInt(type == null ? -1 : type.ordinal());

    }

    public List<ColumnsHeader> getColumnsHeaderList() {
        return columnsHeaderList;
    }

    public void setColumnsHeaderList(List<ColumnsHeader> columnsHeaderList) {
        this.columnsHeaderList = columnsHeaderList;
    }
}
