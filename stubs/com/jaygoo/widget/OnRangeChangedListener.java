// Stand-in for RangeSeekBar (com.jaygoo.widget), which the registry refuses: told the left and
// right values as they change and when a thumb is grabbed or let go.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
