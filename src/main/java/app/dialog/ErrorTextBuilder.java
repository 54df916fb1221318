/*
 * Wraps an error message in one span over the whole text that applies the regular font and a size
 * taken from the et_error dimension.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;

import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Helper.FontProvider;

public final class ErrorTextBuilder {

    public static SpannableStringBuilder buildErrorSpan(String message, Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        // getDimension already returns pixels and COMPLEX_UNIT_PX applies no scaling, so sizePx
        // equals that dimension.
        float sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.et_error), context.getResources().getDisplayMetrics());
        // EXCLUSIVE_INCLUSIVE means text later appended at the end also takes this span.
        ssb.setSpan(new FontSpan("", FontProvider.getRegularFont(context), sizePx), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
