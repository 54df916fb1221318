/*
 * Shows one lottery's details from a GetLotteryResponse.DataBean and lets the user call, email or
 * open the website of its account, or ask for their own codes. The bean travels in the fragment
 * arguments under ARG_INFO and is read back in onCreate, where subscribe also hooks the view
 * model's state and error streams. Once the view exists, bind fills the text views from the bean
 * and setup wires the click handlers. Tapping the codes row asks the view model for codes by card
 * id. A ROUTE_SHOW_CARDS state then opens LotteryChanceCodeFragment with the view model's card
 * data, while loading states show or dismiss a dialog.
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
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;
import com.sollevan.ok.ui.fragment.lottery.lotteryChanceCodes.LotteryChanceCodeFragment;
import com.sollevan.ok.utility.IntentHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public final class CurrentLotteryDetailFragment extends MasterFragment {

    /**
     * Created as a plain field, not through a provider, so every instance of the fragment,
     * including one rebuilt by the system, starts with its own fresh view model.
     */
    private final LotteryDetailViewModel viewModel = new LotteryDetailViewModel();

    /**
     * The constructor's putParcelable and onCreate's getParcelable must use this same key, or info
     * comes back null after the fragment is rebuilt.
     */
    private static final String ARG_INFO = "info";

    /**
     * Passed in through the constructor and kept in the arguments, so a fragment rebuilt by the
     * system through the no-argument constructor reads it back in onCreate.
     */
    private GetLotteryResponse.DataBean info;

    public CurrentLotteryDetailFragment() {
    }

    /**
     * Keeps the bean in the field and in the arguments. A rebuilt instance has an empty field, so
     * only the arguments carry it forward.
     */
    public CurrentLotteryDetailFragment(GetLotteryResponse.DataBean info) {
        this.info = info;
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO, info);
        setArguments(args);
    }

    /**
     * The click handlers call this when tapped, so they read whatever info holds at that moment
     * rather than a value captured in setup.
     */
    public GetLotteryResponse.DataBean getInfo() {
        return info;
    }

    public LotteryDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.lottery_detail_fragment, container, false);
    }


    /**
     * Order matters: subscribe runs once in onCreate, before bind and setup, so the click handlers
     * set up in setup never fire a view-model event before the listeners exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the arguments hold ARG_INFO, as the one-argument constructor sets them.
        // bind and setup dereference info with no null check.
        info = getArguments().getParcelable(ARG_INFO);

        subscribe();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bind and setup both rely on getView(), which returns the view inflated above from this
        // callback until the view is destroyed.
        bind();
        setup();

    }

    private void bind() {
        CustomTextView tv_lottery_detail_title_desc = getView().findViewById(R.id.tv_lottery_detail_title_desc);
        // The header label is taken from DictionaryRepository by resource id.
        tv_lottery_detail_title_desc.setText(app.repository.DictionaryRepository.getString(R.string.description));

        CustomTextViewBold tv_lottery_detail_title = getView().findViewById(R.id.tv_lottery_detail_title);
        tv_lottery_detail_title.setText(info.getDiscountCardName());

        CustomTextView tv_lottery_detail_desc = getView().findViewById(R.id.tv_lottery_detail_desc);
        tv_lottery_detail_desc.setText(info.getDescription());

        CustomTextView tv_lottery_detail_location = getView().findViewById(R.id.tv_lottery_detail_location);
        tv_lottery_detail_location.setText(info.getAccountAdress());

        CustomTextViewBold tv_lottery_detail_number_of_people = getView().findViewById(R.id.tv_lottery_detail_number_of_people);
        // The count is shown through String.valueOf, so for example 12 appears as "12".
        tv_lottery_detail_number_of_people.setText(String.valueOf(info.getCountAllCode()));

        CustomTextViewBold tv_lottery_detail_limitaion = getView().findViewById(R.id.tv_lottery_detail_limitaion);
        tv_lottery_detail_limitaion.setText(String.valueOf(info.getRequiredLimitHoldLottery()));

        // Email, phone and site each show "-" when null, so the row reads as absent instead of
        // blank.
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
     * Every handler reads getInfo() at tap time. The codes row passes the discount card id to
     * fectchLotteryCodes, and any navigation comes back through the state subscriber.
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
        // The limit-hold block is visible only when getShowLimitHoldLottery is true. Otherwise it
        // is GONE, so it also takes no layout space.
        container.setVisibility(info.getShowLimitHoldLottery() ? View.VISIBLE : View.GONE);
    }

    private void subscribe() {
        getViewModel().getOnChangeState().subscribe(state -> {
            // A switch on a null enum throws NullPointerException, so null states are dropped
            // first.
            if (state == null) return;

            switch (state) {
                case ROUTE_SHOW_CARDS:
                    // The card list is read from the view model at the moment the route state
                    // arrives.
                    goToFragment(new LotteryChanceCodeFragment(getViewModel().getDatasourceCards()));
                    break;
            }
        });

        getViewModel().getOnChangeState().subscribe(state -> {
            // A second subscriber on the same stream reacts only to loading states. The (Object)
            // casts compare by identity with the LoadingState constants, whatever the event's
            // declared type.
            if ((Object) state == BaseViewModel.LoadingState.START_LOADING) {
                showLoadingDialog();
            } else if ((Object) state == BaseViewModel.LoadingState.FINISH_LOADING) {
                dismissLoadingDialogBox();
            }
        });
        // Every error the view model emits is shown in a confirm dialog.
        getViewModel().getOnError().subscribe(this::showConfirmDialog);
    }
}
