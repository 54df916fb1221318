/*
 * Wires TrainBuyTicketFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it, then attaches debounced click listeners to the five
 * click targets, all of which call target.onClick. The clickable views are kept in fields so
 * unbind can detach their listeners later. unbind clears the fragment's view fields and listeners
 * and may run only once for each instance.
 */
package com.sollevan.ok.ui.fragment.train.trainBuyTicket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;
import com.suke.widget.SwitchButton;

public class TrainBuyTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private TrainBuyTicketFragment target;

  /**
   * This view and the other stored view fields are kept only so unbind can remove their click
   * listeners.
   */
  private View viewDepartureDateTarget;

  private View viewApply;

  private View viewReturnDateTarget;

  private View viewRemoveReturnDate;

  private View viewPassengerCountTarget;

  @UiThread
  public TrainBuyTicketFragment_ViewBinding(final TrainBuyTicketFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into that view's own field.
    View view;
    // findRequiredViewAsType raises an error naming the field when the id is missing from the
    // layout or has another type, so a renamed or removed layout id fails here at bind time.
    target.spinnerOriginStation = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_origin, "field 'spinnerOriginStation'", SearchableSpinner.class);
    target.spinnerDestStation = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_destination, "field 'spinnerDestStation'", SearchableSpinner.class);
    target.tvDepartureDate = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_departure_date, "field 'tvDepartureDate'", CustomTextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_return_date, "field 'tvReturnDate'", CustomTextView.class);
    target.tvCountPassenger = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_passenger_count, "field 'tvCountPassenger'", CustomTextView.class);
    target.ivAddReturnDate = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_add_return_date, "field 'ivAddReturnDate'", CustomImageView.class);
    target.tvReturnDateTitle = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_return_date_title, "field 'tvReturnDateTitle'", CustomTextView.class);
    // The remove-return icon is both a field and a click target, so it is found once, cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_buy_train_ticket_remove_return_date, "field 'ivRemoveReturnDate' and method 'onClick'");
    target.ivRemoveReturnDate = Utils.castView(view, R.id.fragment_buy_train_ticket_remove_return_date, "field 'ivRemoveReturnDate'", CustomImageView.class);
    viewRemoveReturnDate = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_switch_button, "field 'switchButton'", SwitchButton.class);
    target.switchTitle = Utils.findRequiredViewAsType(source, R.id.fragment_buy_train_ticket_switch_title, "field 'switchTitle'", CustomTextView.class);
    // The apply button has no field on the fragment, only a listener, so it is looked up with
    // findRequiredView and kept only in viewApply.
    view = Utils.findRequiredView(source, R.id.fragment_buy_train_ticket_apply, "method 'onClick'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_buy_train_ticket_departure_date_target, "method 'onClick'");
    viewDepartureDateTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_buy_train_ticket_passenger_count_target, "method 'onClick'");
    viewPassengerCountTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_buy_train_ticket_return_date_target, "method 'onClick'");
    viewReturnDateTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainBuyTicketFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a later call fails the check above.
    this.target = null;

    // Nulling the fields removes the fragment's references to the view tree once its views are
    // released.
    target.spinnerOriginStation = null;
    target.spinnerDestStation = null;
    target.tvDepartureDate = null;
    target.tvReturnDate = null;
    target.tvCountPassenger = null;
    target.ivAddReturnDate = null;
    target.tvReturnDateTitle = null;
    target.ivRemoveReturnDate = null;
    target.switchButton = null;
    target.switchTitle = null;

    // Each listener is removed and its view field cleared, so no click can reach the released
    // fragment.
    viewRemoveReturnDate.setOnClickListener(null);
    viewRemoveReturnDate = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewDepartureDateTarget.setOnClickListener(null);
    viewDepartureDateTarget = null;
    viewPassengerCountTarget.setOnClickListener(null);
    viewPassengerCountTarget = null;
    viewReturnDateTarget.setOnClickListener(null);
    viewReturnDateTarget = null;
  }
}
