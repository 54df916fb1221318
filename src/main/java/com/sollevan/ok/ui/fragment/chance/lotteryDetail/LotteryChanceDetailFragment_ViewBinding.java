/*
 * Binds the detail fragment's view fields and its show-button click. The constructor looks up each
 * view by id and stores it in the fragment, and unbind clears those fields and the listener. One
 * binding serves one view, and unbind may run only once.
 */
package com.sollevan.ok.ui.fragment.chance.lotteryDetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;

public class LotteryChanceDetailFragment_ViewBinding implements Unbinder {
	private LotteryChanceDetailFragment target;

	private View showView;

	public LotteryChanceDetailFragment_ViewBinding(final LotteryChanceDetailFragment target, View source) {
		this.target = target;

		// Each lookup fails with an exception if the id is missing or the view has another type;
		// the quoted text names the field in that message.
		target.tvPrize = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_chance_detail_prize, "field 'tvPrize'", CustomTextView.class);
		target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_chance_detail_emoji, "field 'ivEmoji'", ImageView.class);
		target.ivHurrahLeft = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_chance_detail_hurrah_left, "field 'ivHurrahLeft'", ImageView.class);
		target.ivHurrahRight = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_chance_detail_hurrah_right, "field 'ivHurrahRight'", ImageView.class);
		target.tvResult = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_chance_detail_result, "field 'tvResult'", CustomTextViewBold.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_chance_detail_desc, "field 'tvDesc'", CustomTextView.class);
		target.actionView = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_chance_detail_action, "field 'actionView'", CustomTextView.class);
		// The source parameter is reused for the show button and kept in showView so that unbind
		// can detach its listener.
		source = Utils.findRequiredView(source, R.id.fragment_lottery_chance_detail_show, "method 'onClick'");

		showView = source;
		// The debouncing listener filters rapid repeated taps before forwarding them to the
		// fragment's onClick.
		source.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		LotteryChanceDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvPrize = null;
		target.ivEmoji = null;
		target.ivHurrahLeft = null;
		target.ivHurrahRight = null;
		target.tvResult = null;
		target.tvDesc = null;
		target.actionView = null;

		showView.setOnClickListener(null);
		showView = null;
	}
}
