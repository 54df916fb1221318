/*
 * Read-only ranking payload: a list of UserRating rows, each holding a place, a name and a score,
 * with getters only.
 */
package com.sollevan.ok.domain.entities;

import java.util.List;

/**
 * Payload of the prediction server's ranking reply: the users' places in the match's predictions.
 */
public class GetPredictionRankingModel {

    private List<UserRating> UserRatings;

    public List<UserRating> getUserRatings() {
        return UserRatings;
    }

    /**
     * One user's place, name and score.
     */
    public static class UserRating {

        /**
         * Rank and Score are primitives and read 0 when never set.
         */
        private int Rank;
        private String FullName;
        private int Score;

        public int getRank() {
            return Rank;
        }

        public String getFullName() {
            return FullName;
        }

        public int getScore() {
            return Score;
        }
    }
}
