package ir.dorrora.mobilepayment.binder.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import ir.dorrora.mobilepayment.R;
import ir.dorrora.mobilepayment.binder.views.SepTextView;

/**
 * Represents a modal dialog to display application messages
 */
public class MessageDialog extends DialogFragment {
    private View contentView;
    private SepTextView msgTextView;
    private SepTextView abortTrxButton;

    private OnConfirmListener confirmListener;
    private boolean dialogActionTaken = false;

    /**
     * Factory method for creating a new instance
     * @param message Message to display on dialog
     * @param isFatal If set to true, the action button shows the abort-payment label instead of confirm
     * @param listener Listener to handle user click
     * @return A new instance of MessageDialog
     */
    public static MessageDialog newInstance(String message, boolean isFatal, OnConfirmListener listener) {
        // The listener is kept only in a field, not in the arguments bundle, so an instance
        // recreated by the framework has no listener and the click only dismisses.
        final MessageDialog fragment = new MessageDialog();

        final Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("is_fatal", isFatal);
        fragment.setArguments(args);

        fragment.confirmListener = listener;

        return fragment;
    }

    private void setupViews() {
        // Set here so isActionTaken reports true from view creation until the button is clicked or
        // the dialog is dismissed.
        dialogActionTaken = true;

        msgTextView = contentView.findViewById(R.id.tvDesc);
        abortTrxButton = contentView.findViewById(R.id.btnAction);
        abortTrxButton.setOnClickListener(view -> {
            getDialog().dismiss();
            dismiss();
            // Cleared before the callback runs, so the listener already sees the dialog as no
            // longer pending.
            dialogActionTaken = false;
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });

        final Bundle args = getArguments();
        if (args != null && args.containsKey("message"))
            msgTextView.setText(args.getString("message"));
        // The label is set only when "is_fatal" is present; otherwise the button keeps the text
        // from the layout.
        if (args != null && args.containsKey("is_fatal")) {
            if (args.getBoolean("is_fatal"))
                abortTrxButton.setText(getString(R.string.zz_abort_payment));
            else
                abortTrxButton.setText(getString(R.string.zz_sep_confirm));
        }
    }

    /**
     * @return True while the dialog's views are set up and it has been neither confirmed nor dismissed
     */
    public boolean isActionTaken() {
        return this.dialogActionTaken;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable by back press or outside touch, so the action button is the only way out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        contentView = inflater.inflate(R.layout.zz_sep_dlg_general_msg, container, false);
        // Retaining the instance keeps the listener field across configuration changes.
        setRetainInstance(true);
        setupViews();
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        dialogActionTaken = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Repeated in onStart so the non-cancelable state is applied again each time the
            // dialog is shown.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            // Full width and content height; the window is only available once the dialog exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Listener for dialog's user interaction
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
