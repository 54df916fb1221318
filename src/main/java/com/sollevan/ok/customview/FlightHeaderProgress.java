/*
 * Builds four equal-width labels in code, one per ticket step, and recolours them whenever
 * setProgressStep is called. Step numbers run downward as the user advances, so the first step
 * reached has the highest number. STEP_TITLES and stepViews are indexed by step minus one, while
 * the views are added from step 4 down, so view order and array order run opposite. The
 * constructor leaves step 4 current.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sollevan.ok.R;
import com.sollevan.ok.utility.FontManager;

/**
 * Steps of buying a plane ticket, in the order the user goes through them: departure flight (4),
 * return flight (3), passengers (2) and receipt (1). The current step and the ones before it are
 * shown in the primary colour, the current one in bold.
 */
public class FlightHeaderProgress extends LinearLayout {

    private static final int[] STEP_TITLES = {
            R.string.flight_step_receipt,
            R.string.flight_step_passengers,
            R.string.flight_step_return_flight,
            R.string.flight_step_departure_flight
    };

    /** Views of the steps, index 0 holding step 1. */
    private final CustomTextView[] stepViews = new CustomTextView[STEP_TITLES.length];

    public FlightHeaderProgress(Context context) {
        super(context);
        init(context);
    }

    public FlightHeaderProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlightHeaderProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // The first step the user goes through is added first, so it stands at the start of the
        // reading direction.
        for (int step = STEP_TITLES.length; step >= 1; step--) {
            CustomTextView stepView = new CustomTextView(context);
            stepView.setText(STEP_TITLES[step - 1]);
            stepView.setGravity(Gravity.CENTER);
            stepView.setTextSize(12);
            // Width 0 with weight 1 gives every step an equal share of the row.
            addView(stepView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            stepViews[step - 1] = stepView;
        }
        setProgressStep(STEP_TITLES.length);
    }

    public void setProgressStep(int step) {
        for (int i = 0; i < stepViews.length; i++) {
            // For example, setProgressStep(2) colours steps 4, 3 and 2 with the primary colour,
            // makes step 2 bold and leaves step 1 grey.
            int stepNumber = i + 1;
            stepViews[i].setTextColor(ContextCompat.getColor(getContext(),
                    stepNumber >= step ? R.color.colorPrimary : R.color.md_grey_400));
            if (!isInEditMode())
                stepViews[i].setTypeface(FontManager.getInstance().getFont(stepNumber == step ? 2 : 1));
        }
    }

    public void hideStep(int step) {
        // The step must be 1 to 4, because other values index outside stepViews. A GONE step gives
        // up its weight, so the remaining steps share its width.
        stepViews[step - 1].setVisibility(GONE);
    }

}
