/*
 * A MaterialEditText that passes the Back key to a registered listener, together with the field's
 * current text, while the soft keyboard is up, so a screen can react when the user closes the
 * keyboard.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.rengwuxian.materialedittext.MaterialEditText;

public class EditTextBackEvent extends MaterialEditText {

    public EditTextBackEvent(Context context) {
        super(context);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees keys before the input method handles them; only the key release
        // (ACTION_UP) calls the listener, so one Back press notifies once rather than twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && mOnImeBack != null)
                mOnImeBack.onImeBack(this, getText().toString());
        }
        return super.dispatchKeyEvent(event);
    }

    private OnImeBackListener mOnImeBack;

    public void setOnEditTextImeBackListener(OnImeBackListener listener) { mOnImeBack = listener; }

    public interface OnImeBackListener { void onImeBack(EditTextBackEvent ctrl, String text); }
}
