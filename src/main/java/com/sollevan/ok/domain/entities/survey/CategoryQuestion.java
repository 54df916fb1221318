/*
 * Read-only category holding its order value and its questions; nothing here sorts, so ordering by
 * getOrder is left to its users.
 */
package com.sollevan.ok.domain.entities.survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of a questionnaire, shown in its order, with its questions.
 */
public class CategoryQuestion {

    @SerializedName("Order")
    private int order;
    @SerializedName("Questions")
    private List<Question> questions;

    public int getOrder() {
        return order;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
