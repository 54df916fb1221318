// Stand-in for RtlViewPager (com.duolingo.open.rtlviewpager), which the registry refuses: the
// served ViewPager; pages keep their adapter order in both layout directions.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * There is no right-to-left handling here, unlike RtlViewPager, which reverses the page order in a
 * right-to-left layout.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
