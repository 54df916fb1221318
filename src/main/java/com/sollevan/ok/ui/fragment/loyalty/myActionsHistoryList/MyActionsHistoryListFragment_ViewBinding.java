/*
 * Connects the fragment's ten annotated view fields to views in its inflated layout, looking each
 * one up by resource id, and detaches them again. The constructor does all the lookups at once.
 * unbind nulls every field so the fragment stops pointing at a destroyed view, and it refuses to
 * run a second time.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistoryList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MyActionsHistoryListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. A null value means the bindings were already
     * released.
     */
    private MyActionsHistoryListFragment fragment;

    /**
     * findRequiredViewAsType checks that each id exists in the layout with the expected type. If
     * one does not, it throws, and the description string names the field in the error.
     */
    public MyActionsHistoryListFragment_ViewBinding(MyActionsHistoryListFragment fragment, View view) {
        this.fragment = fragment;

        fragment.progressDialogJointVenture = Utils.findRequiredViewAsType(view, R.id.progress_dialog_joint_venture, "field 'progressDialogJointVenture'", MaterialProgressBar.class);
        fragment.tvFactorNumbers = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_factorNumbers, "field 'tvFactorNumbers'", CustomTextView.class);
        fragment.tvNUmberOfReturns = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_NUmberOfReturns, "field 'tvNUmberOfReturns'", CustomTextView.class);
        fragment.tvNumberOfCustomer = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_NumberOfCustomer, "field 'tvNumberOfCustomer'", CustomTextView.class);
        fragment.tvTotalReceivePoint = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_TotalReceivePoint, "field 'tvTotalReceivePoint'", CustomTextView.class);
        fragment.tvTotalExportPoint = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_TotalExportPoint, "field 'tvTotalExportPoint'", CustomTextView.class);
        fragment.tvTotalAmont = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_TotalAmont, "field 'tvTotalAmont'", CustomTextView.class);
        fragment.tvDiscountAmont = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_DiscountAmont, "field 'tvDiscountAmont'", CustomTextView.class);
        fragment.tvNetPayAmont = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_NetPayAmont, "field 'tvNetPayAmont'", CustomTextView.class);
        fragment.tvTotalReturnedAmount = Utils.findRequiredViewAsType(view, R.id.customTextView_fr_transaction_TotalReturnedAmount, "field 'tvTotalReturnedAmount'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MyActionsHistoryListFragment target = fragment;
        // A second unbind on the same object ends here with an exception instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the fragment reference is dropped even though the
        // nulling below still runs on the local copy.
        fragment = null;

        target.progressDialogJointVenture = null;
        target.tvFactorNumbers = null;
        target.tvNUmberOfReturns = null;
        target.tvNumberOfCustomer = null;
        target.tvTotalReceivePoint = null;
        target.tvTotalExportPoint = null;
        target.tvTotalAmont = null;
        target.tvDiscountAmont = null;
        target.tvNetPayAmont = null;
        target.tvTotalReturnedAmount = null;
    }
}
