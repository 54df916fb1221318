/*
 * Read-only two-team match row. The user's prediction id is kept apart from the match id, and all
 * four values are strings exposed through getters only.
 */
package com.sollevan.ok.domain.entities;

/**
 * One two-team match of the prediction list: its teams, and the user's prediction id when there
 * is one.
 */
public class GetSingleOppMatchList {

    private String MatchTeamId;
    private String MatchTeamPredictionId;
    private String HomeTeamName;
    private String AwayTeamName;

    public String getMatchTeamId() {
        return MatchTeamId;
    }

    public String getMatchTeamPredictionId() {
        return MatchTeamPredictionId;
    }

    public String getHomeTeamName() {
        return HomeTeamName;
    }

    public String getAwayTeamName() {
        return AwayTeamName;
    }
}
