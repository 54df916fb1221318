/*
 * Shows, for one lottery item passed in as a Parcelable argument, how to view the winner list, the
 * winners' site and how to get a bonus. In onViewCreated the views are bound and the item goes to
 * the presenter, which stores it in the model. viewCreated then makes the presenter read the item
 * back and call initView. A click anywhere on the root view asks the presenter to pop the back
 * stack.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryWinners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;

public class LotteryWinnersFragment extends CustomMasterFragment<LotteryWinnersContract.LotteryWinnersPresenterContract> implements LotteryWinnersContract.LotteryWinnersView {

    private final static String LOTTERY_ITEM = "LOTTERY_ITEM";

    /**
     * The item is stored under LOTTERY_ITEM in the arguments, so it is read again each time a view
     * is created.
     */
    public static LotteryWinnersFragment newInstance(GetCustomerAllocatedLotteryCodeResponse.DataBean item) {

        Bundle args = new Bundle();
        args.putParcelable(LOTTERY_ITEM, item);
        LotteryWinnersFragment fragment = new LotteryWinnersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Unbinder mUnbinder;

    @BindView(R.id.fragment_lottery_winners_description)
    CustomTextView tvDescription;
    @BindView(R.id.fragment_lottery_winners_web)
    CustomTextView tvWeb;
    @BindView(R.id.fragment_lottery_winners_instruction)
    CustomTextView tvInstruction;

    @Override
    public LotteryWinnersPresenter getPresenterInstance() {
        return new LotteryWinnersPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_lottery_winners, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUnbinder = ButterKnife.bind(this, view);

        // When there are no arguments or no item, nothing is passed, and initView gets whatever
        // the model already holds.
        if (getArguments() != null) {
            if (getArguments().containsKey(LOTTERY_ITEM)) {

                getPresenter().setLotteryItem(getArguments().getParcelable(LOTTERY_ITEM));
            }
        }
        // Comes after setLotteryItem because the presenter's viewCreated reads the stored item to
        // fill the text views.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound text views to null and removes the root click listener; the next view
        // gets a new binding.
        mUnbinder.unbind();
    }

    @Override
    public void initView(GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryItem) {
        tvDescription.setText(lotteryItem.getHowViewWinList());
        tvWeb.setText(lotteryItem.getWinSite());
        tvInstruction.setText(lotteryItem.getHowGetBonus());
    }

    @OnClick(R.id.fragment_lottery_winners_root)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_lottery_winners_root:
                getPresenter().onRootViewClicked();
                break;
        }
    }
}
