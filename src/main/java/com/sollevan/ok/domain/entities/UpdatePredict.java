/*
 * Immutable single-flag message, fixed at construction; subscribers read getUpdate to decide
 * whether to reload.
 */
package com.sollevan.ok.domain.entities;

/**
 * EventBus event after a prediction is saved: whether the prediction lists should reload.
 */
public class UpdatePredict {

    private final boolean update;

    public UpdatePredict(boolean update) {
        this.update = update;
    }

    public boolean getUpdate() {
        return update;
    }
}
