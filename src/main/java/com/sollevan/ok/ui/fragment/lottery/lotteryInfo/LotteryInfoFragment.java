/*
 * Shows the details of one lottery: title, description, instruction, address, phone, email and
 * holding date. The user can dial the phone, compose an email, or go back. A newInstance factory
 * stores a purchase entry, a history entry or an id string in the arguments. onViewCreated binds
 * the views, hands any stored arguments to the presenter, then calls viewCreated, which calls back
 * into one of the initView overloads. Bound views are valid from onViewCreated until
 * onDestroyView.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;
import com.sollevan.ok.utility.IntentHelper;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.List;

public class LotteryInfoFragment extends CustomMasterFragment<LotteryInfoContract.LotteryInfoPresenter>
        implements LotteryInfoContract.LotteryInfoView {

    /**
     * Argument key for an entry from the customer's allocated codes; it is separate from the
     * purchase key so onViewCreated can forward the entry to the right setter.
     */
    private static final String LOTTERY_DETAIL_FROM_HISTORY = "LOTTERY_DETAIL_FROM_HISTORY";

    public static final String ID = "id";
    /**
     * Argument key for a purchase-side entry; its stored string differs from the constant's name.
     */
    private static final String LOTTERY_DETAIL_FROM_BUY = "LOTTERY_DETAIL";
    /**
     * Holds the binding made in onViewCreated so that onDestroyView can release the view
     * references.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.recyclerView_fr_package_service)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_lottery_info_description_text_view)
    CustomTextView tvDescription;
    @BindView(R.id.fragment_lottery_info_instruction_text_view)
    CustomTextView tvInstruction;
    @BindView(R.id.fragment_lottery_info_address_text_view)
    CustomTextView tvAddress;
    @BindView(R.id.fragment_lottery_info_tel_text_view)
    CustomTextView tvTel;
    @BindView(R.id.fragment_lottery_info_website_text_view)
    CustomTextView tvEmail;
    @BindView(R.id.fragment_lottery_info_holding_date_text_view)
    CustomTextView tvHoldingDate;
    @BindView(R.id.fragment_lottery_info_title)
    CustomTextView tvTitle;

    /**
     * Each factory stores exactly one key, so only one forwarding branch in onViewCreated runs for
     * a fragment built here. The entry goes in as a Parcelable so that the arguments can be
     * restored when the fragment is recreated.
     */
    public static LotteryInfoFragment newInstance(GetLotteryResponse.DataBean lotteryDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(LOTTERY_DETAIL_FROM_BUY, lotteryDetail);
        LotteryInfoFragment fragment = new LotteryInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LotteryInfoFragment newInstance(GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(LOTTERY_DETAIL_FROM_HISTORY, lotteryDetail);
        LotteryInfoFragment fragment = new LotteryInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LotteryInfoFragment newInstance(String jointVentureId) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, jointVentureId);
        LotteryInfoFragment fragment = new LotteryInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LotteryInfoContract.LotteryInfoPresenter getPresenterInstance() {
        // Passes this fragment as the view, so the presenter's display calls land in initView.
        return new LotteryInfoPresenterImpl(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class runs its setup first, but its return value is discarded and the layout
        // inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_lottery_info, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the presenter calls below, because viewCreated leads to
        // initView, which writes into the bound text views.
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Each key is checked on its own, so a bundle with several keys forwards each of them;
            // if both entries are present, the presenter shows the purchase one.
            if (getArguments().containsKey(ID))
                getPresenter().setJointVentureIdFromIntent((String) getArguments().get(ID));
            if (getArguments().containsKey(LOTTERY_DETAIL_FROM_BUY))
                getPresenter().setLotteryInfoFromBuy(getArguments().getParcelable(LOTTERY_DETAIL_FROM_BUY));
            if (getArguments().containsKey(LOTTERY_DETAIL_FROM_HISTORY))
                getPresenter().setLotteryInfoFromHistory(getArguments().getParcelable(LOTTERY_DETAIL_FROM_HISTORY));
        }
        // Must run after the forwarding above, because the presenter chooses what to display from
        // the entries it has just been given.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps itself and its presenter across configuration changes while
        // the view is rebuilt, so onViewCreated runs again and forwards the arguments again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references, which a retained fragment would otherwise hold
        // beyond the life of its views.
        mUnbinder.unbind();
    }

    @Override
    public void initView(GetLotteryResponse.DataBean data) {

        tvTitle.setText(data.getDiscountCardName());
        tvDescription.setText(data.getDescription());
        tvInstruction.setText(data.getInstruction());
        tvAddress.setText(data.getAccountAdress());
        tvTel.setText(data.getAccountTell());
        tvEmail.setText(data.getAccountEmail());
        // The raw holding date is passed through PersianDateUtils.getDate before it is shown.
        tvHoldingDate.setText(PersianDateUtils.getDate(data.getHoldingDate()));
    }

    @Override
    public void initView(GetCustomerAllocatedLotteryCodeResponse.DataBean data) {

        // Fills the same fields as the purchase overload, reading them from the history entry
        // type.
        tvTitle.setText(data.getDiscountCardName());
        tvDescription.setText(data.getDescription());
        tvInstruction.setText(data.getInstruction());
        tvAddress.setText(data.getAccountAdress());
        tvTel.setText(data.getAccountTell());
        tvEmail.setText(data.getAccountEmail());
        tvHoldingDate.setText(PersianDateUtils.getDate(data.getHoldingDate()));
    }

    @Override
    public void initAdapter(List<GetLotteryResponse.DataBean> dataBeans) {
        // Each call sets a vertical linear layout manager and a new adapter, replacing any earlier
        // ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LotteryInfoAdapter(dataBeans));
    }

    @OnClick({R.id.fragment_lottery_info_tel_text_view, R.id.fragment_lottery_info_website_text_view, R.id.fragment_lottery_info_root})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views and dispatches on the id of the clicked
        // view.
        switch (view.getId()) {
            case R.id.fragment_lottery_info_root:
                popBackStack();
                break;
            case R.id.fragment_lottery_info_tel_text_view:
                // Dials whatever text the phone view currently shows, through IntentHelper.call.
                new IntentHelper(getActivity()).call(tvTel.getText().toString());
                break;
            case R.id.fragment_lottery_info_website_text_view:
                // Builds a send intent whose only recipient is the email address shown on screen,
                // and opens a chooser titled with the send_mail string.
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("plain/text");
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                getActivity().startActivity(Intent.createChooser(Email, getStringFromResource(R.string.send_mail)));
                break;
            default:
                break;
        }
    }

}
