package ir.dorrora.mobilepayment.binder.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ir.dorrora.mobilepayment.R;

/**
 * Applies the typeface chosen by the SepTextView attributes to a text view.
 * Standard attributes: fontType (default 2), textWeight (default 0) and textStyle (default 0).
 *
 * Additional attribute:
 * typeface = See {@link ir.dorrora.mobilepayment.binder.views.TypefaceLoader#loadTypeface}. This
 * attribute overrides the standard "fontType", "textWeight" and "textStyle" attributes.
 */
final class TypefaceApplier {

    /**
     * With no attributes the regular face, type 20, is used. The typeface attribute takes priority
     * over fontType, textWeight and textStyle.
     */
    public static void applyFont(TextView textView, Context context, AttributeSet attrs) {
        final Typeface typeface;
        if (attrs != null) {
            final TypedArray tfStyle = context
                    .obtainStyledAttributes(attrs, R.styleable.SepTextView);
            if (tfStyle.hasValue(R.styleable.SepTextView_typeface)) {
                // The default 20 is not used here because hasValue was already checked.
                int typefaceAttrType = tfStyle.getInt(R.styleable.SepTextView_typeface,
                        20);
                typeface = TypefaceLoader.loadTypeface(context, typefaceAttrType);
            } else {
                int fontFamily = tfStyle.getInt(
                        R.styleable.SepTextView_fontType, 2);
                int weight = tfStyle.getInt(
                        R.styleable.SepTextView_textWeight, 0);
                int style = tfStyle.getInt(
                        R.styleable.SepTextView_textStyle, 0);
                typeface = TypefaceLoader.resolveTypeface(context, fontFamily, weight, style);
            }
            // The TypedArray is recycled only after every value has been read.
            tfStyle.recycle();
        } else {
            // Default
            typeface = TypefaceLoader.loadTypeface(context, 20);
        }

        applyTypeface(textView, typeface);
    }

    /**
     * Paint flags are ORed in, so flags that are already set stay on.
     */
    public static void applyTypeface(TextView textView, Typeface typeface) {
        int flags = textView.getPaintFlags();
        flags |= Paint.SUBPIXEL_TEXT_FLAG; // turn sub-pixel text positioning on
        flags |= Paint.ANTI_ALIAS_FLAG; // turn AA on
        textView.setPaintFlags(flags);

        textView.setTypeface(typeface);
    }

}
