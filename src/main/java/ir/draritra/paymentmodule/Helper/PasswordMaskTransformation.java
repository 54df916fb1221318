package ir.draritra.paymentmodule.Helper;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of the input as '*', including the last typed one.
 */
public final class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence s, View view) {
        return new MaskedText(s);
    }

    final class MaskedText implements CharSequence {
        private CharSequence mSource;

        public MaskedText(CharSequence source) {
            mSource = source; // Store char sequence
        }

        @Override
        public char charAt(int index) {
            // The index is never checked, so any position returns '*'.
            return '*'; // Every character is shown masked
        }

        @Override
        public int length() {
            return mSource.length(); // Delegates to the source
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Returns the source slice wrapped in a mask, so sub-sequenced text stays masked.
            return new MaskedText(mSource.subSequence(start, end)); // Masked slice of the source
        }
    }

}
