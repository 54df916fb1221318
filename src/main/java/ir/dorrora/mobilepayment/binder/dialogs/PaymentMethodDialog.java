/*
 * Shows a dialog that the back key and outside taps cannot close, with the order amount, the
 * wallet balance and two buttons, and reports the user's pick through OnPaymentChoiceListener.
 * newInstance stores the amounts and the listener in fields. onCreateView inflates the layout and
 * looks up the views, and onResume fills the texts and attaches the click handlers, so the views
 * must be bound before onResume runs. Either button dismisses the dialog before its listener
 * method is called.
 */
package ir.dorrora.mobilepayment.binder.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.sollevan.ok.utility.NumberFormatter;

import ir.dorrora.mobilepayment.R;
import ir.dorrora.mobilepayment.binder.views.SepButton;
import ir.dorrora.mobilepayment.binder.views.SepTextView;

/**
 * Represents a modal dialog that asks user to select payment method between card and wallet.
 */
public class PaymentMethodDialog extends DialogFragment {
    /**
     * Set by onCreateView; bindViews and onResume read their views from it.
     */
    private View rootView;
    private SepTextView txtOrderAmount;
    private SepTextView txtWalletAmount;

    private SepButton btnPayWithCard;
    private SepButton btnPayWithWallet;

    /**
     * Raw amount strings as passed to newInstance. They are not in the arguments bundle.
     * setRetainInstance(true) in onCreateView keeps this instance, with these fields, across
     * configuration changes.
     */
    private String walletAmount;
    private String orderAmount;

    private PaymentMethodDialog.OnPaymentChoiceListener choiceListener;

    /**
     * Factory method for creating a new instance
     * @param amount Amount of order
     * @param walletBalance User wallet balance
     * @param listener Listener for handling user click
     * @return A new instance of PaymentMethodDialog
     */
    public static PaymentMethodDialog newInstance(String amount, String walletBalance, OnPaymentChoiceListener listener) {
        final PaymentMethodDialog fragment = new PaymentMethodDialog();
        fragment.walletAmount = walletBalance;
        fragment.orderAmount = amount;
        fragment.choiceListener = listener;
        return fragment;
    }

    private void bindViews() {
        txtOrderAmount = rootView.findViewById(R.id.tvAmount);
        txtWalletAmount = rootView.findViewById(R.id.tvWalletBalance);
        btnPayWithCard = rootView.findViewById(R.id.zz_btn_pay_with_card);
        btnPayWithWallet = rootView.findViewById(R.id.zz_btn_pay_with_wallet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        rootView = inflater.inflate(R.layout.zz_sep_dlg_wallet, container, false);

        setRetainInstance(true);
        bindViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // String.valueOf turns a null amount into the text "null" before it is formatted. The rial
        // label follows after a single space.
        txtOrderAmount.setText(String.format("%s %s", NumberFormatter.format(String.valueOf(orderAmount)), getString(R.string.zz_sep_rial)));
        txtWalletAmount.setText(String.format("%s %s", NumberFormatter.format(String.valueOf(walletAmount)), getString(R.string.zz_sep_rial)));

        // Handlers are set again on every resume and replace the earlier ones. With a null
        // listener the button only closes the dialog.
        btnPayWithCard.setOnClickListener(view -> {
            getDialog().dismiss();
            dismiss();
            if (choiceListener != null) {
                choiceListener.onPayWithCard();
            }
        });

        btnPayWithWallet.setOnClickListener(view -> {
            getDialog().dismiss();
            dismiss();
            if (choiceListener != null) {
                choiceListener.onPayWithWallet();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, and the window
        // setup is then skipped. Otherwise the dialog spans the full width and its height wraps
        // the content.
        if (dialog != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Listener interface for payment method user choice
     */
    public interface OnPaymentChoiceListener {
        void onPayWithWallet();

        void onPayWithCard();
    }
}
