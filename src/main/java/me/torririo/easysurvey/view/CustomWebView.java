/*
 * A WebView subclass whose only addition is a public accessor for the vertical scroll range.
 */
package me.torririo.easysurvey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Forwards to the protected computeVerticalScrollRange(), letting code outside the view read
     * the total scrollable content height in pixels.
     */
    public int getScrollH() {
        return super.computeVerticalScrollRange();
    }
}
