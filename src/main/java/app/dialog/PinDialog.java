/*
 * Runs a masked PIN entry dialog with its own numeric keypad in place of the system keyboard. The
 * pin string is a buffer shared with this package's key, backspace, clear and done listeners: each
 * one edits pin and then writes it into pinField, and a TextWatcher on the field shows the clear
 * icon whenever there is text. Done passes the trimmed pin to PinListener and dismisses, while the
 * back row only dismisses, with no callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.Helper.PasswordMaskTransformation;

public final class PinDialog extends Dialog {

    public Activity activity;
    TextView titleView;
    ImageView clearButton;
    EditText pinField;
    /**
     * Must be non-null at construction, since onCreate reads its length; the keys cap new digits
     * at 12 characters, but a longer starting pin is kept as it is.
     */
    String pin;
    Button key0Button;
    Button key1Button;
    Button key2Button;
    Button key3Button;
    Button key4Button;
    Button key5Button;
    Button key6Button;
    Button key7Button;
    Button key8Button;
    Button key9Button;
    ImageButton backspaceButton;
    ImageButton doneButton;
    LinearLayout keyboardLayout;
    /**
     * Called only from DoneListener, never on back or cancel.
     */
    PinListener listener;
    LinearLayout backLayout;

    public PinDialog(Activity a, String pin, PinListener listener) {
        super(a);
        this.activity = a;
        this.pin = pin;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inputpin_sadadpay);
        Window window = getWindow();
        //noinspection ConstantConditions
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent_black_hex_7_SadadPay)));
        setCancelable(true);

        clearButton = (ImageView) findViewById(R.id.iv_dialogpin_clear);
        titleView = (TextView) findViewById(R.id.tv_dialogpin_title);
        titleView.setTypeface(FontProvider.getRegularFont(activity));
        pinField = (EditText) findViewById(R.id.et_dialogpin_pin);
        pinField.setTypeface(FontProvider.getRegularFont(activity));
        backLayout = (LinearLayout) findViewById(R.id.ll_dialog_back);
        // The field displays text through PasswordMaskTransformation, while pin itself keeps the
        // entered characters.
        pinField.setTransformationMethod(new PasswordMaskTransformation());
        // setShowSoftInputOnFocus exists only from API 21; older versions rely on the focus and
        // touch listeners below to hide the system keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pinField.setShowSoftInputOnFocus(false);
        }
        // On gaining focus, closes any system keyboard tied to the focused view's window, so only
        // the in-dialog keypad is used.
        pinField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        //noinspection ConstantConditions
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });

        // Hides the system keyboard again each time a tap on the field ends.
        pinField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        //noinspection ConstantConditions
                        inputMethodManager.hideSoftInputFromWindow(
                                currentFocus.getWindowToken(), 0);
                    }
                }
                // Returning false leaves the event to the EditText, so it still takes focus and
                // moves its cursor.
                return false;
            }
        });
        keyboardLayout = (LinearLayout) findViewById(R.id.keyboard);
        // Set before the TextWatcher is added, so this first text never reaches onTextChanged; the
        // clear icon's starting state is set by hand at the end of onCreate.
        pinField.setText(pin);
        pinField.setSelection(pin.length());
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the clear icon; empty text hides it with INVISIBLE, so the field
                // keeps its layout.
                if (s.length() > 0)
                    clearButton.setVisibility(View.VISIBLE);
                else if (s.length() == 0)
                    clearButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Dismisses without calling PinListener, so the caller gets no pin.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each listener receives this dialog and writes pin and pinField directly.
        clearButton.setOnClickListener(new ClearListener(this));

        // Keys are looked up inside keyboardLayout, and each digit listener appends its own digit
        // under the 12-character cap.
        key0Button = (Button) keyboardLayout.findViewById(R.id.key_zero_sadadpay);
        key0Button.setTypeface(FontProvider.getBoldFont(activity));

        key0Button.setOnClickListener(new Key0Listener(this));

        key1Button = (Button) keyboardLayout.findViewById(R.id.key_one_sadadpay);
        key1Button.setTypeface(FontProvider.getBoldFont(activity));
        key1Button.setOnClickListener(new Key1Listener(this));

        key2Button = (Button) keyboardLayout.findViewById(R.id.key_two_sadadpay);
        key2Button.setTypeface(FontProvider.getBoldFont(activity));
        key2Button.setOnClickListener(new Key2Listener(this));

        key3Button = (Button) keyboardLayout.findViewById(R.id.key_three_sadadpay);
        key3Button.setTypeface(FontProvider.getBoldFont(activity));
        key3Button.setOnClickListener(new Key3Listener(this));

        key4Button = (Button) keyboardLayout.findViewById(R.id.key_four_sadadpay);
        key4Button.setTypeface(FontProvider.getBoldFont(activity));
        key4Button.setOnClickListener(new Key4Listener(this));

        key5Button = (Button) keyboardLayout.findViewById(R.id.key_five_sadadpay);
        key5Button.setTypeface(FontProvider.getBoldFont(activity));
        key5Button.setOnClickListener(new Key5Listener(this));

        key6Button = (Button) keyboardLayout.findViewById(R.id.key_six_sadadpay);
        key6Button.setTypeface(FontProvider.getBoldFont(activity));
        key6Button.setOnClickListener(new Key6Listener(this));

        key7Button = (Button) keyboardLayout.findViewById(R.id.key_seven_sadadpay);
        key7Button.setTypeface(FontProvider.getBoldFont(activity));
        key7Button.setOnClickListener(new Key7Listener(this));

        key8Button = (Button) keyboardLayout.findViewById(R.id.key_eight_sadadpay);
        key8Button.setTypeface(FontProvider.getBoldFont(activity));
        key8Button.setOnClickListener(new Key8Listener(this));

        key9Button = (Button) keyboardLayout.findViewById(R.id.key_nine_sadadpay);
        key9Button.setTypeface(FontProvider.getBoldFont(activity));
        key9Button.setOnClickListener(new Key9Listener(this));

        backspaceButton = (ImageButton) keyboardLayout.findViewById(R.id.key_back_sadadpay);
        backspaceButton.setOnClickListener(new BackspaceListener(this));

        // Done hands pin.trim() to listener with no null check, so listener must be set, then
        // dismisses.
        doneButton = (ImageButton) keyboardLayout.findViewById(R.id.key_done_sadadpay);
        doneButton.setOnClickListener(new DoneListener(this));

        // This uses the trimmed length, unlike the watcher's raw length, so a starting pin made
        // only of spaces leaves the icon hidden.
        if (pinField.getText().toString().trim().length() > 0)
            clearButton.setVisibility(View.VISIBLE);

        else
            clearButton.setVisibility(View.INVISIBLE);

    }

    public interface PinListener {
        void onPinEntered(String pin);


    }
}
