/*
 * Read-only match group data, except for one field that the list screen writes to remember a row's
 * expanded state between bindings.
 */
package com.sollevan.ok.domain.entities;

import java.util.List;

/**
 * One match group of a multi-opponent match: its name, time (epoch seconds), prediction status
 * and the contestants in the user's predicted order. The expanded state is the list's own
 * (MultiPredictMatchAdapter.DescState, null before the first tap) and is not read from the server.
 */
public class GetMatchGroupingListModel {

    private String MatchGroupId;
    private String MatchGroupName;
    private long MatchDateEpoch;
    private int Status;
    private String StatusTitle;
    private String MatchGroupPredictionId;
    private List<GroupingContestantsModel> PredictionContestants;
    /**
     * transient fields are skipped by Java serialization and by Gson's default settings, so a
     * parsed reply leaves this null and no serialized copy carries it.
     */
    private transient Object answerContainerStatus;

    public String getMatchGroupId() {
        return MatchGroupId;
    }

    public String getMatchGroupName() {
        return MatchGroupName;
    }

    public long getMatchDateEpoch() {
        return MatchDateEpoch;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusTitle() {
        return StatusTitle;
    }

    public String getMatchGroupPredictionId() {
        return MatchGroupPredictionId;
    }

    public List<GroupingContestantsModel> getPredictionContestants() {
        return PredictionContestants;
    }

    public Object getAnswerContainerStatus() {
        return answerContainerStatus;
    }

    /**
     * Typed as Object so the adapter can store its own state value; a reader must cast it back to
     * the type that was stored.
     */
    public void setAnswerContainerStatus(Object answerContainerStatus) {
        this.answerContainerStatus = answerContainerStatus;
    }
}
