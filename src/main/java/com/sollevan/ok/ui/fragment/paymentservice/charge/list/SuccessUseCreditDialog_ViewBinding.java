/*
 * Connects a SuccessUseCreditDialog to its inflated layout. The constructor looks up nine text
 * views under the given root and stores them in the dialog's fields, then wires the close and copy
 * views to the dialog's onClick. unbind reverses this: it clears the fields and detaches both
 * listeners, and it may run only once per binding. Every lookup is required, so the constructor
 * must run on the UI thread after the layout exists, and it fails if any id is absent.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;

public class SuccessUseCreditDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SuccessUseCreditDialog target;
    /**
     * Kept only so unbind can remove the click listeners; the dialog has no field for these two
     * views.
     */
    private View closeView;
    private View copyView;

    @UiThread
    public SuccessUseCreditDialog_ViewBinding(final SuccessUseCreditDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another class, and the
        // quoted text names the field in that error.
        target.dialogSuccessPaymentPassword = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_password, "field 'dialogSuccessPaymentPassword'", CustomTextView.class);
        target.dialogSuccessPaymentAmount = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_amount, "field 'dialogSuccessPaymentAmount'", PriceTextView.class);
        target.dialogSuccessPaymentRetrivalRefNo = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_retrival_ref_no, "field 'dialogSuccessPaymentRetrivalRefNo'", CustomTextView.class);
        target.dialogSuccessPaymentSystemTraceNo = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_system_trace_no, "field 'dialogSuccessPaymentSystemTraceNo'", CustomTextView.class);
        target.dialogSuccessPaymentIssBankName = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_iss_bank_name, "field 'dialogSuccessPaymentIssBankName'", CustomTextView.class);
        target.dialogSuccessPaymentTransactionTypeName = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_transaction_type_name, "field 'dialogSuccessPaymentTransactionTypeName'", CustomTextView.class);
        target.dialogSuccessPaymentStoreName = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_store_name, "field 'dialogSuccessPaymentStoreName'", CustomTextView.class);
        target.dialogSuccessPaymentNormal = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_normal, "field 'dialogSuccessPaymentNormal'", CustomTextView .class);
        target.dialogSuccessPaymentFascinate = Utils.findRequiredViewAsType(source, R.id.dialog_success_payment_fascinate, "field 'dialogSuccessPaymentFascinate'", CustomTextView.class);

        // Close and copy have no field on the dialog; both forward to the same onClick, which
        // receives the clicked view unchanged.
        view = Utils.findRequiredView(source, R.id.dialog_success_payment_close, "method 'onClick'");
        closeView = view;
        // A tap that arrives before the previous tap's re-enable has run on the main thread is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dialog_success_payment_copy, "method 'onClick'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuccessUseCreditDialog target = this.target;
        // The field is read into a local and nulled first, so a second call finds null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.dialogSuccessPaymentPassword = null;
        target.dialogSuccessPaymentAmount = null;
        target.dialogSuccessPaymentRetrivalRefNo = null;
        target.dialogSuccessPaymentSystemTraceNo = null;
        target.dialogSuccessPaymentIssBankName = null;
        target.dialogSuccessPaymentTransactionTypeName = null;
        target.dialogSuccessPaymentStoreName = null;
        target.dialogSuccessPaymentNormal = null;
        target.dialogSuccessPaymentFascinate = null;

        // Removing the listeners drops the anonymous classes, which hold the dialog through the
        // captured target.
        closeView.setOnClickListener(null);
        closeView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
