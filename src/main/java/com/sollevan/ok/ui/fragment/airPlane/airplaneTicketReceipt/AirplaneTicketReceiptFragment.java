/*
 * Shows the flight booking receipt before payment: the passengers with their prices, the total,
 * going and return flight labels and dates, refund text, the rules with an acceptance check box,
 * bank portals, and the contact the ticket is sent to. newInstance packs its inputs into the
 * arguments. onViewCreated hands them to the presenter and then calls viewCreated, after which the
 * presenter fills the screen through this class's setter and init methods. Clicks, check-box
 * changes and bank choices go back to the presenter. The contact choice is edited in a full-screen
 * snackbar whose back-key handling is shared with onBackPressed.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.FlightHeaderProgress;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetBanksResponse;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.BillAirPlanTicketResponse;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.IntentHelper;
import com.google.android.material.snackbar.Snackbar;
import app.answer.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AirplaneTicketReceiptFragment extends CustomMasterFragment<AirplaneTicketReceiptContract.ReceiptPresenter>
        implements
        AirplaneTicketReceiptContract.ReceiptView {

    @BindView(R.id.fragment_airplane_ticket_receipt_pay)
    CustomTextViewBold btPay;
    @BindView(R.id.fragment_airplane_ticket_receipt_contact)
    CustomTextView tvContent;
    @BindView(R.id.fragment_airplane_ticket_receipt_type)
    CustomTextView tvType;
    @BindView(R.id.fragment_airplane_ticket_receipt_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_airplane_ticket_receipt_total_price)
    CustomTextView totalPrice;
    @BindView(R.id.layout_header_progress_root)
    FlightHeaderProgress flightHeaderProgress;
    @BindView(R.id.fragment_airplane_ticket_receipt_bank_recycler_view)
    RecyclerView bankRecyclerView;
    @BindView(R.id.fragment_airplane_ticket_receipt_refund_description)
    CustomTextView tvRefundDescription;
    @BindView(R.id.fragment_airplane_ticket_receipt_rules_title)
    CustomTextView tvRulesTitle;
    @BindView(R.id.fragment_airplane_ticket_receipt_rules_body)
    CustomTextView tvRuleBody;
    @BindView(R.id.fragment_airplane_ticket_receipt_rules_check_box)
    CheckBox rulesCheckBox;
    @BindView(R.id.fragment_airplane_ticket_receipt_return_label)
    CustomTextView fragmentReceiptReturnLabel;
    @BindView(R.id.fragment_airplane_ticket_receipt_return_date)
    CustomTextView fragmentReceiptReturnDate;
    @BindView(R.id.fragment_airplane_ticket_receipt_return_flight_wrapper)
    CustomLinearLayout fragmentReceiptReturnFlightWrapper;
    @BindView(R.id.fragment_airplane_ticket_receipt_going_label)
    CustomTextView fragmentReceiptGoingLabel;
    @BindView(R.id.fragment_airplane_ticket_receipt_going_date)
    CustomTextView fragmentReceiptGoingDate;

    /**
     * Set in onCreateView and used in onDestroyView; each new view replaces it.
     */
    private Unbinder mUnbinder;
    /**
     * Null until initBankPortalRecyclerView runs, so addBankItems and clearBankItems depend on the
     * presenter calling that method first.
     */
    private AirportTicketReceiptBankAdapter bankAdapter;
    /**
     * Null until showSelectReceiptSnackBar first runs. It is kept after dismissal, which changes
     * how onBackPressed behaves from then on.
     */
    private Snackbar snackbar;
    /**
     * Reassigned on every snackbar inflation, so these always refer to the inputs of the latest
     * snackbar.
     */
    private CustomEditText email;
    private CustomEditText mobile;

    /**
     * Argument keys. The passenger list uses the literal key "ITEMS" in both newInstance and
     * onViewCreated.
     */
    private static final String FLIGHT_DATA = "FLIGHT_DATA";
    private static final String RETURN_FLIGHT = "RETURN_FLIGHT";
    private static final String FLIGHT_OBJECT = "FLIGHT_OBJECT";


    public static AirplaneTicketReceiptFragment newInstance(List<PassengerInfo> defaultListOfPassengerToReserve, FlightData data,
                                                            GetFlightObject flightObject, FlightData returnFlightData) {
        Bundle args = new Bundle();
        args.putParcelable(FLIGHT_DATA, data);
        args.putParcelable(RETURN_FLIGHT, returnFlightData);
        args.putParcelable(FLIGHT_OBJECT, flightObject);
        // putParcelableArrayList needs an ArrayList, so the list is copied into one; a null list
        // would throw here. The RETURN_FLIGHT key is stored even when returnFlightData is null,
        // and the presenter then receives null.
        args.putParcelableArrayList("ITEMS", new ArrayList<>(defaultListOfPassengerToReserve));
        AirplaneTicketReceiptFragment fragment = new AirplaneTicketReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AirplaneTicketReceiptContract.ReceiptPresenter getPresenterInstance() {
        return new AirplaneTicketReceiptPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_airplane_ticket_receipt, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All inputs must reach the presenter before viewCreated, which uses them to drive the
        // screen. getArguments is only set when the fragment comes from newInstance.
        mPresenter.setPassengerListFromIntent(getArguments().getParcelableArrayList("ITEMS"));
        mPresenter.setFlightDataFromIntent(getArguments().getParcelable(FLIGHT_DATA));
        if (getArguments().containsKey(RETURN_FLIGHT))
            mPresenter.setReturnDataFromIntent(getArguments().getParcelable(RETURN_FLIGHT));
        mPresenter.setFlightObjectFromIntent(getArguments().getParcelable(FLIGHT_OBJECT));
        mPresenter.viewCreated();

        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mPresenter and these fields across configuration changes.
        // The views are still recreated, so binding is redone in onCreateView and undone in
        // onDestroyView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so presenter callbacks that reach the setters
        // below need a live view.
        mUnbinder.unbind();
    }

    @Override
    public void initHeaderProgress(GetFlightObject flightObject) {
        // Marks step 1 in the flight header. When the flight request has no temp returning date,
        // step 3 is hidden.
        flightHeaderProgress.setProgressStep(1);
        if (flightObject.getFilghtRequest().getTempReturningDate() == null)
            flightHeaderProgress.hideStep(3);
    }

    @Override
    public void setGoingLabel(String goingLabel) {
        fragmentReceiptGoingLabel.setText(goingLabel);
    }

    @Override
    public void setGoingDate(String goingDate) {
        fragmentReceiptGoingDate.setText(goingDate);
    }

    @Override
    public void setReturnWrapperVisibility(int visibility) {
        fragmentReceiptReturnFlightWrapper.setVisibility(visibility);
    }

    @Override
    public void setReturnLabel(String returnLabel) {
        fragmentReceiptReturnLabel.setText(returnLabel);
    }

    @Override
    public void setReturnDate(String returnDate) {
        fragmentReceiptReturnDate.setText(returnDate);
    }

    @Override
    public void initView(BillAirPlanTicketResponse.BillAirPlanTicketData data) {
        String price = data.getTotalPrice();
        totalPrice.setText(price);
    }

    @Override
    public void setTvRuleTitle(String title) {
        tvRulesTitle.setText(title);
    }

    @Override
    public void setTvRuleBody(String body) {
        tvRuleBody.setText(body);
    }

    @Override
    public void initRulesCheckBox() {
        // Records the rule acceptance in the presenter and enables the pay button only while the
        // box is checked; unchecking disables it again.
        rulesCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mPresenter.setRulesIsChecked(isChecked);
            btPay.setEnabled(isChecked);
        });
    }

    @Override
    public void openPayBrowser(String url) {
        new IntentHelper(getActivity()).openLinkInBrowser(url);
    }

    @Override
    public void initPassengerAdapter(List<BillAirPlanTicketResponse.BillAirPlanTicketData.PassengerInfoBean> passengerInfoBeanList) {

        AirplaneTicketReceiptAdapter adapter = new AirplaneTicketReceiptAdapter();
        // The height is reset to WRAP_CONTENT first, so a repeated call with three or fewer
        // passengers removes a fixed height left by an earlier call. For example, 3 passengers
        // wrap to their content, while 4 get the dimension height and scroll.
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Passing a new ArrayList means later changes to the presenter's list object do not add or
        // remove rows in the adapter.
        adapter.setItems(new ArrayList<>(passengerInfoBeanList));

        // With more than three passengers the list gets a fixed height
        if (passengerInfoBeanList.size() > 3) {
            float dimension = getResources().getDimension(R.dimen.recycler_height_ticket_receipt);
            ViewGroup.LayoutParams params2 = recyclerView.getLayoutParams();
            params2.height = (int) dimension;
            recyclerView.setLayoutParams(params2);
        }
    }

    @Override
    public void initBankPortalRecyclerView() {
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(bankRecyclerView.getContext()));
        bankAdapter = new AirportTicketReceiptBankAdapter();
        bankRecyclerView.setAdapter(bankAdapter);
        // The method reference captures the mPresenter instance current at this call, and bank
        // clicks are sent to it.
        bankAdapter.setOnItemClickListener(mPresenter::onBankItemClicked);
    }

    @Override
    public void addBankItems(List<GetBanksResponse.DataBean> bankItems) {
        // Items are appended; the presenter calls clearBankItems when it wants to replace the
        // list.
        bankAdapter.addItems(bankItems);
    }

    @Override
    public void clearBankItems() {
        bankAdapter.clearItems();
    }

    @Override
    public void dismissSnackBar() {
        // The null check covers dismissal requests made before any snackbar has been shown.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @OnClick({
            R.id.fragment_airplane_ticket_receipt_holder
            , R.id.fragment_airplane_ticket_receipt_detail
            , R.id.fragment_airplane_ticket_receipt_return_flight_detail
            , R.id.fragment_airplane_ticket_receipt_pay
            , R.id.fragment_airplane_ticket_receipt_close
            , R.id.fragment_airplane_ticket_receipt_active
    })
    public void onClick(View view) {
        // One handler serves six ids. The holder id maps to anywhereClicked and the active id
        // opens the contact snackbar through the presenter.
        switch (view.getId()) {
            case R.id.fragment_airplane_ticket_receipt_detail:
                mPresenter.onClickDetailButton();
                break;
            case R.id.fragment_airplane_ticket_receipt_return_flight_detail:
                mPresenter.onClickReturnDetailButton();
                break;
            case R.id.fragment_airplane_ticket_receipt_holder:
                mPresenter.anywhereClicked();
                break;
            case R.id.fragment_airplane_ticket_receipt_pay:
                mPresenter.onPayClicked();
                break;
            case R.id.fragment_airplane_ticket_receipt_active:
                mPresenter.onSelectReceiptDialogClicked();
                break;
            case R.id.fragment_airplane_ticket_receipt_close:
                mPresenter.onReturnToMainActivityClicked();
                break;
        }
    }

    @Override
    public void showSelectReceiptSnackBar() {
        // Empty text with LENGTH_INDEFINITE keeps the snackbar up until it is dismissed in code.
        // Its layout is later stretched to match the parent with a transparent background, so it
        // acts as a full-screen overlay. requireNonNull throws if the fragment has no view or
        // activity.
        snackbar = Snackbar.make(Objects.requireNonNull(getFragment().getView()), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        LayoutInflater inflater = Objects.requireNonNull(getFragment().getActivity()).getLayoutInflater();
        // The view is inflated without a parent and then inserted at index 0 of the snackbar
        // layout.
        View snackView = inflater.inflate(R.layout.snack_bar_reserve_receipt, null);
        // Focusable-in-touch-mode plus requestFocus lets snackView receive key events, so its Back
        // handling below works without a field being focused.
        snackView.setFocusableInTouchMode(true);
        snackView.requestFocus();
        LinearLayout linearLayout = snackView.findViewById(R.id.snack_bar_reserve_receipt_inputs);
        CustomTextView apply = snackView.findViewById(R.id.snack_bar_reserve_receipt_apply);
        email = snackView.findViewById(R.id.snack_bar_reserve_receipt_email);
        // Back pressed on a focused email field clears focus and closes the snackbar, consuming
        // the event. All other keys pass through to normal input. The mobile field does the same
        // below.
        email.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && email.isFocused()) {
                    email.clearFocus();
                    dismissSnackBar();
                    return true;
                }
            }
            return false;
        });
        mobile = snackView.findViewById(R.id.snack_bar_reserve_receipt_phone);
        mobile.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mobile.isFocused()) {
                    mobile.clearFocus();
                    dismissSnackBar();
                    return true;
                }
            }
            return false;
        });
        AppCompatRadioButton me = snackView.findViewById(R.id.snack_bar_reserve_receipt_rdMe);
        AppCompatRadioButton other = snackView.findViewById(R.id.snack_bar_reserve_receipt_rdOther);
        me.setTypeface(FontManager.getInstance().getIranSans());
        other.setTypeface(FontManager.getInstance().getIranSans());
        // On Back key-down the snackbar is dismissed if shown, and the event is consumed only in
        // that case. Every other event, including all key-up events, returns true and is consumed
        // here.
        snackView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (snackbar.isShown()) {
                        dismissSnackBar();
                        return true;
                    } else return false;
                }
            }
            return true;
        });
        // The two buttons are kept exclusive by hand: checking one unchecks the other. "me" hides
        // the input fields and "other" shows them. Uncheck events do nothing, so the cross-calls
        // do not loop.
        me.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                other.setChecked(false);
                linearLayout.setVisibility(View.GONE);
            }
        });
        other.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                me.setChecked(false);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
        // With "me" checked, the presenter applies the self contact info. Otherwise the email is
        // validated first, then the phone. The first failure shows an error and leaves the
        // snackbar open; on success the snackbar closes before the typed values go to the
        // presenter.
        apply.setOnClickListener(view1 -> {
            if (me.isChecked()) {
                mPresenter.updateBySelfContactInfo();
                dismissSnackBar();
            } else {
                if (!AppConstants.isValidEmail(email.getText().toString())) {
                    toastyError(getStringFromResource(R.string.invalid_email));
                    return;
                }
                if (!AppConstants.isValidPhone(mobile.getText().toString())) {
                    toastyError(getStringFromResource(R.string.invalid_mobile_number));
                    return;
                }
                dismissSnackBar();
                mPresenter.updateContactInfo(email.getText().toString(), mobile.getText().toString());
            }
        });
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);
        layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();
    }

    @Override
    public void updateSendTicketInfo(String type, String firstName, String lastName) {
        tvType.setText(type);
        // Joins the two name parts with " - ", so "A" and "B" display as "A - B".
        tvContent.setText(firstName + " - " + lastName);
    }

    @Override
    public void updateRefundDescription(String description) {
        tvRefundDescription.setText(description);
    }

    @Override
    public boolean onBackPressed() {
        // The base handling runs only while no snackbar has ever been shown. After that, this
        // returns false every time, dismissing the snackbar first if it is showing, and the base
        // method is not called.
        if (snackbar == null) {
            return super.onBackPressed();
        }
        if (snackbar.isShown()) {
            dismissSnackBar();
        }
        return false;
    }
}
