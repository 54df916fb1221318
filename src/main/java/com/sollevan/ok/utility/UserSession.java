/*
 * Holds the app's current User in a singleton that the holder class creates on the first
 * getInstance call.
 */
package com.sollevan.ok.utility;

import com.sollevan.ok.domain.entities.User;

public final class UserSession {

    private User user;

    private UserSession() {
        if (user != null) {
            throw new RuntimeException("Do not use reflection honey :D ");
        }
        user = new User();
    }

    public static UserSession getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public final User getUser() {
        return user;
    }

    /**
     * Replaces the shared object that every caller of getUser sees; null is stored as given.
     */
    public final void setUser(User user) {
        this.user = user;
    }

    static final class InstanceHolder {
        private static final UserSession INSTANCE = new UserSession();
    }
}
