/*
 * Connects AirplaneTicketReceiptFragment to its inflated layout. Required views are found by id
 * and stored in fields of the fragment. Six tappable views get debounced listeners that all call
 * the fragment's single onClick(View). Those click sources are also kept in this binding so that
 * unbind() can remove their listeners and drop every reference, and unbind() may be called only
 * once.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.FlightHeaderProgress;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

/**
 * Binds the views and clicks of AirplaneTicketReceiptFragment and clears them again on unbind.
 */
public class AirplaneTicketReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); a null value here marks the binding as cleared.
   */
  private AirplaneTicketReceiptFragment target;

  /**
   * Click-source views that only this binding keeps, held so unbind() can detach their listeners.
   */
  private View viewFragmentAirplaneTicketReceiptHolder;

  private View viewFragmentAirplaneTicketReceiptDetail;

  private View viewFragmentAirplaneTicketReceiptReturnFlightDetail;

  private View viewFragmentAirplaneTicketReceiptPay;

  private View viewFragmentAirplaneTicketReceiptClose;

  private View viewFragmentAirplaneTicketReceiptActive;

  /**
   * Binding fails immediately with an exception if any required id is missing or has an unexpected
   * type.
   */
  public AirplaneTicketReceiptFragment_ViewBinding(final AirplaneTicketReceiptFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_contact, "field 'tvContent'", CustomTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_type, "field 'tvType'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_recycler, "field 'recyclerView'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_total_price, "field 'totalPrice'", CustomTextView.class);
    // This is the only id without the receipt prefix: it is the root id of the header progress
    // layout, so that layout must be part of this screen's view tree.
    target.flightHeaderProgress = Utils.findRequiredViewAsType(source, R.id.layout_header_progress_root, "field 'flightHeaderProgress'", FlightHeaderProgress.class);
    target.bankRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_bank_recycler_view, "field 'bankRecyclerView'", RecyclerView.class);
    target.tvRefundDescription = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_refund_description, "field 'tvRefundDescription'", CustomTextView.class);
    target.tvRulesTitle = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_rules_title, "field 'tvRulesTitle'", CustomTextView.class);
    target.tvRuleBody = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_rules_body, "field 'tvRuleBody'", CustomTextView.class);
    // Bound as the platform CheckBox, so this view in the layout must be a CheckBox or a subclass
    // of it.
    target.rulesCheckBox = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_rules_check_box, "field 'rulesCheckBox'", CheckBox.class);
    target.fragmentReceiptReturnLabel = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_return_label, "field 'fragmentReceiptReturnLabel'", CustomTextView.class);
    target.fragmentReceiptReturnDate = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_return_date, "field 'fragmentReceiptReturnDate'", CustomTextView.class);
    target.fragmentReceiptReturnFlightWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_return_flight_wrapper, "field 'fragmentReceiptReturnFlightWrapper'", CustomLinearLayout.class);
    target.fragmentReceiptGoingLabel = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_going_label, "field 'fragmentReceiptGoingLabel'", CustomTextView.class);
    target.fragmentReceiptGoingDate = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_receipt_going_date, "field 'fragmentReceiptGoingDate'", CustomTextView.class);
    // Every click source goes to the same fragment method, which must tell them apart by the id of
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_receipt_holder, "method 'onClick'");
    viewFragmentAirplaneTicketReceiptHolder = view;
    // The debouncing listener lets only one click through until its re-enable, posted to the main
    // thread, has run, so a fast double tap on pay or close is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_receipt_detail, "method 'onClick'");
    viewFragmentAirplaneTicketReceiptDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_receipt_return_flight_detail, "method 'onClick'");
    viewFragmentAirplaneTicketReceiptReturnFlightDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is both a fragment field and a click source, so the view is found once and
    // then type-checked by castView for the field.
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_receipt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.fragment_airplane_ticket_receipt_pay, "field 'btPay'", CustomTextViewBold.class);
    viewFragmentAirplaneTicketReceiptPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_receipt_close, "method 'onClick'");
    viewFragmentAirplaneTicketReceiptClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_receipt_active, "method 'onClick'");
    viewFragmentAirplaneTicketReceiptActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    AirplaneTicketReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above stops any repeated call.
    this.target = null;

    // After this point the fragment's view fields are null, so any fragment code that still runs
    // must not use them.
    target.btPay = null;
    target.tvContent = null;
    target.tvType = null;
    target.recyclerView = null;
    target.totalPrice = null;
    target.flightHeaderProgress = null;
    target.bankRecyclerView = null;
    target.tvRefundDescription = null;
    target.tvRulesTitle = null;
    target.tvRuleBody = null;
    target.rulesCheckBox = null;
    target.fragmentReceiptReturnLabel = null;
    target.fragmentReceiptReturnDate = null;
    target.fragmentReceiptReturnFlightWrapper = null;
    target.fragmentReceiptGoingLabel = null;
    target.fragmentReceiptGoingDate = null;

    // Each listener holds the fragment, so it is removed before the reference is dropped;
    // otherwise the view could keep the fragment alive.
    viewFragmentAirplaneTicketReceiptHolder.setOnClickListener(null);
    viewFragmentAirplaneTicketReceiptHolder = null;
    viewFragmentAirplaneTicketReceiptDetail.setOnClickListener(null);
    viewFragmentAirplaneTicketReceiptDetail = null;
    viewFragmentAirplaneTicketReceiptReturnFlightDetail.setOnClickListener(null);
    viewFragmentAirplaneTicketReceiptReturnFlightDetail = null;
    viewFragmentAirplaneTicketReceiptPay.setOnClickListener(null);
    viewFragmentAirplaneTicketReceiptPay = null;
    viewFragmentAirplaneTicketReceiptClose.setOnClickListener(null);
    viewFragmentAirplaneTicketReceiptClose = null;
    viewFragmentAirplaneTicketReceiptActive.setOnClickListener(null);
    viewFragmentAirplaneTicketReceiptActive = null;
  }
}
