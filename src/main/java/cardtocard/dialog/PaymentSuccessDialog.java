/*
 * Displays a full-screen, non-cancelable receipt for a completed card-to-card transfer, built from
 * a TransferRequest and a separately passed cardholder name. onCreate binds every label and value
 * view with bold or regular fonts. It then fills each row, hiding the whole row when its value is
 * null or empty. The return button copies the raw result fields into a Bundle and reports SUCCESS
 * through the activity's view. It then dismisses the dialog and finishes the hosting activity.
 */
package cardtocard.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.transfer.TransferRequest;

import ir.draritra.paymentmodule.Helper.AmountFormatter;
import ir.draritra.paymentmodule.Helper.CardValidator;
import ir.draritra.paymentmodule.Helper.DateFormatter;
import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Screen.Main.PaymentScreenPresenter;
import ir.draritra.paymentmodule.Screen.base.BaseActivity;

public final class PaymentSuccessDialog extends Dialog {
    /**
     * The host activity serves as the context for fonts, resources and bank lookups, and also as
     * the channel for sending the result and finishing.
     */
    public BaseActivity activity;
    Button returnButton;
    TextView titleText;

    ImageView sourceIconView;
    TextView sourcePanText;
    TextView sourceLabel;

    ImageView destinationIconView;
    TextView destinationPanText;
    TextView destinationLabel;

    TextView nameView;
    TextView nameLabel;

    TextView amountView;
    TextView amountLabel;

    TextView referenceText;
    TextView referenceLabel;

    TextView traceText;
    TextView traceLabel;

    TextView dateText;
    TextView dateLabel;

    ViewGroup sourceHolder;
    ViewGroup destinationHolder;
    ViewGroup nameHolder;
    ViewGroup amountHolder;
    ViewGroup dateHolder;
    ViewGroup referenceHolder;
    ViewGroup traceHolder;

    /**
     * The source for every displayed and returned field except the cardholder name.
     */
    TransferRequest result;
    String cardholderName;

    /**
     * Only stores the references. All view work waits for onCreate, because the layout is not
     * inflated until then.
     */
    public PaymentSuccessDialog(BaseActivity context, TransferRequest result, String cardholderName) {
        super(context);
        activity = context;
        this.result = result;
        this.cardholderName = cardholderName;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_success_c2c_sadadpay);


        returnButton = findViewById(R.id.btn_dlg_success_return);
        // Bold is used for the title, the button, the card, name and amount values, and their
        // labels. Regular is used for the amount label and the reference, trace and date rows.
        returnButton.setTypeface(FontProvider.getBoldFont(activity));

        titleText = findViewById(R.id.tv_dlg_success_title);
        titleText.setTypeface(FontProvider.getBoldFont(activity));

        sourcePanText = findViewById(R.id.tv_dlg_success_cardtocard_from);
        sourcePanText.setTypeface(FontProvider.getBoldFont(activity));

        sourceIconView = findViewById(R.id.iv_dlg_success_cardtocard_from);

        sourceLabel = findViewById(R.id.tv_dlg_success_cardtocard_from_label);
        sourceLabel.setTypeface(FontProvider.getBoldFont(activity));

        destinationPanText = findViewById(R.id.tv_dlg_success_cardtocard_to);
        destinationPanText.setTypeface(FontProvider.getBoldFont(activity));

        destinationIconView = findViewById(R.id.iv_dlg_success_cardtocard_to);

        destinationLabel = findViewById(R.id.tv_dlg_success_cardtocard_to_label);
        destinationLabel.setTypeface(FontProvider.getBoldFont(activity));

        nameView = findViewById(R.id.tv_dlg_success_cardtocard_name);
        nameView.setTypeface(FontProvider.getBoldFont(activity));

        nameLabel = findViewById(R.id.tv_dlg_success_cardtocard_name_label);
        nameLabel.setTypeface(FontProvider.getBoldFont(activity));

        amountView = findViewById(R.id.tv_dlg_success_amount);
        amountView.setTypeface(FontProvider.getBoldFont(activity));

        amountLabel = findViewById(R.id.tv_dlg_success_amount_label);
        amountLabel.setTypeface(FontProvider.getRegularFont(activity));

        referenceText = findViewById(R.id.tv_dlg_success_reference);
        referenceText.setTypeface(FontProvider.getRegularFont(activity));

