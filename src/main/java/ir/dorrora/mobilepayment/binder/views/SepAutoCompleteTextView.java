/*
 * An auto-complete field with the app font. A clear icon sits at its right end whenever it holds
 * text, and suggestions open on every touch. A text watcher keeps the icon in step with the text,
 * and a touch listener clears the text when a tap lands on the icon's area.
 */
package ir.dorrora.mobilepayment.binder.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import ir.dorrora.mobilepayment.R;

public class SepAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Created while the instance fields initialize, before the constructor body calls
     * initialize(), which sets its bounds.
     */
    private final Drawable clearIcon = VectorDrawableCompat.create(getResources(), R.drawable.zz_bank_ic_close, getContext().getTheme());

    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final SepAutoCompleteTextView et = SepAutoCompleteTextView.this;

            // A missing right drawable means the icon is hidden, so the tap is ignored.
            if (et.getCompoundDrawables()[2] == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // The icon area is the strip just left of the right padding. With width 400, right
            // padding 16 and a 24 pixel icon, any tap with x above 360 clears the text.
            if (event.getX() > et.getWidth() - et.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                et.setText("");
                updateClearIcon();
            }
            // Always false, so the event still reaches onTouchEvent.
            return false;
        }
    };

    public SepAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In a layout editor preview the font and the clear icon are not set up.
        if (!isInEditMode()) {
            TypefaceApplier.applyFont(this, context, attrs);
            initialize();
        }
    }

    public SepAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceApplier.applyFont(this, context, attrs);
            initialize();
        }
    }

    private void initialize() {
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateClearIcon();

        setOnTouchListener(touchListener);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * With empty text the right drawable is removed. With text it is added only while enabled, so
     * a disabled field keeps whatever right drawable it had. Slots 0, 1 and 3 stay as they are.
     */
    private void updateClearIcon() {
        if (this.getText().toString().equals("")) {
            this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], null, this.getCompoundDrawables()[3]);
        } else {
            if (this.isEnabled()) {
                this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], clearIcon, this.getCompoundDrawables()[3]);
            }
        }
    }

    /**
     * Restores the clear-icon handler after other code has set a different touch listener on this
     * view.
     */
    public void reattachTouchListener() {
        setOnTouchListener(touchListener);
    }

    @Override
    public boolean enoughToFilter() { //make suggestions shown whenever text changes
        // Returning true lets filtering start at any text length, including empty text.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On every touch event while enabled, the dropdown opens, any error is cleared and the
        // field takes focus before normal handling.
        if (this.isEnabled()) {
            updateClearIcon();
            showDropDown();
            setError(null);
            requestFocus();
            updateClearIcon();
        }
        return super.onTouchEvent(event);
    }
}
