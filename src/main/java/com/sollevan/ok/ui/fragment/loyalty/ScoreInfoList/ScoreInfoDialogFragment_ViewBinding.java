/*
 * Looks up the progress bar and the nine text views of ScoreInfoDialogFragment by id in the
 * inflated view and assigns them to the fragment's package-private fields. unbind nulls the same
 * ten fields. The quoted field names in each lookup appear only in error messages.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ScoreInfoDialogFragment_ViewBinding implements Unbinder {
    private ScoreInfoDialogFragment target;

    /**
     * Each lookup throws if its id is absent from the layout or the view is not of the given
     * class. A layout change that drops or retypes one of these views therefore fails here, at
     * bind time, with the field named in the message.
     */
    public ScoreInfoDialogFragment_ViewBinding(ScoreInfoDialogFragment target, View source) {
        this.target = target;

        target.progressDialogJointVenture = Utils.findRequiredViewAsType(source, R.id.progress_dialog_joint_venture, "field 'progressDialogJointVenture'", MaterialProgressBar.class);
        target.tvFactorNumbers = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_factorNumbers, "field 'tvFactorNumbers'", CustomTextView.class);
        target.tvNUmberOfReturns = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_NUmberOfReturns, "field 'tvNUmberOfReturns'", CustomTextView.class);
        target.tvNumberOfCustomer = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_NumberOfCustomer, "field 'tvNumberOfCustomer'", CustomTextView.class);
        target.tvTotalReceivePoint = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalReceivePoint, "field 'tvTotalReceivePoint'", CustomTextView.class);
        target.tvTotalExportPoint = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalExportPoint, "field 'tvTotalExportPoint'", CustomTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalAmont, "field 'tvTotalAmount'", CustomTextView.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_DiscountAmont, "field 'tvDiscountAmount'", CustomTextView.class);
        target.tvNetPayAmount = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_NetPayAmont, "field 'tvNetPayAmount'", CustomTextView.class);
        target.tvTotalReturnedAmount = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalReturnedAmount, "field 'tvTotalReturnedAmount'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        ScoreInfoDialogFragment target = this.target;
        // The target is cleared before the fields, so any later unbind call throws instead of
        // running a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field means the retained fragment keeps no views from the destroyed
        // hierarchy.
        target.progressDialogJointVenture = null;
        target.tvFactorNumbers = null;
        target.tvNUmberOfReturns = null;
        target.tvNumberOfCustomer = null;
        target.tvTotalReceivePoint = null;
        target.tvTotalExportPoint = null;
        target.tvTotalAmount = null;
        target.tvDiscountAmount = null;
        target.tvNetPayAmount = null;
        target.tvTotalReturnedAmount = null;
    }
}
