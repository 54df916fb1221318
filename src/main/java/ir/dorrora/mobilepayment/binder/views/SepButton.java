/*
 * A button that takes its typeface from the SepTextView attributes through TypefaceApplier, which
 * also turns on anti-aliasing and subpixel positioning. In a layout editor preview the font is not
 * applied.
 */
package ir.dorrora.mobilepayment.binder.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SepButton extends AppCompatButton {
    public SepButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            TypefaceApplier.applyFont(this, context, attrs);
        }
    }

    public SepButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            TypefaceApplier.applyFont(this, context, attrs);
        }
    }
}
