/*
 * Shows the details of a lottery the customer holds codes in, from a
 * GetCustomerAllocatedLotteryCodeResponse.DataBean. It offers call, email and website actions plus
 * a row that fetches the customer's codes. The bean is stored in the arguments under ARG_INFO and
 * restored in onCreate, which also subscribes to the view model. onViewCreated then fills the text
 * views and wires the clicks. View-model states drive the flow: ROUTE_SHOW_CARDS opens
 * LotteryChanceCodeFragment with the fetched cards, START_LOADING and FINISH_LOADING toggle a
 * loading dialog, and errors open a confirm dialog.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.ui.fragment.lottery.lotteryChanceCodes.LotteryChanceCodeFragment;
import com.sollevan.ok.utility.IntentHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public final class LotteryDetailFragment extends MasterFragment {

    /**
     * A new view model is made with each fragment instance. A system-rebuilt fragment therefore
     * subscribes to a different one than before.
     */
    private final LotteryDetailViewModel viewModel = new LotteryDetailViewModel();

    /**
     * Shared key between the constructor's putParcelable and onCreate's getParcelable. Both must
     * agree or info is null after a rebuild.
     */
    private static final String ARG_INFO = "info";

    /**
     * Set by the constructor and kept in the arguments, so a system-recreated instance built
     * without arguments reads it back in onCreate.
     */
    private GetCustomerAllocatedLotteryCodeResponse.DataBean info;

    public LotteryDetailFragment() {
    }

    /**
     * The field serves this instance right away. The arguments bundle is what lets a rebuilt
     * instance get the bean back.
     */
    public LotteryDetailFragment(GetCustomerAllocatedLotteryCodeResponse.DataBean info) {
        this.info = info;
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO, info);
        setArguments(args);
    }

    /**
     * Read lazily by the click handlers, so a tap uses the current info.
     */
    public GetCustomerAllocatedLotteryCodeResponse.DataBean getInfo() {
        return info;
    }

    public LotteryDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments carry ARG_INFO. bind and setup use info without checking for null.
        info = getArguments().getParcelable(ARG_INFO);
        subscribe();
    }

    /**
     * The container is passed only for layout parameters. With attachToRoot false, the fragment
     * manager does the attaching.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.lottery_detail_fragment, container, false);
    }

    /**
     * Order matters: subscribe runs once in onCreate, before bind and setup, so listeners are in
     * place before any click can make the view model emit.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // bind and setup look views up through getView(), which is set once the view above has
        // been created.
        bind();
        setup();

    }

    private void bind() {
        CustomTextView tv_lottery_detail_title_desc = getView().findViewById(R.id.tv_lottery_detail_title_desc);
        // The description header label comes from DictionaryRepository by resource id.
        tv_lottery_detail_title_desc.setText(app.repository.DictionaryRepository.getString(R.string.description));

        CustomTextViewBold tv_lottery_detail_title = getView().findViewById(R.id.tv_lottery_detail_title);
        tv_lottery_detail_title.setText(info.getDiscountCardName());

        CustomTextView tv_lottery_detail_desc = getView().findViewById(R.id.tv_lottery_detail_desc);
        tv_lottery_detail_desc.setText(info.getDescription());

        CustomTextView tv_lottery_detail_location = getView().findViewById(R.id.tv_lottery_detail_location);
        tv_lottery_detail_location.setText(info.getAccountAdress());

        CustomTextViewBold tv_lottery_detail_number_of_people = getView().findViewById(R.id.tv_lottery_detail_number_of_people);
        // String.valueOf turns the count into display text, e.g. 30 becomes "30".
        tv_lottery_detail_number_of_people.setText(String.valueOf(info.getCountAllCode()));

        CustomTextViewBold tv_lottery_detail_limitaion = getView().findViewById(R.id.tv_lottery_detail_limitaion);
        tv_lottery_detail_limitaion.setText(String.valueOf(info.getRequiredLimitHoldLottery()));

        // A null email, phone or site is shown as "-" rather than left empty.
        if (info.getAccountEmail() != null)
            ((CustomTextView) getView().findViewById(R.id.tv_lottery_detail_email)).setText(info.getAccountEmail());
        else
            ((CustomTextView) getView().findViewById(R.id.tv_lottery_detail_email)).setText("-");

        if (info.getAccountTell() != null)
            ((CustomTextView) getView().findViewById(R.id.tv_lottery_detail_phone)).setText(info.getAccountTell());
        else
            ((CustomTextView) getView().findViewById(R.id.tv_lottery_detail_phone)).setText("-");

        // Show site
        if (info.getWinSite() != null)
            ((CustomTextView) getView().findViewById(R.id.tv_site)).setText(info.getWinSite());
        else
            ((CustomTextView) getView().findViewById(R.id.tv_site)).setText("-");
    }

    /**
     * The handlers read getInfo() when tapped. The codes row calls fectchLotteryCodes with the
     * discount card id, and navigation follows only if the view model later emits
     * ROUTE_SHOW_CARDS.
     */
    private void setup() {
        ((CardView) getView().findViewById(R.id.btn_lottery_detail_tel)).setOnClickListener(v -> {
            IntentHelper intentHelper = new IntentHelper(getContext());
            intentHelper.call(getInfo().getAccountTell());
        });
        ((CardView) getView().findViewById(R.id.btn_lottery_detail_email)).setOnClickListener(v ->
                IntentHelper.sendEmail(getActivity(), new String[]{getInfo().getAccountEmail()}, "", ""));

        ((LinearLayout) getView().findViewById(R.id.row_lottery_detail_show_my_code)).setOnClickListener(
                v -> getViewModel().fectchLotteryCodes(getInfo().getDiscountCardId()));

        ((CardView) getView().findViewById(R.id.card_lottery_detail_website)).setOnClickListener(v ->
                new IntentHelper(getContext()).openLinkInBrowser(getInfo().getWinSite()));

        LinearLayout container = getView().findViewById(R.id.limit_hold_container);
        // The limit-hold block appears only when getShowLimitHoldLottery is true. Otherwise it is
        // GONE and leaves no gap.
        container.setVisibility(info.getShowLimitHoldLottery() ? View.VISIBLE : View.GONE);
    }

    private void subscribe() {
        getViewModel().getOnChangeState().subscribe(state -> {
            // Null is skipped because switching on a null enum value throws NullPointerException.
            if (state == null) return;

            switch (state) {
                case ROUTE_SHOW_CARDS:
                    // getDatasourceCards is read when the route state arrives, so it reflects the
                    // view model's data at that point.
                    goToFragment(new LotteryChanceCodeFragment(getViewModel().getDatasourceCards()));
                    break;
            }
        });

        // This listener on the same state stream handles only the loading pair. Casting to Object
        // makes the == an identity check against the LoadingState constants.
        getViewModel().getOnChangeState().subscribe(state -> {
            if ((Object) state == BaseViewModel.LoadingState.START_LOADING) {
                showLoadingDialog();
            } else if ((Object) state == BaseViewModel.LoadingState.FINISH_LOADING) {
                dismissLoadingDialogBox();
            }
        });
        // Errors are routed to showConfirmDialog for the user to acknowledge.
        getViewModel().getOnError().subscribe(this::showConfirmDialog);
    }
}
