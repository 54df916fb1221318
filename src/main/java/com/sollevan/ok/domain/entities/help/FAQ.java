/*
 * Data holder for one help question, its answer and its id, whose fields Gson fills by matching
 * the JSON keys named in the annotations; every field is a plain mutable string.
 */
package com.sollevan.ok.domain.entities.help;

import com.google.gson.annotations.SerializedName;

public class FAQ {

    /**
     * Has no annotation, so Gson maps it by its own field name, Name.
     */
    String Name;
    @SerializedName("HelpId")
    String HelpId;
    @SerializedName("Answer")
    String Answer;
    @SerializedName("Question")
    String Question;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getHelpId() {
        return HelpId;
    }

    public void setHelpId(String helpId) {
        HelpId = helpId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
