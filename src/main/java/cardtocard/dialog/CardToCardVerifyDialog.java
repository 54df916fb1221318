/*
 * Shows a summary of a pending card-to-card transfer and lets the user confirm it, optionally with
 * a verification code. The constructor only stores its arguments. onCreate then binds the views,
 * fills them from the amount string and the TransferResponse, and wires the clear control, the
 * text watcher and the confirm button. Confirming hands the code, or null when no code is
 * required, to the OnConfirmListener. The dialog never dismisses itself, so closing it is left to
 * the caller.
 */
package cardtocard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cardtransfer.VerificationRequest;
import app.transfer.TransferResponse;

import ir.draritra.paymentmodule.Helper.AmountFormatter;
import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.Helper.CardValidator;
import ir.draritra.paymentmodule.R;

public final class CardToCardVerifyDialog extends Dialog {
    TextView amountText;
    Context context;
    Button confirmButton;
    String amount;
    TextView destinationName;
    TextView destinationPan;
    ImageView destinationIcon;
    OnConfirmListener listener;
    VerificationRequest sessionInfo;
    TransferResponse transferDetails;
    TextView sourcePan;
    ImageView sourceIcon;
    EditText verificationCodeInput;
    /**
     * Decides two things: whether the code row is shown, and whether confirm rejects an empty code
     * and passes the typed text rather than null.
     */
    boolean verificationCodeRequired;
    LinearLayout smsCodeHolder;
    LinearLayout clearCodeHolder;

    /**
     * Callback for the confirm button; it is invoked only after the empty-code check passes.
     */
    public interface OnConfirmListener {
        void onConfirm(String verificationCode);
    }

    /**
     * Stores the values without touching any view, because views exist only after onCreate
     * inflates the layout. amount must be a plain decimal integer string, since onCreate passes it
     * to Long.parseLong.
     */
    public CardToCardVerifyDialog(Context context, String amount, VerificationRequest sessionInfo, TransferResponse transferDetails, OnConfirmListener listener, boolean verificationCodeRequired) {
        super(context);
        this.context = context;
        this.amount = amount;
        this.listener = listener;
        this.sessionInfo = sessionInfo;
        this.transferDetails = transferDetails;
        this.verificationCodeRequired = verificationCodeRequired;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them afterwards
        // makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cardtocard_estelam);

        // Set after setContentView so the dialog spans the full width and wraps its height. The
        // transparent background stops the default dialog frame from showing around the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Typeface regularFont = FontProvider.getRegularFont(context);

        amountText = findViewById(R.id.tv_dialog_cardtocard_estelam_amount);
        amountText.setTypeface(regularFont);

        destinationName = findViewById(R.id.tv_dialog_cardtocard_estelam_destinationName);
        destinationName.setTypeface(regularFont);

        destinationPan = findViewById(R.id.tv_dialog_cardtocard_estelam_destinationPan);
        destinationPan.setTypeface(regularFont);

        confirmButton = findViewById(R.id.btn_dialog_cardtocard_estelam_confirm);
        confirmButton.setTypeface(regularFont);

        sourcePan = findViewById(R.id.tv_dialog_cardtocard_estelam_sourcePan);
        sourcePan.setTypeface(regularFont);

        sourceIcon = findViewById(R.id.iv_dialog_cardtocard_estelam_sourcePan);
        destinationIcon = findViewById(R.id.iv_dialog_cardtocard_estelam_destinationPan);

        smsCodeHolder = findViewById(R.id.ll_dialog_cardtocard_estelam_smsCodeHolder);
        verificationCodeInput = findViewById(R.id.et_cardtocard_verificationCode);
        verificationCodeInput.setTypeface(regularFont);

        clearCodeHolder = findViewById(R.id.ll_cardtocard_clear_verificationCode);

        TextView dialog_title = findViewById(R.id.tv_dialog_cardtocard_estelam_title);
        dialog_title.setTypeface(regularFont);
        TextView source_label = findViewById(R.id.tv_dialog_cardtocard_estelam_sourcePan_label);
        source_label.setTypeface(regularFont);
        TextView destination_label = findViewById(R.id.tv_dialog_cardtocard_estelam_destinationPan_label);
        destination_label.setTypeface(regularFont);
        TextView name_label = findViewById(R.id.tv_dialog_cardtocard_estelam_destinationName_label);
        name_label.setTypeface(regularFont);
        TextView amount_label = findViewById(R.id.tv_dialog_cardtocard_estelam_amount_label);
        amount_label.setTypeface(regularFont);
        TextView smsCodeHolder_label = findViewById(R.id.tv_cardtocard_verificationCode_label);
        smsCodeHolder_label.setTypeface(regularFont);

        // A non-numeric or empty amount throws NumberFormatException here and aborts onCreate. For
        // example, "250000" is parsed to 250000L and then formatted by AmountFormatter.
        amountText.setText(AmountFormatter.format(Long.parseLong(amount)));
        sourcePan.setText(CardValidator.formatCardNumber(transferDetails.sourcePan));
        destinationPan.setText(CardValidator.formatCardNumber(transferDetails.destinationPan));
        destinationName.setText(transferDetails.fullName);
        // Each bank logo is resolved from its card number through CardValidator.getBankInfo, which
        // needs the context, and the resource id is taken from its logoResId.
        sourceIcon.setImageResource(CardValidator.getBankInfo(transferDetails.sourcePan, context).logoResId);
        destinationIcon.setImageResource(CardValidator.getBankInfo(transferDetails.destinationPan, context).logoResId);

        // Setting empty text fires the watcher below, which then hides this same clear control.
        clearCodeHolder.setOnClickListener(v -> verificationCodeInput.setText(""));

        verificationCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear control is visible only while the field holds text. INVISIBLE keeps
                // its space, so the row does not shift as the user types.
                if (s.length() > 0)
                    clearCodeHolder.setVisibility(View.VISIBLE);
                else
                    clearCodeHolder.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmButton.setOnClickListener(view -> {
            boolean validated = true;
            // Only an exactly empty string is rejected, so input made only of spaces passes. The
            // error is shown on the field itself, and the listener is not called.
            if (verificationCodeRequired && verificationCodeInput.getText().toString().equals("")) {
                validated = false;
                verificationCodeInput.setError("لطفا کد تایید دریافتی را وارد کنید");
            }

            // When a code is required the listener gets the typed text; otherwise it gets null.
            // Either way the dialog stays open.
            if (validated)
                listener.onConfirm(verificationCodeRequired ? verificationCodeInput.getText().toString() : null);
        });

        // GONE removes the code row from the layout entirely, so nothing is reserved for it when
        // no code is needed.
        if (verificationCodeRequired)
            smsCodeHolder.setVisibility(View.VISIBLE);
        else
            smsCodeHolder.setVisibility(View.GONE);
    }
}
