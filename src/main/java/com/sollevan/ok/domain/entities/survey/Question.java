/*
 * Describes one survey question as read from JSON. It carries the question's identity, order and
 * category and a type code. It also holds per-type limits: number range, file size and extension,
 * date bounds, selection counts, text length and row counts. With these come the selectable
 * options, column headers, any prior answers and next-question hints. Gson fills it through
 * @SerializedName keys, and the fields from PrimaryImage onward have getters only, so this class
 * offers no way to change them after parsing. Nothing in the class enforces relations between
 * values, such as StartNumber not exceeding EndNumber or MinimumSelection not exceeding
 * MaximumSelection.
 */
package com.sollevan.ok.domain.entities.survey;

import com.sollevan.ok.domain.entities.ImagePath;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.torririo.easysurvey.model.ColumnsHeader;

public class Question {
    /**
     * Each key is fixed by its annotation, so a Java field may be renamed, but the annotation
     * string must match the incoming key exactly, case included.
     */
    @SerializedName("QuestionID")
    private String questionID;
    @SerializedName("Name")
    private String name;
    @SerializedName("Order")
    private int order;
    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("CategoryID")
    private String categoryID;
    /**
     * Lower-case key, unlike its PascalCase neighbours; matching is case-sensitive, so writing
     * "QuestionType" in the annotation would leave this field at 0.
     */
    @SerializedName("questiontype")
    private int questiontype;
    @SerializedName("DateOption")
    private long dateOption;
    @SerializedName("SelectOption")
    private int selectOption;
    @SerializedName("TextOption")
    private long textOption;
    /**
     * Boxed Boolean, as is hasAnswer: a missing key leaves it null, and unboxing it directly in a
     * condition throws NullPointerException, so check for null first.
     */
    @SerializedName("Mandatory")
    private Boolean mandatory;
    @SerializedName("StartNumber")
    private long startNumber;
    @SerializedName("EndNumber")
    private long endNumber;
    @SerializedName("FileSize")
    private long fileSize;
    @SerializedName("FileExtension")
    private String fileExtension;

    @SerializedName("Options")
    private List<SurveyOption> options;
    /**
     * The elements are the me.torririo.easysurvey.model.Answer type, not this package's Answer;
     * the fully qualified name is needed because the simple name Answer resolves to the
     * same-package class.
     */
    @SerializedName("Answer")
    private List<me.torririo.easysurvey.model.Answer> answer;
    @SerializedName("HasAnswer")
    private Boolean hasAnswer;
    /**
     * Initialised to 0, the same as the int default, so an absent key and an explicit 0 in the
     * JSON produce the same value; the same holds for maximumSelection.
     */
    @SerializedName("MinimumSelection")
    private int minimumSelection = 0;
    @SerializedName("MaximumSelection")
    private int maximumSelection = 0;
    private String FirstMinDate;
    private String FirstMaxDate;
    private String SecondMinDate;
    private String SecondMaxDate;

    @SerializedName("ShowRandom")
    private boolean ShowRandom;

    @SerializedName("PrimaryImage")
    private ImagePath PrimaryImage;

    @SerializedName("ShowText")
    private boolean ShowText;

    /**
     * Separate from the "NextQuestion" field further down: Gson treats the two keys as different,
     * each fills only its own field, and getNextquestion and getNextQuestion return them
     * independently.
     */
    @SerializedName("nextquestion")
    private String nextquestion;

    @SerializedName("FinishSurvey")
    private boolean FinishSurvey;

