/*
 * Rewrites every text it is given through PersianDateUtils.getDate before display, so callers pass
 * the raw server string.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.sollevan.ok.utility.PersianDateUtils;

/**
 * TextView that is given a server date text and shows it as a Persian date.
 */
public class DateTextView extends CustomTextView {

    public DateTextView(Context context) {
        super(context);
    }

    public DateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView's other setText overloads and XML text set during construction all arrive here, so
     * this one override converts every text that reaches the view.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty text stays empty; any other text is read as a server date.
        if (text != null && text.length() > 0)
            text = PersianDateUtils.getDate(text.toString());
        super.setText(text, type);
    }

}
