/*
 * Holds one answer to a survey question. It has separate slots for a number, text, a file given as
 * a string or as raw bytes with a name, two dates, option and question ids, a date option, a
 * single-select option, a column id and row index, and a text option. Nothing here checks that the
 * filled slots match QuestionType or type. Callers set whichever slots apply, and the rest stay
 * null or 0.
 */
package com.sollevan.ok.model.survey;

public class Answer {

    private String Option;
    /**
     * Int fields here default to 0, so an unset QuestionType, sv_dateoption, sv_oneselectoption or
     * sv_columnrowindex reads the same as an explicit 0.
     */
    private int QuestionType;
    private String sv_answerId;
    private String sv_number;
    private String sv_text;
    private String sv_file;
    /**
     * Raw file content is kept beside sv_fileInputName. sv_file is a separate string and is not
     * derived from these bytes.
     */
    private byte[] sv_fileInputByte;
    private String sv_fileInputName;
    private String sv_firstdate;
    private String sv_seconddate;
    private String sv_optionquestionid;
    private String sv_questionid;
    private int sv_dateoption;
    private int sv_oneselectoption;
    private String sv_columnid;
    private int sv_columnrowindex;
    private String sv_textoption;

    /**
     * A string kept apart from QuestionType; setting one never changes the other.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSv_number() {
        return sv_number;
    }

    public void setSv_number(String sv_number) {
        this.sv_number = sv_number;
    }

    public String getSv_text() {
        return sv_text;
    }

    public void setSv_text(String sv_text) {
        this.sv_text = sv_text;
    }

    public String getSv_file() {
        return sv_file;
    }

    public void setSv_file(String sv_file) {
        this.sv_file = sv_file;
    }

    public String getSv_firstdate() {
        return sv_firstdate;
    }

    public void setSv_firstdate(String sv_firstdate) {
        this.sv_firstdate = sv_firstdate;
    }

    public String getSv_seconddate() {
        return sv_seconddate;
    }

    public void setSv_seconddate(String sv_seconddate) {
        this.sv_seconddate = sv_seconddate;
    }

    public String getSv_optionquestionid() {
        return sv_optionquestionid;
    }

    public void setSv_optionquestionid(String sv_optionquestionid) {
        this.sv_optionquestionid = sv_optionquestionid;
    }

    public String getSv_questionid() {
        return sv_questionid;
    }

    public void setSv_questionid(String sv_questionid) {
        this.sv_questionid = sv_questionid;
    }

    public String getSv_answerId() {
        return sv_answerId;
    }

    public void setSv_answerId(String sv_answerId) {
        this.sv_answerId = sv_answerId;
    }

    /**
     * Option is a separate string from sv_optionquestionid and sv_textoption, and none of the
     * three is filled from the others.
     */
    public String getOption()
    {
        return Option;
    }

    public void setOption(String value)
    {
        Option = value;
    }

    public int getQuestionType()
    {
        return QuestionType;
    }

    public void setQuestionType(int value)
    {
        QuestionType = value;
    }

    /**
     * Returns the array itself, not a copy, so writing into it changes this answer's stored bytes.
     */
    public byte[] getSv_fileInputByte() {
        return sv_fileInputByte;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setSv_fileInputByte(byte[] sv_fileInput) {
        this.sv_fileInputByte = sv_fileInput;
    }

    public int getSv_dateoption() {
        return sv_dateoption;
    }

    public void setSv_dateoption(int sv_dateoption) {
        this.sv_dateoption = sv_dateoption;
    }

    public int getSv_oneselectoption() {
        return sv_oneselectoption;
    }

    public void setSv_oneselectoption(int sv_oneselectoption) {
        this.sv_oneselectoption = sv_oneselectoption;
    }

    public String getSv_textoption() {
        return sv_textoption;
    }

    public void setSv_textoption(String sv_textoption) {
        this.sv_textoption = sv_textoption;
    }

    public String getSv_fileInputName() {
        return sv_fileInputName;
    }

    public void setSv_fileInputName(String sv_fileInputName) {
        this.sv_fileInputName = sv_fileInputName;
    }

    public String getSv_columnid() {
        return sv_columnid;
    }

    public void setSv_columnid(String sv_columnid) {
        this.sv_columnid = sv_columnid;
    }

    public int getSv_columnrowindex() {
        return sv_columnrowindex;
    }

    public void setSv_columnrowindex(int sv_columnrowindex) {
        this.sv_columnrowindex = sv_columnrowindex;
    }
}
