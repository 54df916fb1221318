// Stand-in for RippleValidatorEditText (me.torririo.ripplevalidatoredittext), which the registry
// refuses: an EditText (taking the layout's hint, text, input type, IME options and maximum
// length) with a line below it that shows the message of the first validator (the app's
// com.sollevan.ok.utility.InputValidator) the text fails.
package me.torririo.ripplevalidatoredittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevan.ok.utility.InputValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RippleValidatorEditText extends LinearLayout {

    private final EditText editText;
    private final TextView errorView;
    private final List<InputValidator> validators = new ArrayList<>();

    public RippleValidatorEditText(Context context) {
        this(context, null);
    }

    public RippleValidatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setId(View.generateViewId());
        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            CharSequence hint = attrText(context, attrs, android.R.attr.hint);
            if (hint != null) {
                editText.setHint(hint);
            }
            CharSequence text = attrText(context, attrs, android.R.attr.text);
            if (text != null) {
                editText.setText(text);
            }
            int inputType = attrInt(context, attrs, android.R.attr.inputType, InputType.TYPE_NULL);
            if (inputType != InputType.TYPE_NULL) {
                editText.setInputType(inputType);
            }
            int imeOptions = attrInt(context, attrs, android.R.attr.imeOptions, -1);
            if (imeOptions != -1) {
                editText.setImeOptions(imeOptions);
            }
            int maxLength = attrInt(context, attrs, android.R.attr.maxLength, -1);
            if (maxLength >= 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }
    }

    private static CharSequence attrText(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence value = a.getText(0);
        a.recycle();
        return value;
    }

    private static int attrInt(Context context, AttributeSet attrs, int attr, int defaultValue) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int value = a.getInt(0, defaultValue);
        a.recycle();
        return value;
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    public void addValidator(InputValidator... inputValidators) {
        validators.addAll(Arrays.asList(inputValidators));
    }

    /**
     * Runs every added validator in order and shows the message of the first that fails; with
     * focusOnError the field then takes the focus.
     */
    public boolean isValid(boolean focusOnError) {
        for (InputValidator validator : validators) {
            if (!validateWith(validator, focusOnError)) {
                return false;
            }
        }
        return true;
    }

    public boolean validateWith(InputValidator validator, boolean focusOnError) {
        boolean valid = validator.isValid(editText.getText());
        if (valid) {
            errorView.setText(null);
            errorView.setVisibility(GONE);
        } else {
            errorView.setText(validator.getErrorMessage());
            errorView.setVisibility(VISIBLE);
            if (focusOnError) {
                editText.requestFocus();
            }
        }
        return valid;
    }
}