        referenceLabel = findViewById(R.id.tv_dlg_success_reference_label);
        referenceLabel.setTypeface(FontProvider.getRegularFont(activity));

        traceText = findViewById(R.id.tv_dlg_success_trace);
        traceText.setTypeface(FontProvider.getRegularFont(activity));

        traceLabel = findViewById(R.id.tv_dlg_success_trace_label);
        traceLabel.setTypeface(FontProvider.getRegularFont(activity));

        dateText = findViewById(R.id.tv_dlg_success_datetime);
        dateText.setTypeface(FontProvider.getRegularFont(activity));

        dateLabel = findViewById(R.id.tv_dlg_success_datetime_label);
        dateLabel.setTypeface(FontProvider.getRegularFont(activity));

        // The casts require each holder to be a RelativeLayout in the layout, otherwise a
        // ClassCastException is thrown. Only ViewGroup visibility is used afterwards.
        sourceHolder = (RelativeLayout) findViewById(R.id.holder_cardtocard_from);
        destinationHolder = (RelativeLayout) findViewById(R.id.holder_cardtocard_to);
        nameHolder = (RelativeLayout) findViewById(R.id.holder_cardtocard_name);
        amountHolder = (RelativeLayout) findViewById(R.id.holder_amount);
        dateHolder = (RelativeLayout) findViewById(R.id.holder_datetime);
        referenceHolder = (RelativeLayout) findViewById(R.id.holder_reference);
        traceHolder = (RelativeLayout) findViewById(R.id.holder_trace);

        // TextUtils.isEmpty treats null and "" alike, so any missing field hides its entire holder
        // row rather than leaving a blank value.
        if (!TextUtils.isEmpty(result.sourcePan)){
            sourcePanText.setText(CardValidator.formatCardNumber(result.sourcePan));
            sourceIconView.setImageResource(CardValidator.getBankInfo(result.sourcePan,activity).logoResId);
        }
        else sourceHolder.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(result.destinationPan)){
            destinationPanText.setText(CardValidator.formatCardNumber(result.destinationPan));
            destinationIconView.setImageResource(CardValidator.getBankInfo(result.destinationPan,activity).logoResId);
        }
        else destinationHolder.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(cardholderName)) nameView.setText(cardholderName);
        else nameHolder.setVisibility(View.GONE);

        // An empty amount hides the row. A non-numeric amount makes parseLong throw, and the catch
        // shows the raw string unformatted with the row still visible. For example, "150000" is
        // formatted by AmountFormatter, while "15,000" is shown exactly as given.
        try {
            if (!TextUtils.isEmpty(result.amount)) amountView.setText(AmountFormatter.format(Long.parseLong(result.amount)));
            else amountHolder.setVisibility(View.GONE);
        } catch (Exception ignored){
            amountView.setText(result.amount);
        }

        // Only a non-empty server timestamp reaches DateFormatter, so the formatter never sees
        // null here.
        if (!TextUtils.isEmpty(result.serverDateTime)) dateText.setText(DateFormatter.format(result.serverDateTime));
        else dateHolder.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(result.traceNo)) traceText.setText(result.traceNo);
        else traceHolder.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(result.referenceNo)) referenceText.setText(result.referenceNo);
        else referenceHolder.setVisibility(View.GONE);

        // The Bundle carries the raw values from result rather than the formatted on-screen text.
        // The cardholder name is not included.
        returnButton.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putString("amount", result.amount);
            // Concatenating with "" turns the response code into its string form, so the Bundle
            // holds it as a String like the other keys.
            data.putString("resCode", result.responseCode + "");
            data.putString("referenceNo", result.referenceNo);
            data.putString("traceNo", result.traceNo);
            data.putString("date", result.serverDateTime);
            data.putString("sourcePan", result.sourcePan);
            data.putString("destinationPan", result.destinationPan);

            // The result is delivered before dismiss and finish, so the receiver gets it while the
            // activity is still alive.
            activity.view.sendResult2(PaymentScreenPresenter.PaymentResult.SUCCESS, data);

            dismiss();
            // Finishing the host activity ends the whole payment screen, not just this dialog.
            activity.finish();
        });

        // Applied after the content is set so the dialog fills the screen, with a semi-transparent
        // color from resources behind the receipt.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent_black_hex_7_SadadPay)));
        // Back presses and outside touches do not close the dialog. Within this code, the return
        // button is the only path that dismisses it.
        setCancelable(false);
    }
}
