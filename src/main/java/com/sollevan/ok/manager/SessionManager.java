/*
 * Keeps one shared instance holding data loaded once and read by later screens, reached only
 * through getInstance since the constructor is private.
 */
package com.sollevan.ok.manager;

import com.sollevan.ok.domain.entities.SpecialTransaction;

import java.util.List;

/**
 * Holds what the current session has loaded and later screens read, such as the user's special
 * transactions; null until loaded.
 */
public final class SessionManager {

    private static SessionManager instance;

    private List<SpecialTransaction> specialTransactions;

    private SessionManager() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same one.
     */
    public static SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    public List<SpecialTransaction> getSpecialTransactions() {
        return specialTransactions;
    }

    /**
     * Stores the reference as given, without copying; passing null clears it.
     */
    public void setSpecialTransactions(List<SpecialTransaction> specialTransactions) {
        this.specialTransactions = specialTransactions;
    }
}
