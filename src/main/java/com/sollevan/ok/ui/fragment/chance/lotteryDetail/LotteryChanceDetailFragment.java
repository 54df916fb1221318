/*
 * Shows one lottery draw result. newInstance puts the result into the arguments; onViewCreated
 * binds the views, passes that parcel to the presenter and calls viewCreated, which calls back
 * setLotteryResult to fill them. The show button goes to the presenter's onShowDetail, while a tap
 * elsewhere on the root view pops the back stack.
 */
package com.sollevan.ok.ui.fragment.chance.lotteryDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryResponse;

/**
 * a simple {@link CustomMasterFragment} subclass.
 * use {@link LotteryChanceDetailFragment#newInstance(DoLotteryResponse.DataBean)} method
 * to create an instance of this fragment.
 */

public class LotteryChanceDetailFragment extends CustomMasterFragment<LotteryChanceDetailContracts.DetailPresenterContract>
		implements LotteryChanceDetailContracts.DetailViewContract {

	/**
	 * Argument key shared by newInstance and onViewCreated.
	 */
	public static final String DATA = "DATA";
	private Unbinder mUnbinder;
	@BindView(R.id.fragment_lottery_chance_detail_prize)
	CustomTextView tvPrize;
	@BindView(R.id.fragment_lottery_chance_detail_emoji)
	ImageView ivEmoji;
	@BindView(R.id.fragment_lottery_chance_detail_hurrah_left)
	ImageView ivHurrahLeft;
	@BindView(R.id.fragment_lottery_chance_detail_hurrah_right)
	ImageView ivHurrahRight;
	@BindView(R.id.fragment_lottery_chance_detail_result)
	CustomTextViewBold tvResult;
	@BindView(R.id.fragment_lottery_chance_detail_desc)
	CustomTextView tvDesc;
	@BindView(R.id.fragment_lottery_chance_detail_action)
	CustomTextView actionView;

	public LotteryChanceDetailFragment() {
		// Required empty public constructor
	}


	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment LotteryChanceDetailFragment.
	 */

	public static LotteryChanceDetailFragment newInstance(DoLotteryResponse.DataBean item) {
		Bundle args = new Bundle();
		// Kept in the arguments rather than in a field, so the system can restore it when it
		// recreates the fragment through the empty constructor.
		args.putParcelable(DATA, item);

		LotteryChanceDetailFragment fragment = new LotteryChanceDetailFragment();
		fragment.setArguments(args);

		return fragment;
	}


	@OnClick(R.id.fragment_lottery_chance_detail_show)
	public void onClick(View v) {
		if (v.getId() == R.id.fragment_lottery_chance_detail_show) {
			getPresenter().onShowDetail();
		}
	}


	@Override
	public LotteryChanceDetailPresenter getPresenterInstance() {
		return new LotteryChanceDetailPresenter(this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_lottery_chance_detail, container, false);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Binding must come before viewCreated, since setLotteryResult writes to these fields.
		mUnbinder = ButterKnife.bind(this, view);

		// The item has to reach the model before viewCreated, which reads it back from there.
		mPresenter.setItemFromIntent((DoLotteryResponse.DataBean) getArguments().getParcelable(DATA));

		mPresenter.viewCreated();

		getView().setOnClickListener(v -> popBackStack());
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance survives configuration changes, but its view is still destroyed and
		// rebuilt, so binding is redone in onViewCreated and undone in onDestroyView.
		setRetainInstance(true);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields; a second unbind without a new bind throws.
		mUnbinder.unbind();
	}


	@Override
	public void setLotteryResult(DoLotteryResponse.DataBean data) {
		tvDesc.setText(data.getDescription());
		tvPrize.setText(data.getBonusName());

		// bonus types 4 and 6 get a return action instead of a gift view
		if (data.getBonusTypeCode() == 4  ||
				data.getBonusTypeCode() == 6 ) {
			ivHurrahLeft.setVisibility(View.GONE);
			ivHurrahRight.setVisibility(View.GONE);
			// The presenter's onShowDetail checks the same two codes to close the screen.
			actionView.setText(R.string.return_);
		} else {
			actionView.setText(R.string.view_gift);
			ivHurrahLeft.setVisibility(View.VISIBLE);
			ivHurrahRight.setVisibility(View.VISIBLE);
		}

		// Glide ties the load to the image view and loads the result's image URL into it.
		Glide.with(ivEmoji)
				.load(data.getImageUrl())
				.into(ivEmoji);

		tvResult.setText(data.getWinnerText());
	}
}
