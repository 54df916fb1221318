/*
 * An ExpandableListView that, unless its height is fixed, sizes itself to the summed height of up
 * to 99 rows plus dividers. It listens to its own scroll and touch events, nudging the content one
 * pixel when the adapter has over 99 rows and the stored action is ACTION_MOVE.
 */
package me.torririo.easysurvey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

public class NestedListView extends ExpandableListView implements View.OnTouchListener, AbsListView.OnScrollListener {

    /**
     * Row cap shared by measurement and the scroll and touch callbacks; rows past it add no
     * height.
     */
    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 99;
    private int listViewTouchAction = -1;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (getAdapter() != null) {
            if (getAdapter().getCount() > MAXIMUM_LIST_ITEMS_VIEWABLE) {
                if (listViewTouchAction == MotionEvent.ACTION_MOVE) {
                    scrollBy(0, -1);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Run first so the measured width, and in EXACTLY mode the measured height, are available
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int expandSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {

            ListAdapter listAdapter = this.getAdapter();
            int listPosition = 0;
            int totalHeight = 0;

            if (listAdapter != null && !listAdapter.isEmpty()) {

                int listItems = listAdapter.getCount();
                View listItem;

                // Walks every position but only measures the first 99, so listPosition ends equal
                // to the row count.
                for (listPosition = 0; listPosition < listItems; listPosition++) {

                    if (listPosition < MAXIMUM_LIST_ITEMS_VIEWABLE) {

                        listItem = listAdapter.getView(listPosition, null, this);

                        if (listItem instanceof ViewGroup) {
                            listItem.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        }

                        listItem.measure(widthMeasureSpec, heightMeasureSpec);
                        totalHeight += listItem.getMeasuredHeight();
                    }
                }

                // One divider per row, capped at 99: three 40px rows with 2px dividers give 120 +
                // 6 = 126.
                totalHeight += getDividerHeight() * Math.min(listPosition, MAXIMUM_LIST_ITEMS_VIEWABLE);
            }

            // Under AT_MOST the sum is clamped to the parent's limit (126 becomes 100 when 100 is
            // allowed); an empty or missing adapter gives 0.
            if (heightMode == MeasureSpec.AT_MOST && totalHeight > heightSize) {
                totalHeight = heightSize;
            }

            expandSpec = totalHeight;
        } else {
            expandSpec = getMeasuredHeight();
        }

        setMeasuredDimension(getMeasuredWidth(), expandSpec);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (getAdapter() != null) {
            if (getAdapter().getCount() > MAXIMUM_LIST_ITEMS_VIEWABLE) {
                if (listViewTouchAction == MotionEvent.ACTION_MOVE) {
                    scrollBy(0, 1);
                }
            }
        }
        // Returns false so the touch still reaches the list's normal handling.
        return false;
    }
}
