// Stand-in for AVLoadingIndicatorView (com.wang.avi), which the registry refuses: a plain
// indeterminate progress spinner.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws the platform spinner; indicatorName and indicatorColor are not read, unlike the
        // library.
        setIndeterminate(true);
    }
}
