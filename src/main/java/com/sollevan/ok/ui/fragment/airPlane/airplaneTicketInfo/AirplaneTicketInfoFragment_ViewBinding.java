/*
 * Connects the fragment's annotated fields to views in the inflated layout, routes two views'
 * clicks to the fragment's onClick, and undoes both in unbind. The constructor looks up each id
 * under source and casts it to the field's type; ButterKnife's required lookups throw when a view
 * is missing or has another type. The two clickable views are kept in fields because unbind needs
 * them to remove their listeners after the target's fields are cleared.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class AirplaneTicketInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null target is how a second unbind is
     * detected.
     */
    private AirplaneTicketInfoFragment target;

    private View viewMain;
    private View viewSubmit;

    /**
     * source is the root the ids are searched under; target receives the views and the clicks.
     */
    public AirplaneTicketInfoFragment_ViewBinding(final AirplaneTicketInfoFragment target, View source) {
        this.target = target;

        // Reused for the submit button and then the main container, the two views that take
        // listeners.
        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_image, "field 'image'", CustomImageView.class);
        target.cityFrom = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_from_city, "field 'cityFrom'", CustomTextView.class);
        target.airportFrom = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_from_airport, "field 'airportFrom'", CustomTextView.class);
        target.cityTo = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_to_city, "field 'cityTo'", CustomTextView.class);
        target.airportTo = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_to_airport, "field 'airportTo'", CustomTextView.class);
        target.numberFlight = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_number_flight, "field 'numberFlight'", CustomTextView.class);
        target.classFlight = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_class_flight, "field 'classFlight'", CustomTextView.class);
        target.rateFlight = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_id_rate_flight, "field 'rateFlight'", CustomTextView.class);
        target.modelFlight = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_model, "field 'modelFlight'", CustomTextView.class);
        target.wightFlight = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_wight, "field 'wightFlight'", CustomTextView.class);
        target.priceAdult = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_price_adult, "field 'priceAdult'", CustomTextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_title, "field 'title'", CustomTextView.class);
        target.priceChild = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_price_child, "field 'priceChild'", CustomTextView.class);
        target.priceBaby = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_price_infant, "field 'priceBaby'", CustomTextView.class);
        target.clockFrom = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_clock_from, "field 'clockFrom'", CustomTextView.class);
        target.clockTo = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_txt_clock_to, "field 'clockTo'", CustomTextView.class);
        // The submit button is fetched as a plain View first because the same view gets both the
        // field and a listener; castView then checks it is a CustomTextView.
        view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_info_submit, "field 'submitButton' and method 'onClick'");
        target.submitButton = Utils.castView(view, R.id.fragment_airplane_ticket_info_submit, "field 'submitButton'", CustomTextView.class);
        viewSubmit = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // posted through, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvRefundDescription = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_refund_description, "field 'tvRefundDescription'", CustomTextView.class);
        target.tvLabelWight = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_lbl_wight, "field 'tvLabelWight'", CustomTextView.class);
        target.tvInfoKind = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_ticket_info_kind, "field 'tvInfoKind'", CustomTextView.class);
        // The main container has no field, only a listener, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_info_main, "method 'onClick'");
        viewMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AirplaneTicketInfoFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above trips on any later call.
        this.target = null;

        // Nulling every bound field keeps the fragment from holding views of a destroyed layout.
        target.image = null;
        target.cityFrom = null;
        target.airportFrom = null;
        target.cityTo = null;
        target.airportTo = null;
        target.numberFlight = null;
        target.classFlight = null;
        target.rateFlight = null;
        target.modelFlight = null;
        target.wightFlight = null;
        target.priceAdult = null;
        target.title = null;
        target.priceChild = null;
        target.priceBaby = null;
        target.clockFrom = null;
        target.clockTo = null;
        target.submitButton = null;
        target.tvRefundDescription = null;
        target.tvLabelWight = null;
        target.tvInfoKind = null;

        // Listeners are removed so the views no longer reach the fragment through the anonymous
        // listeners.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewMain.setOnClickListener(null);
        viewMain = null;
    }
}
