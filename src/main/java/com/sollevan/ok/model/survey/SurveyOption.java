/*
 * Holds one option of a question, decoded by Gson from the entries of a question's "Options"
 * array. Each option carries its own navigation data: a nextquestion key, a FinishSurvey flag and
 * a list of PermissibleNextQuestion entries. It also has ShowText and DeselectAll flags, which
 * share their names with fields on Question.
 */
package com.sollevan.ok.model.survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.torririo.easysurvey.model.ImagePath;
import me.torririo.easysurvey.model.PermissibleNextQuestion;

public class SurveyOption {
    @SerializedName("OptionId")
    private String optionId;
    @SerializedName("Name")
    private String name;
    /**
     * The value is a long. An option with no "Value" key gets 0, the same as one that sends 0.
     */
    @SerializedName("Value")
    private long value;
    /**
     * This uses the easysurvey ImagePath rather than com.sollevan.ok.model.ImagePath, so it cannot
     * be assigned from Question.getPrimaryImage().
     */
    @SerializedName("PrimaryImage")
    private ImagePath PrimaryImage;
    /**
     * The m prefix exists only in Java; the JSON key is "PermissibleNextQuestion". The getter
     * returns this list itself, which is null when the key is absent, and the class has no setter
     * for it.
     */
    @SerializedName("PermissibleNextQuestion")
    private List<PermissibleNextQuestion> mPermissibleNextQuestion;
    @SerializedName("ShowText")
    private boolean ShowText;
    @SerializedName("nextquestion")
    private String nextquestion;
    @SerializedName("FinishSurvey")
    private boolean FinishSurvey;
    @SerializedName("OptionTextLable")
    private String OptionTextLable;
    @SerializedName("DeselectAll")
    private boolean DeselectAll;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public boolean isShowText() {
        return ShowText;
    }

    public String getNextquestion() {
        return nextquestion;
    }

    public boolean isFinishSurvey() {
        return FinishSurvey;
    }

    public String getOptionTextLable() {
        return OptionTextLable;
    }

    public void setPrimaryImage(ImagePath primaryImage) {
        PrimaryImage = primaryImage;
    }

    public boolean isDeselectAll() {
        return DeselectAll;
    }

    public void setDeselectAll(boolean deselectAll) {
        DeselectAll = deselectAll;
    }

    public List<PermissibleNextQuestion> getmPermissibleNextQuestion() {
        return mPermissibleNextQuestion;
    }
}
