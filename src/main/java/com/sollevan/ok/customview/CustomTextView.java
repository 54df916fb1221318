/*
 * Picks its typeface through an overridable hook. init, called by every constructor, asks
 * getFontType for a type number and passes it to FontManager.getFont.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sollevan.ok.utility.FontManager;

/**
 * TextView that shows its text in the app's regular font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The font type given to FontManager.getFont; subclasses return another one.
     */
    protected int getFontType() {
        return 1;
    }

    private void init() {
        // getFontType runs inside the superclass constructor, so an override must not read fields
        // of its own subclass, which are not yet assigned at that point.
        if (!isInEditMode())
            setTypeface(FontManager.getInstance().getFont(getFontType()));
    }

}
