/*
 * Holds one answer option of a survey question as read from JSON. Each field is bound to a fixed
 * key by its SerializedName annotation, so a Java field name can differ from its key:
 * mPermissibleNextQuestion, for example, is filled from "PermissibleNextQuestion". Besides the id,
 * name and numeric value, it carries the image, the text flags, the next-question data, the finish
 * and deselect flags, and a list of permissible next questions.
 */
package com.sollevan.ok.domain.entities.survey;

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
     * A key missing from the JSON leaves a primitive field such as this one at its Java default (0
     * or false) and leaves an object field null.
     */
    @SerializedName("Value")
    private long value;
    @SerializedName("PrimaryImage")
    private ImagePath PrimaryImage;
    @SerializedName("ShowText")
    private boolean ShowText;
    /**
     * This JSON key is all lowercase, "nextquestion", unlike the capitalised keys around it, so
     * the source data must use exactly that spelling for the field to be filled.
     */
    @SerializedName("nextquestion")
    private String nextquestion;
    @SerializedName("FinishSurvey")
    private boolean FinishSurvey;
    @SerializedName("OptionTextLable")
    private String OptionTextLable;
    @SerializedName("DeselectAll")
    private boolean DeselectAll;

    @SerializedName("PermissibleNextQuestion")
    private List<PermissibleNextQuestion> mPermissibleNextQuestion;

    /**
     * Public no-argument constructor that Gson can use to create the instance before it fills the
     * fields; it sets nothing itself, so any unfilled field keeps its Java default.
     */
    public SurveyOption() {
    }

    /**
     * To get OptionId
     *
     * @return
     */
    public String getOptionId() {
        return optionId;
    }

    /**
     * To set OptionId
     *
     * @param optionId
     */
    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    /**
     * To get Name
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * To set Name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * To get Value
     *
     * @return
     */
    public long getValue() {
        return value;
    }

    /**
     * To set Value
     *
     * @param value
     */
    public void setValue(long value) {
        this.value = value;
    }

    /**
     * To get PrimaryImage
     *
     * @return
     */
    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    /**
     * To set PrimaryImage
     *
     * @param PrimaryImage
     */
    public void setPrimaryImage(ImagePath PrimaryImage) {
        this.PrimaryImage = PrimaryImage;
    }

    /**
     * To get ShowText
     *
     * @return
     */
    public boolean isShowText() {
        return ShowText;
    }

    /**
     * @return the nextquestion
     */
    public String getNextquestion() {
        return nextquestion;
    }

    /**
     * @return the FinishSurvey
     */
    public boolean isFinishSurvey() {
        return FinishSurvey;
    }

    /**
     * @return the OptionTextLable
     */
    public String getOptionTextLable() {
        return OptionTextLable;
    }

    /**
     * @return DeselectAll
     */
    public boolean isDeselectAll() {
        return DeselectAll;
    }

    /**
     * @param DeselectAll
     */
    public void setDeselectAll(boolean DeselectAll) {
        this.DeselectAll = DeselectAll;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it affect this
     * option. It is null when the JSON had no "PermissibleNextQuestion" key.
     */
    public List<PermissibleNextQuestion> getmPermissibleNextQuestion() {
        return mPermissibleNextQuestion;
    }
}
