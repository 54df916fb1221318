/*
 * Connects ScoreInfoDialogFragment's ten annotated fields, one progress bar and nine text views,
 * to views found by id in the source view. Each lookup casts the view to the declared type and
 * fails if the id is missing or the type does not match. No click listeners are attached, so
 * unbind only nulls the ten fields and then the target. A second unbind finds the target already
 * null and throws IllegalStateException.
 */
package com.sollevan.ok.fragment.loyalty.ScoreInfoList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ScoreInfoDialogFragment_ViewBinding<T extends ScoreInfoDialogFragment> implements Unbinder {
  protected T target;

  public ScoreInfoDialogFragment_ViewBinding(T target, View source) {
    // The target is kept so unbind can later clear the same fragment's fields.
    this.target = target;

    // The quoted field name is used in the error raised when this id is missing or has a different
    // type.
    target.progressDialogJointVenture = Utils.findRequiredViewAsType(source, R.id.progress_dialog_joint_venture, "field 'progressDialogJointVenture'", MaterialProgressBar.class);
    target.tvFactorNumbers = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_factorNumbers, "field 'tvFactorNumbers'", CustomTextView.class);
    target.tvNUmberOfReturns = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_NUmberOfReturns, "field 'tvNUmberOfReturns'", CustomTextView.class);
    target.tvNumberOfCustomer = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_NumberOfCustomer, "field 'tvNumberOfCustomer'", CustomTextView.class);
    target.tvTotalReceivePoint = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalReceivePoint, "field 'tvTotalReceivePoint'", CustomTextView.class);
    target.tvTotalExportPoint = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalExportPoint, "field 'tvTotalExportPoint'", CustomTextView.class);
    target.tvTotalAmont = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalAmont, "field 'tvTotalAmont'", CustomTextView.class);
    target.tvDiscountAmont = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_DiscountAmont, "field 'tvDiscountAmont'", CustomTextView.class);
    target.tvNetPayAmont = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_NetPayAmont, "field 'tvNetPayAmont'", CustomTextView.class);
    target.tvTotalReturnedAmount = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_transaction_TotalReturnedAmount, "field 'tvTotalReturnedAmount'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // The target is dropped last, which makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
