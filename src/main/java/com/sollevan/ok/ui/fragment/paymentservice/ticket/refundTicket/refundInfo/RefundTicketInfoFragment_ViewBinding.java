/*
 * Connects the refund-info fragment's fields to views found by id in its root view, and routes
 * taps on the apply view to the fragment's onClick. Binding happens in the constructor, and unbind
 * undoes it by nulling each field and removing the listener. The fragment creates this object
 * through ButterKnife.bind in onViewCreated and calls unbind in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class RefundTicketInfoFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind uses null here to detect a repeated call.
	 */
	private RefundTicketInfoFragment target;

	/**
	 * Held so the listener can be removed in unbind.
	 */
	private View applyView;

	public RefundTicketInfoFragment_ViewBinding(final RefundTicketInfoFragment target, View source) {
		this.target = target;

		// Throws with the quoted field name if the view is absent or of the wrong type, so a
		// layout change shows up at bind time rather than later as a null field.
		target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_from_date, "field 'tvFromDate'", CustomTextView.class);
		target.tvFromCity = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_from_city, "field 'tvFromCity'", CustomTextView.class);
		target.tvFromAirPort = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_from_airport, "field 'tvFromAirPort'", CustomTextView.class);
		target.tvToDate = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_to_date, "field 'tvToDate'", CustomTextView.class);
		target.tvToCity = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_to_city, "field 'tvToCity'", CustomTextView.class);
		target.tvToAirPort = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_to_airport, "field 'tvToAirPort'", CustomTextView.class);
		target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_company_name, "field 'tvCompanyName'", CustomTextView.class);
		target.ivCompany = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_company_image, "field 'ivCompany'", CustomImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_recycler, "field 'recyclerView'", RecyclerView.class);
		applyView = Utils.findRequiredView(source, R.id.refund_ticket_info_apply, "method 'onClick'");
		// Quick repeated taps are collapsed into one call, so the accept screen is not opened
		// twice by a double tap.
		applyView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		RefundTicketInfoFragment target = this.target;
		// Guards against a second unbind on the same binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvFromDate = null;
		target.tvFromCity = null;
		target.tvFromAirPort = null;
		target.tvToDate = null;
		target.tvToCity = null;
		target.tvToAirPort = null;
		target.tvCompanyName = null;
		target.ivCompany = null;
		target.recyclerView = null;

		// Removing the listener stops the anonymous class from keeping the fragment reachable from
		// the view.
		applyView.setOnClickListener(null);
		applyView = null;
	}
}