    @SerializedName("conditionalmode")
    private boolean conditionalmode;
    @SerializedName("optionshowmode")
    private int optionshowmode;
    @SerializedName("FromChar")
    private int FromChar;
    @SerializedName("ToChar")
    private int ToChar;
    @SerializedName("Colorcode")
    private String Colorcode;
    @SerializedName("NextQuestion")
    private String NextQuestion;
    /**
     * The JSON must contain the key with the "Lenght" spelling; changing the annotation string
     * would stop this field from being filled, while the Java name can change freely.
     */
    @SerializedName("MaxAnswerTextLenght")
    private int MaxAnswerTextLenght;
    @SerializedName("LanguageType")
    private int LanguageType;
    @SerializedName("MaxRowNumber")
    private int MaxRowNumber;
    /**
     * Column headers typed by the easysurvey ColumnsHeader model; the field stays null when the
     * key is absent, so callers should check before iterating.
     */
    @SerializedName("Columns")
    private List<ColumnsHeader> Columns;
    @SerializedName("CanEditAfterAnswer")
    private boolean CanEditAfterAnswer;
    @SerializedName("DeselectAll")
    private boolean DeselectAll;
    @SerializedName("MinRowNumber")
    private int MinRowNumber;
    @SerializedName("PushButton")
    private boolean PushButton;

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this
     * question's answers.
     */
    public List<me.torririo.easysurvey.model.Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<me.torririo.easysurvey.model.Answer> answer) {
        this.answer = answer;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(int questiontype) {
        this.questiontype = questiontype;
    }

    public long getDateOption() {
        return dateOption;
    }

    public void setDateOption(long dateOption) {
        this.dateOption = dateOption;
    }

    public int getSelectOption() {
        return selectOption;
    }

    public void setSelectOption(int selectOption) {
        this.selectOption = selectOption;
    }

    public long getTextOption() {
        return textOption;
    }

    public void setTextOption(long textOption) {
        this.textOption = textOption;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public Boolean getHasAnswer() {
        return hasAnswer;
    }

    public void setHasAnswer(Boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public int getMinimumSelection() {
        return minimumSelection;
    }

    public void setMinimumSelection(int minimumSelection) {
        this.minimumSelection = minimumSelection;
    }

    public int getMaximumSelection() {
        return maximumSelection;
    }

    public void setMaximumSelection(int maximumSelection) {
        this.maximumSelection = maximumSelection;
    }

    public long getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(long startNumber) {
        this.startNumber = startNumber;
    }

    public long getEndNumber() {
        return endNumber;
    }

    public void setEndNumber(long endNumber) {
        this.endNumber = endNumber;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public List<SurveyOption> getOptions() {
        return options;
    }

    public void setOptions(List<SurveyOption> options) {
        this.options = options;
    }

    public String getFirstMinDate() {
        return FirstMinDate;
    }

    public void setFirstMinDate(String firstMinDate) {
        FirstMinDate = firstMinDate;
    }

    public String getFirstMaxDate() {
        return FirstMaxDate;
    }

    public void setFirstMaxDate(String firstMaxDate) {
        FirstMaxDate = firstMaxDate;
    }

    public String getSecondMinDate() {
        return SecondMinDate;
    }

    public void setSecondMinDate(String secondMinDate) {
        SecondMinDate = secondMinDate;
    }

    public String getSecondMaxDate() {
        return SecondMaxDate;
    }

    public void setSecondMaxDate(String secondMaxDate) {
        SecondMaxDate = secondMaxDate;
    }

    public boolean isShowRandom() {
        return ShowRandom;
    }

    public void setShowRandom(boolean showRandom) {
        ShowRandom = showRandom;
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

    public boolean isConditionalmode() {
        return conditionalmode;
    }

    public int getOptionshowmode() {
        return optionshowmode;
    }

    public int getFromChar() {
        return FromChar;
    }

    public int getToChar() {
        return ToChar;
    }

    public String getColorcode() {
        return Colorcode;
    }

    public String getNextQuestion() {
        return NextQuestion;
    }

    public int getMaxAnswerTextLenght() {
        return MaxAnswerTextLenght;
    }

    public int getLanguageType() {
        return LanguageType;
    }

    public int getMaxRowNumber() {
        return MaxRowNumber;
    }

    public List<ColumnsHeader> getColumns() {
        return Columns;
    }

    public boolean isCanEditAfterAnswer() {
        return CanEditAfterAnswer;
    }

    public boolean isDeselectAll() {
        return DeselectAll;
    }

    public int getMinRowNumber() {
        return MinRowNumber;
    }

    public boolean isPushButton() {
        return PushButton;
    }
}
