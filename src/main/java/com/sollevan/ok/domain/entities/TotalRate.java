/*
 * Rating summary for one RegardingId: a stored PointAverage, a NumberofVoters count and a list of
 * Rate entries. None of these is derived from the others here, so the average is not recomputed
 * when SubjectVote changes.
 */
package com.sollevan.ok.domain.entities;

import java.util.ArrayList;
import java.util.List;

public class TotalRate {
    String RegardingId;
    double PointAverage;
    int NumberofVoters;
    /**
     * Starts empty. setSubjectVote can replace it with null, and getSubjectVote returns the live
     * list.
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
