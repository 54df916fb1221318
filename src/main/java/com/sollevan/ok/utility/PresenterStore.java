/*
 * Renames StateMaintainer's calls. isEmpty has to run first, since it finds or creates the
 * retained fragment that save and restore use, and save keeps the presenter under the tag given
 * here, so restore(tag) returns it.
 */
package com.sollevan.ok.utility;

import androidx.fragment.app.FragmentManager;

/**
 * The retained presenter store under the names the earlier screens use: isEmpty is true when
 * nothing is kept yet, save and restore keep and read the presenter.
 */
public class PresenterStore extends StateMaintainer {

    public PresenterStore(FragmentManager fragmentManager, String tag) {
        super(fragmentManager, tag);
    }

    public boolean isEmpty() {
        return firstTimeIn();
    }

    public void save(Object presenter) {
        put(presenter);
    }

    public <T> T restore(String key) {
        return get(key);
    }
}
