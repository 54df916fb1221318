// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which the registry refuses: a swipe
// listener that ignores every event, for callers overriding only some.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
