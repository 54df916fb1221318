/*
 * Aggregates ratings for one regarded item: an overall average, a voter count and a list of
 * per-category Rate entries.
 */
package com.sollevan.ok.model;

import java.util.ArrayList;
import java.util.List;

public class TotalRate {

    String RegardingId;
    double PointAverage;
    int NumberofVoters;
    /**
     * Starts empty, so getSubjectVote returns an empty list rather than null until it is set or
     * deserialized; setSubjectVote replaces the list reference as given.
     */
    List<Rate> SubjectVote = new ArrayList<>();

    public String getRegardingId() {
        return RegardingId;
    }

    public void setRegardingId(String regardingId) {
        RegardingId = regardingId;
    }

    public double getPointAverage() {
        return PointAverage;
    }

    public void setPointAverage(double pointAverage) {
        PointAverage = pointAverage;
    }

    public int getNumberofVoters() {
        return NumberofVoters;
    }

    public void setNumberofVoters(int numberofVoters) {
        NumberofVoters = numberofVoters;
    }

    public List<Rate> getSubjectVote() {
        return SubjectVote;
    }

    public void setSubjectVote(List<Rate> subjectVote) {
        SubjectVote = subjectVote;
    }

}
