/*
 * Gives a MaterialEditText the app's regular font. Each of the three constructors finishes by
 * calling init, which sets both the main and the accent typeface from FontManager's singleton.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.sollevan.ok.utility.FontManager;

/**
 * MaterialEditText whose text, floating label and helper text use the app's regular font.
 */
public class CustomMaterialEditText extends MaterialEditText {

    public CustomMaterialEditText(Context context) {
        super(context);
        init();
    }

    public CustomMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMaterialEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init();
    }

    private void init() {
        // Both typefaces are set together so the text and its accent texts match. The layout
        // editor preview skips them so that it never touches FontManager.
        if (!isInEditMode()) {
            setTypeface(FontManager.getInstance().getIranSans());
            setAccentTypeface(FontManager.getInstance().getIranSans());
        }
    }

}
