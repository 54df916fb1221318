/*
 * Text watcher that rewrites the field on every change; only afterTextChanged does any work.
 */
package ir.draritra.paymentmodule.Helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a card number field in fours with dashes as the user types, e.g. "6037-9912-3456-7890".
 */
public final class CardNumberWatcher implements TextWatcher {
    /**
     * The field this watcher is attached to; it must be the field whose Editable is passed in,
     * because the rewrite goes to this field.
     */
    EditText editText;

    public CardNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Strips the dashes it added earlier together with any other non-digit, so regrouping
        // always starts from raw digits.
        String digits = editable.toString().replaceAll("[^0-9]", "");
        StringBuilder grouped = new StringBuilder();
        for (int index = 0; index < digits.length(); index++) {
            // A dash goes before every fourth digit after the first, so 6037991 becomes
            // "6037-991"; there is no length cap, and 20 digits give five groups.
            if (index > 0 && index % 4 == 0) {
                grouped.append('-');
            }
            grouped.append(digits.charAt(index));
        }
        // Without this check, setText would start another pass on text that is already grouped.
        if (!grouped.toString().equals(editable.toString())) {
            // Detached while rewriting so the change does not call back into this watcher.
            editText.removeTextChangedListener(this);
            editText.setText(grouped.toString());
            // The cursor always jumps to the end, so an edit in the middle of the number loses the
            // caret position.
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(this);
        }
    }
}
