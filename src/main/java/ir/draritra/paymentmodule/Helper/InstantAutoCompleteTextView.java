/*
 * A subclass that changes only when filtering is allowed and when the drop-down opens.
 */
package ir.draritra.paymentmodule.Helper;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field that offers its whole list as soon as it gets focus, before any typing.
 */
public class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        // Ignores the threshold, so even empty text counts as enough to filter and the full list
        // can show.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Opening the drop-down needs an adapter and a visible window; without these checks, focus
        // gained before the view is shown would try to open it too early.
        if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            // Filters on the current text, so a field that already holds text opens with only the
            // matching entries, not the whole list.
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
