/*
 * Binds ReagentFragment's two text views by id and attaches debouncing click listeners to the
 * invite list and share buttons, each calling the fragment's onClick(View). unbind() clears the
 * text fields and removes both listeners, and it throws if it is called a second time.
 */
package com.sollevan.ok.ui.fragment.user.reagent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class ReagentFragment_ViewBinding implements Unbinder {
	private ReagentFragment fragment;

	/**
	 * These are kept only to detach the listeners in unbind(); the fragment has no fields for
	 * these buttons.
	 */
	private View inviteListButton;
	private View reagenShareButton;

	public ReagentFragment_ViewBinding(final ReagentFragment fragment, View source) {
		this.fragment = fragment;

		fragment.tvReagent_code = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_reagent_code, "field 'tvReagent_code'", CustomTextView.class);
		fragment.tvMax = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_reagent_max, "field 'tvMax'", CustomTextView.class);
		View inviteListView = Utils.findRequiredView(source, R.id.btn_invite_list, "method 'onClick'");
		inviteListButton = inviteListView;
		inviteListView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clickedView) {
				fragment.onClick(clickedView);
			}
		});
		View reagenShareView = Utils.findRequiredView(source, R.id.button_reagen_share, "method 'onClick'");
		reagenShareButton = reagenShareView;
		reagenShareView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clickedView) {
				fragment.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		ReagentFragment fragment = this.fragment;
		// this.fragment is null only after an earlier unbind(), so this case is reported as an
		// error.
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.fragment = null;

		fragment.tvReagent_code = null;
		fragment.tvMax = null;

		// Clearing the listeners drops the anonymous classes that hold the fragment.
		inviteListButton.setOnClickListener(null);
		inviteListButton = null;
		reagenShareButton.setOnClickListener(null);
		reagenShareButton = null;
	}
}
