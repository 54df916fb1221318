package com.sollevan.ok.domain.entities;

/**
 * One two-team match of the prediction list, with the user's prediction id when there is one.
 */
public class GetSingleOppMatchList {

    private String MatchTeamId;
    private String MatchTeamPredictionId;

    public String getMatchTeamId() {
        return MatchTeamId;
    }

    public String getMatchTeamPredictionId() {
        return MatchTeamPredictionId;
    }
}
