// Stand-in for Spotlight (com.wooplr.spotlight), which the registry refuses: a mask laid over the
// activity with the heading and sub-heading under a ring around the target; shown once per usage
// id (kept in shared preferences); a touch or back press dismisses it as configured.
package com.wooplr.spotlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wooplr.spotlight.utils.SpotlightListener;

public class SpotlightView extends FrameLayout {

    private static final String PREFERENCES = "Spotlight";

    private final Activity activity;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private String usageId;
    private boolean performClick;
    private boolean dismissOnTouch;
    private boolean dismissOnBackPress;
    private boolean dismissEnabled = true;
    private SpotlightListener listener;

    private SpotlightView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setFocusableInTouchMode(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target != null) {
            int[] location = new int[2];
            int[] own = new int[2];
            target.getLocationInWindow(location);
            getLocationInWindow(own);
            float cx = location[0] - own[0] + target.getWidth() / 2f;
            float cy = location[1] - own[1] + target.getHeight() / 2f;
            // Only a ring is drawn, so the mask still darkens the target; the library cuts a clear
            // circle through the mask there.
            canvas.drawCircle(cx, cy, Math.max(target.getWidth(), target.getHeight()) / 2f + 8 * getResources().getDisplayMetrics().density, ringPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouch && dismissEnabled) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPress) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (performClick && target != null) {
            target.performClick();
        }
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static class Builder {

        private final SpotlightView view;
        private final TextView heading;
        private final TextView subHeading;

        public Builder(Activity activity) {
            view = new SpotlightView(activity);
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setGravity(Gravity.CENTER);
            heading = new TextView(activity);
            subHeading = new TextView(activity);
            texts.addView(heading);
            texts.addView(subHeading);
            view.addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        /**
         * This and the next three timing or animation settings are ignored, and the view appears
         * at once; the library runs its reveal, text fade and line animations.
         */
        public Builder introAnimationDuration(long duration) {
            return this;
        }

        public Builder enableRevealAnimation(boolean enable) {
            return this;
        }

        public Builder fadeinTextDuration(long duration) {
            return this;
        }

        public Builder lineAnimDuration(long duration) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder headingTvColor(int color) {
            heading.setTextColor(color);
            return this;
        }

        public Builder headingTvSize(int sizeSp) {
            heading.setTextSize(sizeSp);
            return this;
        }

        public Builder headingTvText(CharSequence text) {
            heading.setText(text);
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            subHeading.setTextColor(color);
            return this;
        }

        public Builder subHeadingTvSize(int sizeSp) {
            subHeading.setTextSize(sizeSp);
            return this;
        }

        public Builder subHeadingTvText(CharSequence text) {
            subHeading.setText(text);
            return this;
        }

        public Builder maskColor(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public Builder target(View target) {
            view.target = target;
            return this;
        }

        public Builder lineAndArcColor(int color) {
            // Colours the ring only; the library also draws a line and an arc to the texts in this
            // colour.
            view.ringPaint.setColor(color);
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder dismissOnBackPress(boolean dismissOnBackPress) {
            view.dismissOnBackPress = dismissOnBackPress;
            return this;
        }

        public Builder enableDismissAfterShown(boolean enable) {
            view.dismissEnabled = enable;
            return this;
        }

        public Builder setListener(SpotlightListener listener) {
            view.listener = listener;
            return this;
        }

        public Builder usageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        public SpotlightView show() {
            if (view.usageId != null && view.preferences().getBoolean(view.usageId, false)) {
                return view;
            }
            if (view.usageId != null) {
                view.preferences().edit().putBoolean(view.usageId, true).apply();
            }
            ((ViewGroup) view.activity.getWindow().getDecorView()).addView(view,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.requestFocus();
            return view;
        }
    }
}
