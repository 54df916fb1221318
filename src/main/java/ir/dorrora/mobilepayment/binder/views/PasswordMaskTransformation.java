/*
 * Masks displayed text by showing an asterisk for every character while keeping the length of the
 * real text. Cursor and selection positions therefore still line up with the underlying
 * characters.
 */
package ir.dorrora.mobilepayment.binder.views;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordMaskTransformation extends PasswordTransformationMethod {

    public PasswordMaskTransformation() {
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    final class MaskedSequence implements CharSequence {
        private final CharSequence mSource;

        public MaskedSequence(CharSequence source) {
            mSource = source; // Store char sequence
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            // The index is ignored; each position shows an asterisk.
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // subSequence returns the range masked, like charAt.
            return new MaskedSequence(mSource.subSequence(start, end));
        }
    }
}
