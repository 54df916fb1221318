/*
 * Connects AirplaneBuyTicketFragment to its inflated layout. The constructor looks up each
 * required view by id and writes it into a field of the fragment. It also attaches one debounced
 * click listener to every tappable view, and each listener sends the click to the fragment's
 * single onClick(View). The clickable views are kept in this binding's own fields so that unbind()
 * can detach their listeners later. Constructing the binding performs the binding; unbind()
 * reverses it and may be called only once.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket;

import android.view.View;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

/**
 * Binds the views and clicks of AirplaneBuyTicketFragment and clears them again on unbind.
 */
public class AirplaneBuyTicketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound fields and clicks; unbind() sets it to null, and that null is
   * what marks the binding as cleared.
   */
  private AirplaneBuyTicketFragment target;

  /**
   * Each of these view fields holds only a click source whose view the fragment never keeps, so
   * that unbind() can still reach it to remove its listener.
   */
  private View viewFragmentAirplaneBuyTicketSpeech;

  private View viewFragmentAirplaneBuyTicketOrigin;

  private View viewFragmentAirplaneBuyTicketReverse;

  private View viewFragmentAirplaneBuyTicketDestination;

  private View viewFragmentAirplaneBuyTicketDepartureDateTarget;

  private View viewFragmentAirplaneBuyTicketReturnDateTarget;

  private View viewFragmentAirplaneBuyTicketRemoveReturnDate;

  private View viewFragmentAirplaneBuyTicketPassengerCountTarget;

  private View viewFragmentAirplaneBuyTicketApply;

  private View viewFragmentAirplaneBuyTicketClose;

  /**
   * Throws at once if any required id is missing from the source layout or has the wrong type. A
   * layout change that drops one of these ids therefore fails when the screen is bound, not later
   * when the view is clicked.
   */
  public AirplaneBuyTicketFragment_ViewBinding(final AirplaneBuyTicketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted string names the
    // field in the exception message if the id is absent or the cast fails.
    target.tvOriginTitle = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_origin_title, "field 'tvOriginTitle'", CustomTextView.class);
    target.tvOriginIATAField = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_origin_lbl, "field 'tvOriginIATAField'", CustomTextView.class);
    target.tvDestinationIATAField = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_destination_lbl, "field 'tvDestinationIATAField'", CustomTextView.class);
    target.tvDestinationTitle = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_destination_title, "field 'tvDestinationTitle'", CustomTextView.class);
    target.tvDepartureDate = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_departure_date, "field 'tvDepartureDate'", CustomTextView.class);
    target.tvReturnDateTitle = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_return_date_title, "field 'tvReturnDateTitle'", CustomTextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_return_date, "field 'tvReturnDate'", CustomTextView.class);
    target.ivAddReturnDate = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_add_return_date, "field 'ivAddReturnDate'", CustomImageView.class);
    target.tvCountPassenger = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_buy_ticket_passenger_count, "field 'tvCountPassenger'", CustomTextView.class);
    // Every tappable view uses the same fragment method, so onClick must tell the views apart by
    // the id of the View it receives.
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_speech, "method 'onClick'");
    viewFragmentAirplaneBuyTicketSpeech = view;
    // DebouncingOnClickListener drops a second click that arrives before its re-enable, which is
    // posted to the main thread, has run. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_origin, "method 'onClick'");
    viewFragmentAirplaneBuyTicketOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_reverse, "method 'onClick'");
    viewFragmentAirplaneBuyTicketReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_destination, "method 'onClick'");
    viewFragmentAirplaneBuyTicketDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_departure_date_target, "method 'onClick'");
    viewFragmentAirplaneBuyTicketDepartureDateTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_return_date_target, "method 'onClick'");
    viewFragmentAirplaneBuyTicketReturnDateTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast for the field. Both the fragment and this binding hold a reference to it.
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_remove_return_date, "field 'ivRemoveReturnDate' and method 'onClick'");
    // castView checks the type without looking the view up again; a mismatch fails here with the
    // field name in the message.
    target.ivRemoveReturnDate = Utils.castView(view, R.id.fragment_airplane_buy_ticket_remove_return_date, "field 'ivRemoveReturnDate'", CustomImageView.class);
    viewFragmentAirplaneBuyTicketRemoveReturnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_passenger_count_target, "method 'onClick'");
    viewFragmentAirplaneBuyTicketPassengerCountTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_apply, "method 'onClick'");
    viewFragmentAirplaneBuyTicketApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_buy_ticket_close, "method 'onClick'");
    viewFragmentAirplaneBuyTicketClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every reference set up by the constructor. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so the
    // guard above trips on any later call.
    AirplaneBuyTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views that outlive their layout;
    // any fragment code that runs after unbind sees null here.
    target.tvOriginTitle = null;
    target.tvOriginIATAField = null;
    target.tvDestinationIATAField = null;
    target.tvDestinationTitle = null;
    target.tvDepartureDate = null;
    target.tvReturnDateTitle = null;
    target.tvReturnDate = null;
    target.ivAddReturnDate = null;
    target.ivRemoveReturnDate = null;
    target.tvCountPassenger = null;

    // Each listener is removed before its reference is dropped; the listener holds the fragment,
    // so leaving it attached would keep the fragment reachable from the view.
    viewFragmentAirplaneBuyTicketSpeech.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketSpeech = null;
    viewFragmentAirplaneBuyTicketOrigin.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketOrigin = null;
    viewFragmentAirplaneBuyTicketReverse.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketReverse = null;
    viewFragmentAirplaneBuyTicketDestination.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketDestination = null;
    viewFragmentAirplaneBuyTicketDepartureDateTarget.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketDepartureDateTarget = null;
    viewFragmentAirplaneBuyTicketReturnDateTarget.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketReturnDateTarget = null;
    viewFragmentAirplaneBuyTicketRemoveReturnDate.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketRemoveReturnDate = null;
    viewFragmentAirplaneBuyTicketPassengerCountTarget.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketPassengerCountTarget = null;
    viewFragmentAirplaneBuyTicketApply.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketApply = null;
    viewFragmentAirplaneBuyTicketClose.setOnClickListener(null);
    viewFragmentAirplaneBuyTicketClose = null;
  }
}
