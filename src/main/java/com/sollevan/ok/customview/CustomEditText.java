/*
 * Sets FontManager's regular typeface after any of its three constructors, and one typeface call
 * covers both the typed text and the hint.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sollevan.ok.utility.FontManager;

/**
 * EditText that shows its text and hint in the app's regular font.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Not run in the layout editor preview, so previews render without calling FontManager.
        if (!isInEditMode())
            setTypeface(FontManager.getInstance().getIranSans());
    }

}
