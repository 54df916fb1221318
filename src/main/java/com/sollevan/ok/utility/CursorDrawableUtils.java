/*
 * Single static helper. The colour is resolved once from the field's context, then applied by one
 * of two paths chosen by SDK level.
 */
package com.sollevan.ok.utility;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

/**
 * Tints the text cursor of an input field.
 */
public final class CursorDrawableUtils {

    /**
     * Colours the field's cursor with the given colour resource. Before Android 10 the cursor is
     * reached through the framework's private fields; if they cannot be read it stays as it is.
     */
    public static void setCursorDrawableColor(EditText editText, int colorRes) {
        int color = ContextCompat.getColor(editText.getContext(), colorRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = editText.getTextCursorDrawable();
            if (cursor != null) {
                // mutate() gives this field its own drawable state, so the tint does not change
                // the cursor of other fields that share the drawable.
                cursor = cursor.mutate();
                cursor.setTint(color);
                editText.setTextCursorDrawable(cursor);
            }
            return;
        }
        try {
            Field resField = TextView.class.getDeclaredField("mCursorDrawableRes");
            resField.setAccessible(true);
            // Reads the resource id of the cursor the field was styled with and loads a fresh,
            // mutated copy of it to tint.
            Drawable cursor = ContextCompat.getDrawable(editText.getContext(), resField.getInt(editText)).mutate();
            cursor.setTint(color);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Field drawableField = editor.getClass().getDeclaredField("mCursorDrawable");
            drawableField.setAccessible(true);
            // The editor is given a two-slot array with the same tinted drawable in both slots.
            drawableField.set(editor, new Drawable[]{cursor, cursor});
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
