package com.sollevan.ok.base;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.LocationHelper;

import app.repository.UserRepository;

public abstract class BaseUserAware {

    /**
     * Starts as true, so code checking attachment proceeds until something sets it otherwise.
     */
    private Boolean viewAttached = true;

    /**
     * @return whether the view is attached; true until changed through {@link #setIsViewAttached(Boolean)}
     */
    public Boolean isViewAttached() {
        return viewAttached;
    }

    /**
     * @param newStatus  the update status for whether user interface is attached yet
     *                   or not.
     */
    public void setIsViewAttached(Boolean newStatus) {
        this.viewAttached = newStatus;
    }

    /**
     * May return null when no user is stored.
     */
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    /**
     * Counts as logged in exactly when the repository holds user info; no token or session is
     * checked.
     */
    public final boolean isLogin() {
        return UserRepository.getInstance().getUserInfo() != null;
    }

    public final LocationHelper getUserLocationHelper() {
        return LocationHelper.getInstance();
    }
}
