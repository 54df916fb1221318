// Stand-in for SwipyRefreshLayout (com.omadahealth.github.swipyrefreshlayout), which the registry
// refuses: the served SwipeRefreshLayout, keeping the direction it is set to and reporting it with
// each refresh. A pull down starts a TOP refresh; with BOTTOM set, a pull up on a child that is
// scrolled to its end starts a BOTTOM refresh.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private final int touchSlop;
    private float downY;
    private boolean pullingUp;

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canChildScrollUp() {
        // A TOP pull only starts when the layout is set to refresh from the top.
        return direction != SwipyRefreshLayoutDirection.TOP || super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (direction == SwipyRefreshLayoutDirection.BOTTOM && isEnabled() && !isRefreshing()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    pullingUp = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    View child = getChildCount() > 0 ? getChildAt(0) : null;
                    // A bottom pull counts once the finger passes the touch slop, and the lift
                    // then always refreshes; the library refreshes only if the drag passed its
                    // larger trigger distance.
                    if (downY - ev.getY() > touchSlop && (child == null || !child.canScrollVertically(1))) {
                        pullingUp = true;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullingUp) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                pullingUp = false;
                // The inherited spinner shows at the top even for this BOTTOM refresh, and nothing
                // follows the finger during the pull; the library draws its progress circle at the
                // bottom.
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                pullingUp = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
