/*
 * Finds the five passenger text views of a passenger row by id and stores them in a
 * TicketReportPassengerListAdapter.TicketViewHolder, and unbind later clears them. None of these
 * views gets a click listener, so unbind only has to null fields.
 */
package com.sollevan.ok.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class TicketReportPassengerListAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  private TicketReportPassengerListAdapter.TicketViewHolder target;

  public TicketReportPassengerListAdapter$TicketViewHolder_ViewBinding(
      TicketReportPassengerListAdapter.TicketViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a CustomTextView, makes the lookup throw. So the
    // passenger row layout must provide all five views.
    target.tvPersianName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_passenger_item_persian_name, "field 'tvPersianName'", CustomTextView.class);
    target.tvEnglishName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_passenger_item_english_name, "field 'tvEnglishName'", CustomTextView.class);
    target.tvNationCode = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_passenger_item_national_code, "field 'tvNationCode'", CustomTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_passenger_item_ticket_price, "field 'tvPrice'", CustomTextView.class);
    target.tvPassportNo = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_passenger_item_passport_no, "field 'tvPassportNo'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TicketReportPassengerListAdapter.TicketViewHolder target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersianName = null;
    target.tvEnglishName = null;
    target.tvNationCode = null;
    target.tvPrice = null;
    target.tvPassportNo = null;
  }
}
