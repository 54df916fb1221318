/*
 * Adds a translucent status bar option and three ways to put a fragment into a container.
 * showFragment leaves no back stack entry, while add and replace each push one under the
 * fragment's tag.
 */
package com.sollevan.ok.base;

import android.os.Build;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Base of the earlier feature activities: status bar set-up and fragment navigation inside one
 * container, each step on the back stack under its tag.
 */
public class BaseActivity2 extends BaseActivity {

    /**
     * Lets the content draw under a translucent status bar; the flag exists from KitKat on.
     */
    public void prepareWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Delegates to loadFragment, so unlike addFragment and replaceFragment, Back from here does
     * not return to the previous fragment.
     */
    public void showFragment(Fragment fragment, String tag, int containerId) {
        loadFragment(fragment, tag, containerId);
    }

    /**
     * Adds over the current fragment, which stays under the new one.
     */
    public void addFragment(Fragment fragment, String tag, int containerId) {
        // The tag names both the fragment, for findFragmentByTag, and the back stack entry, for
        // popBackStack by name; the old fragment's view stays attached below the new one.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Replaces the container's fragment; Back brings it back.
     */
    public void replaceFragment(Fragment fragment, String tag, int containerId) {
        // The replaced fragment's view is destroyed, but its entry is recorded, so popping
        // restores it.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
