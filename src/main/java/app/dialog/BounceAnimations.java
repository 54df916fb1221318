/*
 * Builds a 300 ms scale pulse for any view: both axes start at full size, shrink to 95% at 27.5%
 * of the duration, overshoot to 102.5% at 69%, then settle back at 100%. The caller starts the
 * returned animator, as the click listeners in this package do.
 */
package app.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class BounceAnimations {
  public static ObjectAnimator createBounceAnimator(View view) {
    Keyframe frameStart = Keyframe.ofFloat(0f, 1f);
    Keyframe frameShrink = Keyframe.ofFloat(0.275f, 0.95f);

    Keyframe frameGrow = Keyframe.ofFloat(0.69f, 1.025f);
    Keyframe frameEnd = Keyframe.ofFloat(1f, 1f);

    // scaleX and scaleY share the same keyframes, so the view keeps its aspect ratio for the whole
    // pulse.
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", frameStart, frameShrink, frameGrow, frameEnd);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", frameStart, frameShrink, frameGrow, frameEnd);

    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
    animator.setDuration(300);
    return animator;
  }
}
