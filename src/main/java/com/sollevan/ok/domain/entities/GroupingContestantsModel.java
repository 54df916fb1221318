/*
 * Mutable contestant row with a setter for each field, so a screen can change Order in place while
 * the user reorders the group.
 */
package com.sollevan.ok.domain.entities;

/**
 * One contestant of a match group, in the order the user predicted.
 */
public class GroupingContestantsModel {

    private String ContestantsId;
    private String ContestantsName;
    /**
     * Reads 0 until set; nothing here keeps orders unique or consecutive across contestants.
     */
    private int Order;

    public String getContestantsId() {
        return ContestantsId;
    }

    public void setContestantsId(String contestantsId) {
        ContestantsId = contestantsId;
    }

    public String getContestantsName() {
        return ContestantsName;
    }

    public void setContestantsName(String contestantsName) {
        ContestantsName = contestantsName;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }
}
