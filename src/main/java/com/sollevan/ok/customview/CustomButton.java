/*
 * Applies the shared regular typeface from FontManager's singleton right after construction,
 * whichever of the three constructors inflation or code uses.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.sollevan.ok.utility.FontManager;

/**
 * Button that shows its label in the app's regular font.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
        init();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, so the preview does not depend on FontManager.
        if (!isInEditMode())
            setTypeface(FontManager.getInstance().getIranSans());
    }

}
