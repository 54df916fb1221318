/*
 * Both values are set once by the constructor and are read only through getters.
 */
package com.sollevan.ok.domain.entities;

/**
 * One contestant and the place the user put it in, as sent when saving a group prediction.
 */
public class GroupMatchPredictModel {

    private String ContestantsId;
    /**
     * The predicted place as the caller gives it; nothing here checks its range or that it is
     * unique within a group.
     */
    private int Order;

    public GroupMatchPredictModel(String contestantsId, int order) {
        ContestantsId = contestantsId;
        Order = order;
    }

    public String getContestantsId() {
        return ContestantsId;
    }

    public int getOrder() {
        return Order;
    }
}
