/*
 * Shows the result of a transaction with the merchant name, amount and body text. The ignore
 * button only closes the dialog, and the return button closes it and calls the given click
 * listener. On success a countdown updates a label each second and, when it ends, presses the
 * return button itself, so the listener runs through the same path as a manual tap. All data comes
 * from fields set in newInstance.
 */
package ir.dorrora.mobilepayment.binder.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ir.dorrora.mobilepayment.R;
import ir.dorrora.mobilepayment.binder.views.SepTextView;

public class TransactionResultDialog extends DialogFragment {

    private View rootView;
    private String bodyText = "";
    private String merchantName = "";
    private String amountText = "";
    private TextView timerTxt;
    private boolean success;
    /**
     * Created only on success and null otherwise, which the return handler checks before
     * cancelling.
     */
    private CountDownTimer timerCountDown;
    private Button returnBtn;

    private View.OnClickListener _listener;

    public static TransactionResultDialog newInstance(String merchantName, String body, String amount, View.OnClickListener listener, boolean success) {
        TransactionResultDialog result = new TransactionResultDialog();
        result.merchantName = merchantName;
        result.bodyText = body;
        result.amountText = amount;
        result._listener = listener;
        result.success = success;

        return result;
    }

    /**
     * Must run after rootView is inflated, since every lookup reads from it.
     */
    private void setupViews() {
        timerTxt = rootView.findViewById(R.id.ads_txt);
        TextView merchantNameTxt = rootView.findViewById(R.id.merchant_details);
        merchantNameTxt.setText(merchantName);
        TextView transResultTxt = rootView.findViewById(R.id.transaction_status);
        TextView amountTxt = rootView.findViewById(R.id.amount_details);
        amountTxt.setText(amountText);
        SepTextView pspNameTxt = rootView.findViewById(R.id.psp_name);
        TextView bodyTxt = rootView.findViewById(R.id.body_txt);
        bodyTxt.setText(bodyText);
        String pspName = "شرکت نمونه   10000 - 000";
        pspNameTxt.setText(pspName);

        Button ignoreBtn = rootView.findViewById(R.id.dialog_ignore_button);
        ignoreBtn.setOnClickListener(v -> dismiss());
        // One handler serves both the user's tap and the timer's performClick.
        returnBtn = rootView.findViewById(R.id.dialog_return_merchat_app_button);
        returnBtn.setOnClickListener(view -> {
            // Stop the auto-return so the listener is not invoked a second time
            if (timerCountDown != null)
                timerCountDown.cancel();
            dismiss();
            if (_listener != null)
                _listener.onClick(view);
        });
        if (success) {
            timerTxt.setVisibility(View.VISIBLE);
            String timerMsg = "تراکنش موفق";
            timerTxt.setText(timerMsg);
            transResultTxt.setVisibility(View.VISIBLE);
            transResultTxt.setText(R.string.zz_sep_title_trx_ok);
            returnBtn.setText(R.string.zz_sep_return_callback);
            timerTxt.setVisibility(View.VISIBLE);
            // Returns to the merchant automatically after 20 seconds
            timerCountDown = new CountDownTimer(20 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Gives the whole seconds left within the current minute, which for a 20
                    // second timer is the plain count. For example 19500 ms gives 19500 % 60000 =
                    // 19500, then 19500 / 1000 = 19.
                    long seconds = millisUntilFinished % 60000 / 1000;
                    timerTxt.setText(seconds + " ثانیه");
                }

                public void onFinish() {
                    // Runs the return button's handler, which cancels this timer, dismisses the
                    // dialog and calls the listener.
                    returnBtn.performClick();
                }
            };
            timerCountDown.start();
        } else {
            // Failure shows only the failed status title. No timer starts and the return button
            // keeps its text from the layout.
            transResultTxt.setVisibility(View.VISIBLE);
            transResultTxt.setText(R.string.zz_sep_title_trx_nok);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        rootView = inflater.inflate(R.layout.zz_sep_dlg_trx_result, container, false);
        setupViews();
        return rootView;
    }
}
