/*
 * Connects the refund-accept fragment's fields to views found by id in the given root view, and
 * sends clicks on the apply view to the fragment's onClick. The constructor fills every field at
 * once, and unbind reverses this by nulling the same fields and detaching the click listener. Each
 * binding object can be unbound only once.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundAccept;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class RefundTicketAcceptFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the fragment until unbind; a null value here means the bindings are already cleared.
	 */
	private RefundTicketAcceptFragment target;

	/**
	 * Kept only so unbind can remove the click listener it installed.
	 */
	private View applyView;

	public RefundTicketAcceptFragment_ViewBinding(final RefundTicketAcceptFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the layout or the view is of
		// another type; the quoted text names the field in that error message.
		target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_company_name, "field 'tvCompanyName'", CustomTextView.class);
		target.ivCompany = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_company_image, "field 'ivCompany'", CustomImageView.class);
		target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_from_date, "field 'tvFromDate'", CustomTextView.class);
		target.tvFromCity = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_from_city, "field 'tvFromCity'", CustomTextView.class);
		target.tvFromAirPort = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_from_airPort, "field 'tvFromAirPort'", CustomTextView.class);
		target.tvToDate = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_to_date, "field 'tvToDate'", CustomTextView.class);
		target.tvToCity = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_to_city, "field 'tvToCity'", CustomTextView.class);
		target.tvToAirPort = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_to_airPort, "field 'tvToAirPort'", CustomTextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_ticket_accept_recycler, "field 'recyclerView'", RecyclerView.class);
		applyView = Utils.findRequiredView(source, R.id.refund_ticket_accept_apply, "method 'onClick'");
		// The debouncing listener ignores a second click that arrives right after the first, so
		// onClick runs once for a quick double tap.
		applyView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		RefundTicketAcceptFragment target = this.target;
		// A second unbind call fails here, because the first call set the target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCompanyName = null;
		target.ivCompany = null;
		target.tvFromDate = null;
		target.tvFromCity = null;
		target.tvFromAirPort = null;
		target.tvToDate = null;
		target.tvToCity = null;
		target.tvToAirPort = null;
		target.recyclerView = null;

		// Dropping the listener breaks the path from the view back to the fragment through the
		// anonymous class.
		applyView.setOnClickListener(null);
		applyView = null;
	}
}
