// Stand-in for Spotlight (com.wooplr.spotlight), which the registry refuses: told when the user
// dismisses a spotlight, with its usage id.
package com.wooplr.spotlight.utils;

public interface SpotlightListener {
    void onUserClicked(String spotlightViewId);
}
