/*
 * Describes a column-type question: a list of column headers plus row-count bounds and a font
 * name, added to the base Question fields. It is made from its Builder, which sets only these
 * fields, the title and the type. It can also be restored from a Parcel, which reads the fields in
 * the same order writeToParcel writes them.
 */
package me.torririo.easysurvey.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ColumnsHeader;

public class SurveyColumnQuestion extends Question implements Parcelable {
    public static final Creator<SurveyColumnQuestion> CREATOR = new Creator<SurveyColumnQuestion>() {
        @Override
        public SurveyColumnQuestion createFromParcel(Parcel source) {
            return new SurveyColumnQuestion(source);
        }

        @Override
        public SurveyColumnQuestion[] newArray(int size) {
            return new SurveyColumnQuestion[size];
        }
    };
    /**
     * Set before any constructor body runs, so the builder constructor can copy it into
     * questionType.
     */
    private final SurveyCore.QuestionType mQuestionType = SurveyCore.QuestionType.Column;
    private int MaxRowNumber;
    private int MinRowNumber;
    private String font;
    private List<ColumnsHeader> columns = new ArrayList<>();

    protected SurveyColumnQuestion(Parcel in) {
        super(in);
        this.MaxRowNumber = in.readInt();
        this.MinRowNumber = in.readInt();
        this.font = in.readString();
        // readList appends into the list it is given, so a fresh list is created first; each
        // element is read with the ColumnsHeader class loader.
        this.columns = new ArrayList<ColumnsHeader>();
        in.readList(this.columns, ColumnsHeader.class.getClassLoader());
        int tmpQuestionType = in.readInt();
        this.questionType = tmpQuestionType == -1 ? null : SurveyCore.QuestionType.values()[tmpQuestionType];
    }

    /**
     * Public, so a question can be made from a Builder without calling build(). Base fields not
     * named here, such as questionCode, keep their defaults.
     */
    public SurveyColumnQuestion(Builder builder) {
        this.font = builder.font;
        this.MaxRowNumber = builder.MaxRowNumber;
        this.MinRowNumber = builder.MinRowNumber;
        this.title = builder.title;
        // Keeps the builder's list reference rather than a copy, so the list passed to setColumn
        // is the one this question holds.
        this.columns = builder.columns;
        this.questionType = mQuestionType;
    }

    public int getMaxRowNumber() {
        return MaxRowNumber;
    }

    public int getMinRowNumber() {
        return MinRowNumber;
    }

    public String getFont() {
        return font;
    }

    public List<ColumnsHeader> getColumns() {
        return columns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.MaxRowNumber);
        dest.writeInt(this.MinRowNumber);
        dest.writeString(this.font);
        dest.writeList(this.columns);
        // mQuestionType is always Column here, and the reading constructor puts this value over
        // the type restored by super.
        dest.writeInt(this.mQuestionType == null ? -1 : this.mQuestionType.ordinal());
    }

    public static class Builder {
        private int MaxRowNumber;
        private int MinRowNumber;
        private String font;
        private String title;
        private List<ColumnsHeader> columns = new ArrayList<>();

        public Builder setMaxRowNumber(int val) {
            this.MaxRowNumber = val;
            return this;
        }

        public Builder setMinRowNumber(int val) {
            this.MinRowNumber = val;
            return this;
        }

        public Builder font(String value) {
            font = value;
            return this;
        }

        public Builder title(String value) {
            title = value;
            return this;
        }

        public Builder setColumn(List<ColumnsHeader> value) {
            this.columns = value;
            return this;
        }

        public SurveyColumnQuestion build() {
            return new SurveyColumnQuestion(this);
        }
    }
}
