/*
 * Immutable single-flag message, fixed at construction, that subscribers read through getUpdate.
 */
package com.sollevan.ok.domain.entities;

/**
 * EventBus event telling screens whether the profile image was changed.
 */
public class ProfileImageUpdate {

    private final boolean update;

    public ProfileImageUpdate(boolean update) {
        this.update = update;
    }

    public boolean getUpdate() {
        return update;
    }
}
