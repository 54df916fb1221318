/*
 * Runs the mobile-charge purchase screen: the user sets a phone number (from the profile, by
 * typing, or from a picked contact), picks an operator and then a charge type and price or a
 * custom amount, confirms in a full-screen snackbar, and pays in a web view. The presenter from
 * getPresenterInstance gets the phone number and current operator from this fragment. It calls
 * back through notifyRecyclers, showSnack, setPhoneNumber and payCharge. onViewCreated must build
 * the operator adapter before it calls viewCreated, because notifyRecyclers fills that adapter. A
 * payment result of 1 from the web view is also passed to an optional BuyListener.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import app.repository.UserRepository;

import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse.EniacOperator;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacEntities.EniacChargeType;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacEntities.EniacPrice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacChargeContracts.EniacChargeBuyView;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacChargeContracts.EniacChargeFragmentView;
import com.sollevan.ok.ui.fragment.webview.WebViewFragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.ThousandSeparatorTextWatcher;
import com.sollevan.ok.utility.KeyboardUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for both the operator list and the charge-type list, and as the view
 * contract the presenter calls back into.
 */
@SuppressLint("NonConstantResourceId")
public class EniacBuyChargeFragment extends
        CustomMasterFragment<EniacChargeFragmentView> implements
        EniacChargeTypeAdapter.EniacChargeTypeClickListener,
        EniacOperatorAdapter.EniacOperatorClickListener,
        EniacChargeBuyView {
    /**
     * Request code checked in onActivityResult; only results carrying this code are read as a
     * contact pick.
     */
    public static final int PICK_CONTACT = 1360;
    @BindView(R.id.fragment_charge_image_view_contact)
    ImageView imageViewContact;
    @BindView(R.id.fragment_charge_edit_text_mobile_number)
    CustomEditText editTextMobileNumber;
    @BindView(R.id.recycler_operator)
    RecyclerView recyclerOperator;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    /**
     * Built once in onViewCreated with an empty list; notifyRecyclers later replaces its contents.
     */
    private EniacOperatorAdapter eniacOperatorAdapter;
    @BindView(R.id.linearLayout_custom)
    LinearLayout llCustom;
    @BindView(R.id.text_view_currency)
    CustomTextView textViewCurrency;
    @BindView(R.id.fragment_charge_edit_text_custom)
    CustomEditText editTextCustom;
    @BindView(R.id.text_view_custom_value_confirm)
    CustomTextView btnConfirm;
    @BindView(R.id.text_view)
    CustomTextView textView;
    /**
     * Static, so it is shared by all instances; it stays null until the first showSnack, which is
     * why dismissSnackBar checks it.
     */
    private static Snackbar snackBar;
    /**
     * Optional; called only when the web view returns result 1.
     */
    private BuyListener buyListener;

    public static EniacBuyChargeFragment newInstance() {

        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        EniacBuyChargeFragment fragment = new EniacBuyChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EniacChargeFragmentView getPresenterInstance() {
        // Passes this fragment to the presenter as its view, so the presenter's callbacks such as
        // notifyRecyclers and showSnack come back here.
        return new EniacBuyChargePresenter(this);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_eniac_buy_charge, container, false);
        // The binder is kept so onDestroyView can release every bound field.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile's primary mobile is sent to the presenter only when present, so a null
        // number leaves the presenter's phone number unchanged.
        if (UserRepository.getInstance().getUserInfo().getPrimaryMobile()!=null) {
            getPresenter().setPhoneNumber(UserRepository.getInstance().getUserInfo().getPrimaryMobile());
        }
        getMasterActivity().setupUI(true, view);
        // The hint shows a sample amount of 200000.00 in CurrencyFormatter point format, placed
        // into the charge_sample string.
        editTextCustom.setHint(getStringFromResource(R.string.charge_sample, CurrencyFormatter.convertToPointFormat(200000.00)));

        // Starts empty, so the operator row shows nothing until notifyRecyclers supplies
        // operators; recyclerType gets no adapter until then.
        eniacOperatorAdapter = new EniacOperatorAdapter(getContext(), new ArrayList<>());
        eniacOperatorAdapter.setEniacOperatorlistClickListener(this);
        recyclerOperator.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerOperator.setAdapter(eniacOperatorAdapter);
        recyclerType.setLayoutManager(new LinearLayoutManager(getContext()));

        // The Done action closes the keyboard and consumes the event; any other action returns
        // false and gets the default handling.
        editTextMobileNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(view);
                return true;
            }
            return false;
        });
        editTextMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change sends the whole text to the presenter, including changes made by
                // setText in setPhoneNumber, so the presenter and the field stay in step.
                getPresenter().setPhoneNumber(s.toString());
            }
        });

        // The watcher inserts thousand separators as the user types, so the confirm button passes
        // text that may contain separators.
        editTextCustom.addTextChangedListener(new ThousandSeparatorTextWatcher(editTextCustom));
        // Called last, so any callback it triggers finds the adapters, layout managers and
        // listeners already in place.
        getPresenter().viewCreated();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields and the two click listeners; the fields are null after
        // this.
        mUnBinder.unbind();
    }

    @Override
    public void notifyRecyclers(List<EniacOperator> eniacOperatorlist) {
        // A null list is ignored. Otherwise the first operator becomes the default selection: its
        // charge types fill recyclerType, its custom-charge flag sets the custom row, and it
        // becomes the presenter's current provider. Unlike onOperatorItemClick, this path does not
        // change the custom row's colors.
        if (eniacOperatorlist != null) {
            eniacOperatorAdapter.setEniacOperatorlist(eniacOperatorlist);
            eniacOperatorAdapter.notifyDataSetChanged();
            eniacOperatorAdapter.setEniacOperatorlistClickListener(this);
            EniacChargeTypeAdapter eniacTypeAdapter = new EniacChargeTypeAdapter
                    (getContext(), eniacOperatorlist.get(0).getEniacType());
            eniacTypeAdapter.setEniacChargeTypeItemClickListener(this);
            recyclerType.setAdapter(eniacTypeAdapter);
            hasCustomCharge(eniacOperatorlist.get(0).getCustomCharge());
            mPresenter.setCurrentProvider(eniacOperatorlist.get(0));
        }
    }

    /**
     * The edit text is looked up through the activity, not through the bound field; setText fires
     * the mobile-number TextWatcher, which sends the number back to the presenter.
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        ((CustomEditText) getFragment().getActivity().findViewById(R.id.fragment_charge_edit_text_mobile_number)).setText(phoneNumber);
    }

    @Override
    public void payCharge() {
        // The web view is added without removing this fragment, so popping it returns here. Its
        // listener passes every result code to the presenter, and only result 1 notifies
        // buyListener.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(mPresenter.getUrl(), null);
        webViewFragment.setOnPopBackStackListener(result -> {
            ((EniacChargeFragmentView) getPresenter()).paymentResult(result);
            if (result==1){
                if (this.buyListener!=null)
                    buyListener.onSuccessfulBuy();
            }
        });
        this.goToFragmentWithoutRemovingCurrent(webViewFragment);
    }
    private void dismissSnackBar(){
        if (snackBar != null) {
            snackBar.dismiss();

        }
    }
    /**
     * Builds an indefinite snackbar, hides its own text, and fills it with a custom payment
     * layout. The layout shows the phone number, the type description, the formatted price and a
     * tax label, styled by the operator code.
     */
    @Override
    public void showSnack(EniacPrice eniacPrice) {
        // An operator code other than "1" to "4" leaves both drawables at 0, and the bar keeps its
        // default background.
        int drawableBg = 0, drawableButton = 0;
        switch (eniacPrice.getOperatorCode()) {
            case "1":
                drawableBg = R.drawable.charge_item_hamrah_aval;
                drawableButton = R.drawable.charge_item_hamrah_aval_pay_button;
                break;
            case "3":
                drawableBg = R.drawable.charge_item_rightel;
                drawableButton = R.drawable.charge_item_rightel_pay_button;
                break;
            case "2":
                drawableBg = R.drawable.charge_item_irancell;
                drawableButton = R.drawable.charge_item_irancell_pay_button;
                break;
            case "4":
                drawableBg = R.drawable.charge_item_talya;
                drawableButton = R.drawable.charge_item_talya_pay_button;
                break;
        }
        // LENGTH_INDEFINITE keeps the bar up until OK, Cancel or back dismisses it.
        snackBar = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackBar.getView();
        TextView textView = layout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = getFragment().getActivity().getLayoutInflater();
        View snackView = inflater.inflate(R.layout.charge_eniac_payment_snackbar, null);
        // Focus is taken so key events, including back, reach this view's key listener.
        snackView.setFocusableInTouchMode(true);
        snackView.requestFocus();
        // A back key-down while the bar is shown dismisses it and consumes the event; a back
        // key-down while hidden returns false. Every other key event, including back key-up, is
        // consumed.
        snackView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (snackBar.isShown()) {
                    dismissSnackBar();
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        });
        LinearLayout mainLinearL = snackView.findViewById(R.id.charge_payment_snackbar_main_ll);
        if (drawableBg != 0)
            mainLinearL.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(drawableBg));
        CustomTextView btnOk = snackView.findViewById(R.id.charge_payment_snackbar_button_ok);
        CustomTextView btnCancel = snackView.findViewById(R.id.charge_payment_snackbar_button_cancel);
        // When the code is unknown, drawableButton is 0, and setBackgroundResource(0) removes the
        // button's background.
        btnOk.setBackgroundResource(drawableButton);
        // The bar is dismissed first, then the chosen price is sent to the presenter's
        // savePayment.
        btnOk.setOnClickListener(view -> {
            dismissSnackBar();
            ((EniacChargeFragmentView) mPresenter).savePayment(eniacPrice);
        });
        btnCancel.setOnClickListener(view -> dismissSnackBar());
        TextView textViewPhoneNumber = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_phone_number);
        // The number comes from the static phoneNumber of EniacChargePresenter, not from the edit
        // text.
        textViewPhoneNumber.setText(EniacChargePresenter.phoneNumber);
        textViewPhoneNumber.setTextColor(Color.WHITE);
        TextView textViewChargeType = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_type);
        textViewChargeType.setTextColor(Color.WHITE);
        ((View)textViewChargeType.getParent()).setVisibility(View.VISIBLE);
        textViewChargeType.setText(eniacPrice.getTypeCodeDesc());
        TextView textViewTitlePrice=snackView.findViewById(R.id.price_textview_title);
        textViewTitlePrice.setText(R.string.amount);
        TextView textViewChargePrice = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_price);
        // The price is turned to a float, formatted by CurrencyFormatter, and placed into the
        // price_currency string.
        textViewChargePrice.setText(getStringFromResource(R.string.price_currency, CurrencyFormatter.convertToPointFormat(eniacPrice.getPrice().floatValue())));
        textViewChargePrice.setTextColor(Color.WHITE);
        TextView textViewTax = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_tax);
        textViewTax.setText(R.string.tax_value);
        textViewTax.setTextColor(Color.WHITE);

        // Padding is removed and the custom view goes in at index 0, ahead of the default content.
        // With a transparent background and MATCH_PARENT size, only the custom layout shows across
        // the bar's area.
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);
        layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        snackBar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackBar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        snackBar.show();
    }

    @OnClick({R.id.fragment_charge_image_view_contact, R.id.text_view_custom_value_confirm})
    public void onClick(View view) {
        // The contact icon asks the presenter for contact permission; confirm sends the raw
        // custom-amount text, separators included.
        switch (view.getId()) {
            case R.id.fragment_charge_image_view_contact:
                mPresenter.askForContactPermission();
                break;
            case R.id.text_view_custom_value_confirm:
                mPresenter.buttonCustomChargeClicked(editTextCustom.getText().toString());
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Window.setStatusBarColor exists only from API 21, so older devices skip the reset to
        // primary_dark.
        if ( Build.VERSION.SDK_INT >= 21) {
            getFragment().getActivity().getWindow().setStatusBarColor(getFragment().getResources().getColor(R.color.primary_dark));
        }
        popBackStack();
        // The snackbar is dismissed as well, so a shown confirmation does not stay on screen after
        // leaving.
        dismissSnackBar();
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for PICK_CONTACT is handled; any other request or a cancel does
        // nothing here.
        if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                Cursor c = getFragment().getActivity().managedQuery(contactData, null, null, null, null);

                if (c.moveToFirst()) {
                    c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // The contact's _ID from the first row selects that contact's phone rows in
                    // the second query.
                    String id1 = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phones = getFragment().getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id1, null, null);

                    // Each phone row is checked. Home numbers and other types are skipped. Each
                    // valid mobile calls setPhoneNumber, so when a contact has several, the last
                    // valid one stays in the field.
                    while (phones.moveToNext()) {
                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                        switch (phoneType) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                // Dashes and spaces are stripped before validation, so a
                                // formatted number is checked at its length without them.
                                if (phoneNumber != null)
                                    phoneNumber = phoneNumber.replace("-", "").replace(" ", "");
                                if (validateNumber(getContext(), phoneNumber)) {
                                    setPhoneNumber(phoneNumber);
                                }
                                break;
                        }
                    }
                    phones.close();
                }
            }
        }
    }

    /**
     * A null number is false. Otherwise it accepts 11 characters starting with
     * phone_number_prefix, or 13 starting with international_phone_number_prefix. For example, a
     * 12-character number fails both checks whatever it starts with.
     */
    public static boolean validateNumber(Context context, String number) {
        if (number != null) {
            return (number.length() == 11 && number.startsWith(context.getString(R.string.phone_number_prefix)))
                    || (number.length() == 13 && number.startsWith(context.getString(R.string.international_phone_number_prefix)));
        }
        return false;
    }

    @Override
    public void onOperatorItemClick(View view, EniacOperator eniacOperator) {
        // A new type adapter replaces the list for each operator click, so the earlier operator's
        // types are dropped.
        KeyboardUtils.hideKeyboard(getMasterActivity());
        EniacChargeTypeAdapter eniacTypeAdapter = new EniacChargeTypeAdapter(getContext(), eniacOperator.getEniacType());
        eniacTypeAdapter.setEniacChargeTypeItemClickListener(this);
        recyclerType.setAdapter(eniacTypeAdapter);
        // These codes map to the same operators as in showSnack. The mapping here styles the
        // custom-amount row; an unknown code leaves the previous styling.
        switch (eniacOperator.getCode()) {
            case "1":
                llCustom.setBackgroundResource(R.drawable.charge_type_eniac_hamrah_aval);
                textView.setTextColor(getResources().getColor(R.color.charge_background_hamrahe_aval));
                btnConfirm.setBackgroundResource(R.drawable.charge_item_hamrah_aval_pay_button);
                textViewCurrency.setTextColor(getResources().getColor(R.color.charge_background_hamrahe_aval));
                break;
            case "3":
                llCustom.setBackgroundResource(R.drawable.charge_type_eniac_rightel);
                textView.setTextColor(getResources().getColor(R.color.charge_background_rightel));
                btnConfirm.setBackgroundResource(R.drawable.charge_item_rightel_pay_button);
                textViewCurrency.setTextColor(getResources().getColor(R.color.charge_background_rightel));
                break;
            case "2":
                llCustom.setBackgroundResource(R.drawable.charge_type_eniac_irancell);
                textView.setTextColor(getResources().getColor(R.color.charge_background_irancell));
                btnConfirm.setBackgroundResource(R.drawable.charge_item_irancell_pay_button);
                textViewCurrency.setTextColor(getResources().getColor(R.color.charge_background_irancell));
                break;
            case "4":
                llCustom.setBackgroundResource(R.drawable.charge_type_eniac_taliya);
                textView.setTextColor(getResources().getColor(R.color.charge_background_talya));
                btnConfirm.setBackgroundResource(R.drawable.charge_item_talya_pay_button);
                textViewCurrency.setTextColor(getResources().getColor(R.color.charge_background_talya));
                break;
        }
        // The custom row's visibility and the presenter's current provider are updated just as
        // notifyRecyclers does for the first operator.
        hasCustomCharge(eniacOperator.getCustomCharge());

        mPresenter.setCurrentProvider(eniacOperator);
    }

    /**
     * False uses GONE, so the hidden custom row also takes up no space in the layout.
     */
    private void hasCustomCharge(boolean status){
        if (status) {
            llCustom.setVisibility(View.VISIBLE);
        } else {
            llCustom.setVisibility(View.GONE);
        }
    }
    @Override
    public void onChargeTypeItemClick(View view, EniacChargeType eniacChargeType) {
        // Only hides the keyboard; the price selection arrives separately through
        // onPriceItemClick, which opens the confirmation snackbar.
        KeyboardUtils.hideKeyboard(getMasterActivity());
    }

    @Override
    public void onPriceItemClick(View view, EniacPrice eniacPrice) {
        showSnack(eniacPrice);
    }

    /**
     * May be null or left unset; payCharge checks it before calling.
     */
    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    public interface BuyListener {
        void onSuccessfulBuy();
    }
}
