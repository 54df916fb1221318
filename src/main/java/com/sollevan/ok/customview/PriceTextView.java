/*
 * Turns numeric text into a formatted price, inserts it into the price_currency string, and shows
 * the part of that string after the price in bold in currencyColor. Non-numeric text, including
 * null, goes to the superclass unchanged. currencyColor defaults to the current text color and can
 * be overridden by the currencyColor attribute.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;

import com.sollevan.ok.R;
import com.sollevan.ok.utility.CurrencyFormatter;

public class PriceTextView extends CustomTextView {

    private int currencyColor;

    public PriceTextView(Context context) {
        super(context);
        currencyColor = getCurrentTextColor();
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currencyColor = getCurrentTextColor();
        attrInit(attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currencyColor = getCurrentTextColor();
        attrInit(attrs);
    }

    private void attrInit(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PriceTextView,
                0, 0);

        // Falls back to the text color when the attribute is absent.
        currencyColor = a.getColor(R.styleable.PriceTextView_currencyColor, getCurrentTextColor());
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        Number number = null;
        if (text != null) {
            // Text with a dot is parsed as a Double and any other text as a Long. Text that does
            // not parse is shown unchanged.
            if (text.toString().contains(".")) {
                try {
                    number = Double.valueOf(text.toString());
                } catch (Exception e) {
                }

            } else {
                try {
                    number = Long.valueOf(text.toString());
                } catch (Exception e) {
                }
            }
        }
        if (number != null) {
            String price = CurrencyFormatter.getCurrencyFormatNew(number);
            String currencyFormat = getContext().getString(R.string.price_currency, price);

            // %08X yields AARRGGBB. Dropping the first two characters keeps RRGGBB, so 0xFF1E88E5
            // becomes #1E88E5 and alpha is ignored.
            String hex = "#" + String.format("%08X", currencyColor).substring(2);

            // The font tag opens right after the price and closes at the end, so only the template
            // text that follows the price is colored and bold.
            text = currencyFormat.replace(price, price + "<b><font color='" + hex + "'>") + "</font></b>";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT);
            } else {
                text = Html.fromHtml(text.toString());
            }
        }
        super.setText(text, type);
    }

    public void setText(double number) {
        // String.valueOf always puts a dot in a double, e.g. 12.0, so this takes the Double
        // branch.
        setText(String.valueOf(number));
    }

    public void setText(long number) {
        setText(String.valueOf(number));
    }

}
