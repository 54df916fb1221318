/*
 * Links an AirplaneTicketReceiptAdapter.ViewHolder to the four text views of one receipt row, and
 * later releases them. The constructor looks up each view by id under the source view and stores
 * it in the holder's field. unbind nulls those same fields and the stored target, so each binding
 * can be cleared only once.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;

public class AirplaneTicketReceiptAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private AirplaneTicketReceiptAdapter.ViewHolder target;

  public AirplaneTicketReceiptAdapter$ViewHolder_ViewBinding(
      AirplaneTicketReceiptAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source lacks the id or the view is not
    // of the given class. So the row layout must contain all four ids with matching view types.
    target.rowPassengerPayPersianFullName = Utils.findRequiredViewAsType(source, R.id.row_ticket_receipt_persian_full_name, "field 'rowPassengerPayPersianFullName'", CustomTextView.class);
    target.rowPassengerPayEnglishFullName = Utils.findRequiredViewAsType(source, R.id.row_ticket_receipt_english_full_name, "field 'rowPassengerPayEnglishFullName'", CustomTextView.class);
    target.rowPassengerPayAge = Utils.findRequiredViewAsType(source, R.id.row_ticket_receipt_age, "field 'rowPassengerPayAge'", CustomTextView.class);
    target.rowPassengerPayPrice = Utils.findRequiredViewAsType(source, R.id.row_ticket_receipt_price, "field 'rowPassengerPayPrice'", PriceTextView.class);
  }

  @Override
  public void unbind() {
    AirplaneTicketReceiptAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowPassengerPayPersianFullName = null;
    target.rowPassengerPayEnglishFullName = null;
    target.rowPassengerPayAge = null;
    target.rowPassengerPayPrice = null;
  }
}
