/*
 * Lets an activity answer getContext and getActivity with itself and put a fragment into a
 * container without adding a back stack entry.
 */
package com.sollevan.ok.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the earlier activities: itself as context and activity, and loading of the first
 * fragment into a container.
 */
public class BaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Shows the activity's first fragment; it goes on no back stack, so Back closes the activity.
     */
    public void loadFragment(Fragment fragment, String tag, int containerId) {
        // replace removes whatever fragment the container held. commit runs later on the main
        // thread and throws IllegalStateException if called after the activity has saved its
        // state.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }
}
