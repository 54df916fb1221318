// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which the registry refuses: the last
// child is the surface; a horizontal drag slides it to uncover the view added for that edge,
// which lies under it (LayDown) or is pulled along beside it (PullOut).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    /**
     * Only horizontal edges exist here; AndroidSwipeLayout also has Top and Bottom.
     */
    public enum DragEdge { Left, Right }

    public enum ShowMode { LayDown, PullOut }

    /**
     * Only open and close are reported here; AndroidSwipeLayout's listener also has start-open,
     * start-close, update and hand-release events.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private float downX;
    private float startOffset;
    private boolean dragging;
    private DragEdge openEdge;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
    }

    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = surface() == null ? 0 : surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop && !dragViews.isEmpty()) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = surface();
        if (surface == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = startOffset + ev.getX() - downX;
                View right = dragViews.get(DragEdge.Right);
                View left = dragViews.get(DragEdge.Left);
                float min = right == null ? 0 : -right.getWidth();
                float max = left == null ? 0 : left.getWidth();
                moveTo(Math.max(min, Math.min(max, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }

    private void moveTo(float offset) {
        surface().setTranslationX(offset);
        if (showMode == ShowMode.PullOut) {
            View right = dragViews.get(DragEdge.Right);
            View left = dragViews.get(DragEdge.Left);
            if (right != null) {
                right.setTranslationX(offset + right.getWidth());
            }
            if (left != null) {
                left.setTranslationX(offset - left.getWidth());
            }
        }
    }

    /**
     * The surface jumps straight to its resting place with no animation, unlike
     * AndroidSwipeLayout, which slides it there with a ViewDragHelper.
     */
    private void settle() {
        float offset = surface().getTranslationX();
        View right = dragViews.get(DragEdge.Right);
        View left = dragViews.get(DragEdge.Left);
        DragEdge edge = null;
        if (right != null && offset < -right.getWidth() / 2f) {
            moveTo(-right.getWidth());
            edge = DragEdge.Right;
        } else if (left != null && offset > left.getWidth() / 2f) {
            moveTo(left.getWidth());
            edge = DragEdge.Left;
        } else {
            moveTo(0);
        }
        if (edge != openEdge) {
            openEdge = edge;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                if (edge != null) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }
}
