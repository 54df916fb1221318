/*
 * Represents one selectable option of a survey question: its id and title, an image, display and
 * flow flags, a checked state, a text label, a deselect-all flag and a list of permissible next
 * questions. It implements Parcelable, and the parcel constructor reads the ten fields in the
 * exact order writeToParcel writes them, so any change must touch both sides.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionOption implements Parcelable {


    private String id;
    private String title;
    private ImagePath PrimaryImage;
    private boolean ShowText;
    private String nextquestion;
    private boolean FinishSurvey;
    /**
     * Selection state; it is parcelled as well, so it survives being passed through a parcel.
     */
    private boolean checked;
    private String OptionTextLable;
    private boolean DeselectAll;
    private List<PermissibleNextQuestion>  PermissibleNextQuestion;

    public QuestionOption() {
    }

    /**
     * Sets only the title; every other field keeps its Java default, such as null strings and
     * false flags.
     */
    public QuestionOption(String title) {
        this.title = title;
    }


    protected QuestionOption(Parcel in) {
        id = in.readString();
        title = in.readString();
        // readParcelable uses ImagePath's class loader to rebuild the image written by
        // writeParcelable, which also accepts null.
        PrimaryImage = in.readParcelable(ImagePath.class.getClassLoader());
        ShowText = in.readByte() != 0;
        nextquestion = in.readString();
        FinishSurvey = in.readByte() != 0;
        checked = in.readByte() != 0;
        OptionTextLable = in.readString();
        DeselectAll=in.readByte() != 0;
        // The class name is fully qualified because the field PermissibleNextQuestion obscures the
        // type of the same name here, so the short form would resolve to the list field.
        PermissibleNextQuestion = in.createTypedArrayList(me.torririo.easysurvey.model.PermissibleNextQuestion.CREATOR);
    }

    public static final Creator<QuestionOption> CREATOR = new Creator<QuestionOption>() {
        @Override
        public QuestionOption createFromParcel(Parcel in) {
            return new QuestionOption(in);
        }

        @Override
        public QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public void setPrimaryImage(ImagePath primaryImage) {
        PrimaryImage = primaryImage;
    }

    public boolean isShowText() {
        return ShowText;
    }

    public void setShowText(boolean showText) {
        ShowText = showText;
    }

    public String getNextquestion() {
        return nextquestion;
    }

    public void setNextquestion(String nextquestion) {
        this.nextquestion = nextquestion;
    }

    public boolean isFinishSurvey() {
        return FinishSurvey;
    }

    public void setFinishSurvey(boolean finishSurvey) {
        FinishSurvey = finishSurvey;
    }


    /**
     * Returns the title, so anything that renders this option through toString shows its title, or
     * gets null when no title is set.
     */
    @Override
    public String toString() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOptionTextLable() {
        return OptionTextLable;
    }

    public void setOptionTextLable(String optionTextLable) {
        OptionTextLable = optionTextLable;
    }


    public boolean isDeselectAll() {
        return DeselectAll;
    }

    public void setDeselectAll(boolean deselectAll) {
        DeselectAll = deselectAll;
    }

    public List<PermissibleNextQuestion> getPermissibleNextQuestion() {
        return PermissibleNextQuestion;
    }

    public void setPermissibleNextQuestion(List<PermissibleNextQuestion> permissibleNextQuestion) {
        PermissibleNextQuestion = permissibleNextQuestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeParcelable(PrimaryImage, i);
        parcel.writeByte((byte) (ShowText ? 1 : 0));
        parcel.writeString(nextquestion);
        parcel.writeByte((byte) (FinishSurvey ? 1 : 0));
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeString(OptionTextLable);
        parcel.writeByte((byte) (DeselectAll ? 1 : 0));
        // writeTypedList records the list size before its items and writes a null list as -1,
        // which createTypedArrayList on the read side turns back into null.
        parcel.writeTypedList(PermissibleNextQuestion);

    }
}
