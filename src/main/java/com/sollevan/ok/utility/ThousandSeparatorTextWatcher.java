/*
 * Reformats an EditText after every edit with CurrencyFormatter.splitPriceForEditText, and offers
 * trimCommaOfString to turn the shown text back into a plain number text.
 */
package com.sollevan.ok.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of an amount field with commas while the user types, e.g. 1234567 shows as
 * 1,234,567; the cursor is kept at the end.
 */
public class ThousandSeparatorTextWatcher implements TextWatcher {

    private final EditText editText;

    public ThousandSeparatorTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String formatted = CurrencyFormatter.splitPriceForEditText(s.toString());
        // Writing only when the text differs, and removing the watcher around setText, keeps the
        // change from calling afterTextChanged again without end.
        if (!formatted.equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            // The cursor is always put at the end, so an edit in the middle of the number moves
            // the cursor to the end.
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }

    /**
     * The text without its thousands separators and in ASCII digits, e.g. "12,000" or "۱۲,۰۰۰"
     * gives "12000".
     */
    public static String trimCommaOfString(String text) {
        // Commas are removed before the digit conversion.
        return DigitUtils.convertArabicToEnglish(text.replace(",", ""));
    }
}
