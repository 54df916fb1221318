/*
 * Shows a payment-result dialog after credit is used. show inflates the layout, binds its views
 * with ButterKnife and fills them from the response. The close button dismisses the dialog and
 * releases the bindings. The copy button puts the charge pin on the clipboard. show must run
 * before any click, because both buttons depend on the data and bindings it sets up.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.list;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.repository.DictionaryRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;
import com.sollevan.ok.utility.FontManager;

public class SuccessUseCreditDialog {

    /**
     * show casts this to Activity to inflate the layout, so it must be an Activity.
     */
    private Context context;
    /**
     * Null until show builds the dialog.
     */
    private MaterialDialog dialog;

    /**
     * Variable used for Butter knife
     */
    private Unbinder unbinder;

    /**
     * result Of Payment {@link UsePaymentCreditResponse.DataBean}
     */
    private UsePaymentCreditResponse.DataBean paymentData;

    /**
     * {@link SuccessUseCreditDialog}
     *
     * @param context1 context of the hosting activity
     */
    public SuccessUseCreditDialog(Context context1) {
        this.context = context1;
    }

    /**
     * Buttons Click Listener
     *
     * @param view the clicked view
     */
    @OnClick({R.id.dialog_success_payment_close, R.id.dialog_success_payment_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_success_payment_close:
                // The null checks let close work even if show did not finish.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (unbinder != null) {
                    unbinder.unbind();
                }
                break;
            case R.id.dialog_success_payment_copy:
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the data from the last show call; the clipboard label is the localized
                // charge-password string.
                ClipData clip = ClipData.newPlainText(DictionaryRepository.getString(R.string.charge_password), paymentData.getPinCharge());
                // If the clipboard service is missing, nothing is copied and no toast appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, DictionaryRepository.getString(R.string.save_your_charge_pass), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * builds Material dialog and init xml values
     *
     * @param dataBean result of payment {@link UsePaymentCreditResponse.DataBean}
     */
    public void show(UsePaymentCreditResponse.DataBean dataBean) {
        // Kept for the copy button, which runs after show returns.
        this.paymentData = dataBean;
        View view = ((Activity) context)
                        .getLayoutInflater()
                        .inflate(R.layout.dialog_success_payment, null);

        dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .show();
        dialog.show();
        // Binding comes after the view is inflated and the dialog is built, so the annotated
        // fields exist before they are filled below.
        unbinder = ButterKnife.bind(this, view);
        if (dataBean.getPinCharge() == null) {
            // When there is no pin, the password view's grandparent is hidden, so the whole pin
            // row disappears rather than just its text.
            ViewGroup seperate = ((ViewGroup) dialogSuccessPaymentPassword.getParent().getParent());
            seperate.setVisibility(View.GONE);
        } else {
            dialogSuccessPaymentPassword.setText(dataBean.getPinCharge());
        }
        // The amount is turned into text before it goes to the price view.
        dialogSuccessPaymentAmount.setText(String.valueOf(dataBean.getAmount()));
        dialogSuccessPaymentIssBankName.setText(dataBean.getIssBankName());
        dialogSuccessPaymentRetrivalRefNo.setText(dataBean.getRetrivalRefNo());
        dialogSuccessPaymentStoreName.setText(dataBean.getStoreName());
        dialogSuccessPaymentTransactionTypeName.setText(dataBean.getTransactionTypeName());
        dialogSuccessPaymentSystemTraceNo.setText(dataBean.getSystemTraceNo());
    }

    /**
     * Binding Xml values
     */
    @BindView(R.id.dialog_success_payment_normal)
    CustomTextView dialogSuccessPaymentNormal;
    @BindView(R.id.dialog_success_payment_fascinate)
    CustomTextView dialogSuccessPaymentFascinate;
    @BindView(R.id.dialog_success_payment_amount)
    PriceTextView dialogSuccessPaymentAmount;
    @BindView(R.id.dialog_success_payment_password)
    CustomTextView dialogSuccessPaymentPassword;
    @BindView(R.id.dialog_success_payment_iss_bank_name)
    CustomTextView dialogSuccessPaymentIssBankName;
    @BindView(R.id.dialog_success_payment_retrival_ref_no)
    CustomTextView dialogSuccessPaymentRetrivalRefNo;
    @BindView(R.id.dialog_success_payment_store_name)
    CustomTextView dialogSuccessPaymentStoreName;
    @BindView(R.id.dialog_success_payment_transaction_type_name)
    CustomTextView dialogSuccessPaymentTransactionTypeName;
    @BindView(R.id.dialog_success_payment_system_trace_no)
    CustomTextView dialogSuccessPaymentSystemTraceNo;
}
