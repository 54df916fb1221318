/*
 * Collects a short numeric code through a digit keypad inside the dialog instead of the system
 * keyboard, then passes it to a Listener. The password given to the constructor seeds pin, which
 * holds the real value. Every key handler edits pin first and then copies it into cvv2Field, so
 * the field only mirrors pin. A text watcher shows the clear button whenever the field holds text.
 * The done key hands the trimmed pin to the listener and dismisses the dialog, while the back row
 * and the system back key dismiss it without calling the listener.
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

import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.Helper.PasswordMaskTransformation;
import ir.draritra.paymentmodule.R;

public final class InputCvv2Dialog extends Dialog {

    public Activity activity;
    /**
     * Holds the digits entered so far and must not be null by the time onCreate runs, because
     * onCreate calls pin.length().
     */
    String pin;
    /**
     * Called only from the done key, so it must be non-null by the time the user presses done.
     */
    Listener callback;
    ImageView clearButton;
    LinearLayout backLayout;
    TextView titleView;
    EditText cvv2Field;
    LinearLayout keyboardLayout;
    Button keyZero;
    Button keyOne;
    Button keyTwo;
    Button keyThree;
    Button keyFour;
    Button keyFive;
    Button keySix;
    Button keySeven;
    Button keyEight;
    Button keyNine;

    ImageButton keyBackButton;

    ImageButton keyDoneButton;


    /**
     * Passing an empty password starts with an empty field. A null password fails in onCreate at
     * pin.length().
     */
    public InputCvv2Dialog(Activity activity, String password, Listener callback) {
        super(activity);
        this.activity = activity;
        pin = password;
        this.callback = callback;
    }

    /**
     * Receives the trimmed code once for each press of done. The code may be shorter than four
     * digits or empty, because done does not check the length.
     */
    public interface Listener {
        void onConfirm(String code);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inputcvv2_sadadpay);

        // The dialog is as wide as the screen but only as tall as its layout needs, with the
        // translucent color filling the rest of the window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(
                new ColorDrawable(activity.getResources().
                        getColor(R.color.transparent_black_hex_7_SadadPay)));
        // With this set, the system back key can close the dialog, and the listener is not called
        // in that case.
        setCancelable(true);

        backLayout = (LinearLayout) findViewById(R.id.ll_dialog_back);
        clearButton = (ImageView) findViewById(R.id.iv_dialogcvv2_clear);
        titleView = (TextView) findViewById(R.id.tv_dialogcvv2_title);
        titleView.setTypeface(FontProvider.getRegularFont(activity));

        cvv2Field = (EditText) findViewById(R.id.et_dialogcvv2_cvv2);
        cvv2Field.setTypeface(FontProvider.getRegularFont(activity));
        cvv2Field.setTransformationMethod(new PasswordMaskTransformation());

        // Input comes from the dialog's own keypad, so the system keyboard is kept hidden
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cvv2Field.setShowSoftInputOnFocus(false);
        }
        // Hides any soft keyboard when the field gains focus. This runs on every API level,
        // including those below Lollipop where the call above is skipped.
        cvv2Field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
        });
        // Hides the keyboard again when the finger lifts. Returning false lets the EditText still
        // handle the touch, for example for focus and cursor placement.
        cvv2Field.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        cvv2Field.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The clear button is shown while the field holds text and hidden otherwise.
                // INVISIBLE rather than GONE keeps its space in the layout, so the field does not
                // shift.
                if (charSequence.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else if (charSequence.length() == 0) {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closing through this row never calls the listener, so nothing is confirmed.
                dismiss();
            }
        });
        keyboardLayout = (LinearLayout) findViewById(R.id.keyboard);
        // setText triggers the text watcher, and setSelection then puts the cursor after the last
        // seeded character, for example at 2 for a seeded "12".
        cvv2Field.setText(pin);
        cvv2Field.setSelection(pin.length());
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both pin and the field are reset so that the next digit starts a fresh code.
                // Resetting only the field would let the old digits return on the next key press.
                pin = "";
                cvv2Field.setText(pin);
                clearButton.setVisibility(View.INVISIBLE);
            }
        });
        // Each digit key appends its digit while fewer than four are entered
        keyZero = keyboardLayout.findViewById(R.id.key_zero_sadadpay);
        keyZero.setTypeface(FontProvider.getBoldFont(activity));
        keyZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Worked example: with pin "123", pressing 0 gives "1230", and further digit
                // presses are ignored until back or clear shortens it. A seeded password longer
                // than four characters is kept as it is, but no digits can be added to it.
                if (pin.length() < 4) {
                    pin = pin + "0";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyOne = keyboardLayout.findViewById(R.id.key_one_sadadpay);
        keyOne.setTypeface(FontProvider.getBoldFont(activity));
        keyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "1";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyTwo = keyboardLayout.findViewById(R.id.key_two_sadadpay);
        keyTwo.setTypeface(FontProvider.getBoldFont(activity));
        keyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "2";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyThree = keyboardLayout.findViewById(R.id.key_three_sadadpay);
        keyThree.setTypeface(FontProvider.getBoldFont(activity));
        keyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "3";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyFour = keyboardLayout.findViewById(R.id.key_four_sadadpay);
        keyFour.setTypeface(FontProvider.getBoldFont(activity));
        keyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "4";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyFive = keyboardLayout.findViewById(R.id.key_five_sadadpay);
        keyFive.setTypeface(FontProvider.getBoldFont(activity));
        keyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "5";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keySix = keyboardLayout.findViewById(R.id.key_six_sadadpay);
        keySix.setTypeface(FontProvider.getBoldFont(activity));
        keySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "6";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keySeven = keyboardLayout.findViewById(R.id.key_seven_sadadpay);
        keySeven.setTypeface(FontProvider.getBoldFont(activity));
        keySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "7";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyEight = keyboardLayout.findViewById(R.id.key_eight_sadadpay);
        keyEight.setTypeface(FontProvider.getBoldFont(activity));
        keyEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "8";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyNine = keyboardLayout.findViewById(R.id.key_nine_sadadpay);
        keyNine.setTypeface(FontProvider.getBoldFont(activity));
        keyNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pin.length() < 4) {
                    pin = pin + "9";
                    cvv2Field.setText(pin);
                    cvv2Field.setSelection(pin.length());
                }
            }
        });
        keyBackButton = keyboardLayout.findViewById(R.id.key_back_sadadpay);
        keyBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Removes the last character, for example "1234" becomes "123". With an empty pin,
                // nothing is removed and the field is simply rewritten empty.
                if (pin.length() > 0) {
                    pin = pin.substring(0, pin.length() - 1);
                }
                cvv2Field.setText(pin);
                cvv2Field.setSelection(pin.length());
            }
        });
        keyDoneButton = keyboardLayout.findViewById(R.id.key_done_sadadpay);

        keyDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // trim only removes leading or trailing whitespace, which can come from the seeded
                // password since the keypad adds only digits. The listener runs before dismiss, so
                // it sees the dialog still showing.
                callback.onConfirm(pin.trim());

                dismiss();
            }
        });

        // Sets the clear button from the text shown at startup, so a seeded password shows the
        // button right away and an empty one hides it.
        if (cvv2Field.getText().toString().trim().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
