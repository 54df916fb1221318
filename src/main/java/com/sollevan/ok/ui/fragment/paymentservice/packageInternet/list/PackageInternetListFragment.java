/*
 * Shows the internet packages for one operator as a one-column list, with a spinner for the
 * package group, and runs the purchase prompts for a tapped item. onViewCreated hands the
 * newInstance arguments to the presenter before viewCreated; the presenter then calls back
 * initList, addToSpinner, ShowSnack and ShowSnackThreshold. A tap checks the phone number held in
 * PackageInternetBuyModel and asks the presenter about credit, which leads to ShowSnack offering
 * direct payment, score or wallet. The purchase snackbar lives in a static field shared by every
 * instance, and both snackbars are dismissed when the tab goes invisible.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeModel;
import com.sollevan.ok.ui.fragment.paymentservice.charge.list.SuccessUseCreditDialog;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetBuyModel;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetFragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.FontManager;
import com.google.android.material.snackbar.Snackbar;

import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.ArrayList;
import java.util.List;

public class PackageInternetListFragment extends TabFragment<PackageInternetListContract.PresenterContract> implements
        PackageInternetListContract.ViewContract {


    /**
     * Static so that the static dismiss methods can reach it; it holds only the most recent
     * purchase snackbar made by any instance of this fragment.
     */
    public static Snackbar snackbar;
    @BindView(R.id.charge_list_grid)
    RecyclerView gridView;
    @BindView(R.id.view_news_connection_error)
    NoResultComponent linearLayoutError;
    @BindView(R.id.fragment_package_internet_spinner)
    SearchableSpinner spinnerPacket;
    private PackageInternetListAdapter adapter;
    private Unbinder mUnbinder;
    @BindView(R.id.fragment_charge_snackbar_show_can_use_charge_expand)
    FrameLayout frameLayoutShowSnack;
    /**
     * Credit-threshold banner made by ShowSnackThreshold; stays null until the presenter reports
     * usable credit.
     */
    private Snackbar snackBarThreshold;


    /**
     * Packs the operator position, top-up flag and group id under the keys that onViewCreated
     * reads back.
     */
    public static PackageInternetListFragment newInstance(int position, Boolean isTopUp, String chargeGroupId) {

        Bundle args = new Bundle();
        args.putString("chargeGroupId", chargeGroupId);
        args.putInt("chargeGroupPosition", position);
        args.putBoolean("IS_TOP_UP_CHARGE", isTopUp);
        PackageInternetListFragment fragment = new PackageInternetListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Does nothing when no purchase snackbar has been made yet; otherwise closes the latest one,
     * whichever instance made it.
     */
    public static void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public static void dismissSnackBar() {

        if (snackbar != null) {
            snackbar.dismiss();
        }

    }

    @Override
    public PackageInternetListPresenter getPresenterInstance() {
        return new PackageInternetListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_list_package_internet_, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the presenter runs, because its callbacks touch gridView, the
        // spinner and the error view.
        mUnbinder = ButterKnife.bind(this, view);
        // The arguments reach the presenter before viewCreated, so the first load and later
        // adapter and snackbar code see the operator position.
        if (getArguments() != null) {
            getPresenter().setChargeGroupPositionFromIntent(getArguments().getInt("chargeGroupPosition"));
            getPresenter().setIsTopUpChargeFromIntent(getArguments().getBoolean("IS_TOP_UP_CHARGE"));
            getPresenter().setChargeGroupIdFromIntent(getArguments().getString("chargeGroupId"));
            getPresenter().setChargeGroupNameFromIntent(getArguments().getString("chargeGroupName"));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the adapter and presenter across configuration changes while
        // the view is rebuilt, which is why initList reattaches the kept adapter.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings to the destroyed view; the fields bound with @BindView
        // must not be used until the next bind.
        mUnbinder.unbind();
    }

    @Override
    public void initList(List<TopupItem.TopupServiceItem> chargeList) {

        // A null list is ignored and leaves the current items and the empty view untouched.
        if (chargeList != null) {
            // The first non-null list builds the adapter with the operator position at that
            // moment; later lists reattach it to a recreated grid, swap items and toggle the
            // empty view.
            if (adapter == null) {
                gridView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                adapter = new PackageInternetListAdapter(getPresenter().getChargeGroupPositionFromIntent());
                adapter.setItems(new ArrayList<>(chargeList));
                adapter.setOnItemClickListener(item -> {
                    // The number is read from the static buy model at tap time, so edits made on
                    // the buy screen count on the next tap.
                    if (PackageInternetFragment.validateNumber(getContext(), PackageInternetBuyModel.phoneNumber)) {
                        getPresenter().canUsePaymentCredit(item);
                    } else {
                        Toast.makeText(getContext(), R.string.check_phone_number, Toast.LENGTH_SHORT).show();
                    }
                    // The keyboard is hidden after every tap, whether or not validation passed.
                    hideKeyboard(getActivity());
                });
                gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // After the view is rebuilt, the retained adapter is no longer attached to the new
                // grid, so it gets attached again with a fresh layout manager.
                if (gridView.getAdapter() != adapter) {
                    gridView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                    gridView.setAdapter(adapter);
                }
                adapter.setItems(new ArrayList<>(chargeList));
                // Only this branch toggles the empty view; the list that first builds the adapter
                // keeps whatever visibility the layout gives.
                if (chargeList.size() == 0) {
                    getPresenter().changeRetryViewVisibility(View.VISIBLE, "");
                } else {
                    getPresenter().changeRetryViewVisibility(View.INVISIBLE, "");
                }
            }
        }
    }

    /**
     * Builds a full-screen indefinite snackbar for buying the item: the operator position picks
     * the background, the pay-button drawable and the operator code sent with score payments,
     * while the score and wallet rows appear only when their responses allow use.
     */
    @Override
    public void ShowSnack(TopupItem.TopupServiceItem item, CanUsePaymentCreditResponse.DataBean canUseCredit, CanUsePaymentWalletResponse.DataBean canUseWallet) {

        dismissLoadingDialogBox();
        int background = 0;
        int payButton = 0;
        String operatorCode = "";

        // A position outside 0–3 leaves both drawables at 0 and the operator code empty.
        switch (getPresenter().getChargeGroupPositionFromIntent()) {
            case 0:
                background = R.drawable.charge_item_talya;
                payButton = R.drawable.charge_item_talya_pay_button;
                operatorCode = "932";
                break;
            case 1:
                background = R.drawable.charge_item_rightel;
                payButton = R.drawable.charge_item_rightel_pay_button;
                operatorCode = "921";
                break;
            case 2:
                background = R.drawable.charge_item_irancell;
                payButton = R.drawable.charge_item_irancell_pay_button;
                operatorCode = "935";
                break;
            case 3:
                background = R.drawable.charge_item_hamrah_aval;
                payButton = R.drawable.charge_item_hamrah_aval_pay_button;
                operatorCode = "919";
                break;
        }
        // Replaces the static field, so the static dismiss methods then act on this newest
        // snackbar.
        snackbar = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = layout.findViewById(R.id.snackbar_text);
        // The stock message text is hidden; the custom layout added at index 0 below takes its
        // place.
        textView.setVisibility(View.INVISIBLE);

        LayoutInflater mInflater = getFragment().getActivity().getLayoutInflater();
        View snackView = mInflater.inflate(R.layout.charge_payment_snackbar, null);
        // Focus lets the view receive key events: back on key down closes a visible snackbar, back
        // passes on when it is not shown, and all other events, key up included, are consumed.
        snackView.setFocusableInTouchMode(true);
        snackView.requestFocus();
        snackView.setOnKeyListener((v, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (snackbar.isShown()) {
                            dismissSnackBar();
                            return true;
                        } else {
                            return false;
                        }
                }

            }
            return true;
        });

        snackView.setFocusableInTouchMode(true);
        snackView.requestFocus();
        snackView.setOnKeyListener((v, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (snackbar.isShown()) {
                            dismissSnackBar();
                            return true;
                        } else {
                            return false;
                        }
                }

            }
            return true;
        });

        LinearLayout mainView = snackView.findViewById(R.id.charge_payment_snackbar_main_ll);
        mainView.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(background));
        CustomTextView buy = snackView.findViewById(R.id.charge_payment_snackbar_button_ok);
        LinearLayout useScore = snackView.findViewById(R.id.charge_payment_snackbar_button_with_score_ll);
        CustomTextView useScoreTxt = snackView.findViewById(R.id.charge_payment_snackbar_button_with_score_txt);
        LinearLayout userWallet = snackView.findViewById(R.id.charge_payment_snackbar_button_with_credit_ll);
        CustomTextView userWalletTxt = snackView.findViewById(R.id.charge_payment_snackbar_button_with_credit_txt);

        // Each optional row is hidden with GONE rather than INVISIBLE, so the remaining buttons
        // close the gap.
        if (canUseCredit.isCanUse()) {
            useScore.setVisibility(View.VISIBLE);
            useScoreTxt.setText(canUseCredit.getMessage());
        } else {
            useScore.setVisibility(View.GONE);

        }

        if (canUseWallet.isCanUse()) {
            userWallet.setVisibility(View.VISIBLE);
            userWalletTxt.setText(canUseWallet.getMessage());

        } else {
            userWallet.setVisibility(View.GONE);
        }

        // Wallet payment needs no further input; the tap goes straight to the presenter.
        userWallet.setOnClickListener(v -> getPresenter().useWalletForCharge(item));

        // Copies of the switch results, because the lambdas below may capture only effectively
        // final locals.
        int applyBackground = payButton;
        String scoreOperatorCode = operatorCode;
        // Score payment first asks for a password in a cancelable dialog whose apply button takes
        // the operator's pay-button drawable.
        useScore.setOnClickListener(v -> {

            View dialogEnterPass = getActivity().getLayoutInflater().inflate(R.layout.dialog_enter_pass, null);

            MaterialDialog passwordDialog = new MaterialDialog.Builder(getContext()).customView(dialogEnterPass, false)
                    .cancelable(true)
                    .negativeText(getStringFromResource(R.string.cancel))
                    .buttonsGravity(GravityEnum.CENTER)
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .show();

            CustomEditText password = (CustomEditText) passwordDialog.findViewById(R.id.dialog_enter_pass_et);
            View apply = passwordDialog.findViewById(R.id.dialog_enter_pass_apply);
            apply.setBackgroundResource(applyBackground);
            apply.setOnClickListener(view -> {

                // On empty input the dialog stays open and shows a hint; it closes only after the
                // request has been passed to the presenter.
                if (password.getText() != null && !password.getText().equals("") && password.getText().length() > 0) {
                    // The phone number here is PackageInternetBuyModel's, the same one the
                    // snackbar shows.
                    getPresenter().useScoreForCharge(item.getAmount(), canUseCredit, password.getText().toString(),
                            scoreOperatorCode, PackageInternetBuyModel.phoneNumber);
                    passwordDialog.dismiss();
                } else {
                    toast(getStringFromResource(R.string.please_input_pass));
                }


            });


        });

        CustomTextView cancel = snackView.findViewById(R.id.charge_payment_snackbar_button_cancel);

        buy.setBackgroundResource(payButton);

        // Direct payment closes the snackbar before the purchase is reported to the presenter with
        // false as the second argument.
        buy.setOnClickListener(v -> {
            dismissSnackbar();
            getPresenter().reportPayment(item, false);

        });

        cancel.setOnClickListener(v -> {
            dismissSnackbar();
        });

        TextView buyText = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_phone_number);
        buyText.setText(PackageInternetBuyModel.phoneNumber);
        // 0xFFFFFFFF is opaque white in ARGB, used for each text line on the operator background.
        buyText.setTextColor(0xFFFFFFFF);
        TextView chargeType = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_type);
        chargeType.setText(item.getServiceName());
        chargeType.setTextColor(0xFFFFFFFF);
        TextView chargePrice = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_price);
        chargePrice.setText(getStringFromResource(R.string.price_currency, CurrencyFormatter.convertToPointFormat(item.getAmount().longValue())));
        chargePrice.setTextColor(0xFFFFFFFF);
        TextView taxText = snackView.findViewById(R.id.charge_payment_snackbar_textview_charge_tax);
        taxText.setText(R.string.tax_value);
        taxText.setTextColor(0xFFFFFFFF);

        // Removing the padding, inserting the custom view first, clearing the background and
        // filling the parent makes the custom layout cover the whole area instead of the usual
        // bar; the sizes are set before show.
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);
        layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();

    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message) {
        // Does nothing while the views are unbound, because gridView is null then. VISIBLE shows
        // the error view and hides the grid; any other value shows the grid and hides the error
        // view, so INVISIBLE acts like GONE for it.
        if (gridView != null) {
            if (visibility == View.VISIBLE) {
                linearLayoutError.setVisibility(visibility);
                gridView.setVisibility(View.GONE);
                YoYo.with(Techniques.FadeInDown).playOn(gridView);

            } else {

                gridView.setVisibility(View.VISIBLE);
                linearLayoutError.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void updateList() {
        // Reloading is handed to the presenter.
        getPresenter().onRefreshData();
    }

    @Override
    public void onDestroy() {
        // getView is non-null only while a view exists, so the unbinder is touched only in that
        // state.
        if (getView() != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void clearAdapterCharges() {

    }

    @Override
    public void notifyDataSetChangedList() {
        // The null check covers calls made while unbound; the grid must already hold an adapter,
        // which initList sets on the first non-null list.
        if (gridView != null) {
            gridView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initSwipeLayout(int... color) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getPositionSpinnerr() {
        // Index of the chosen package group, or AdapterView.INVALID_POSITION (-1) when nothing is
        // selected.
        return spinnerPacket.getSelectedItemPosition();
    }

    @Override
    public void addToSpinner(List<String> packages) {

        // Each call replaces the spinner's adapter and listener; every selected position is passed
        // to the presenter's onSelectPacket.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.layout_simple_spinner_item, packages);
        spinnerPacket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getPresenter().onSelectPacket(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerPacket.setAdapter(spinnerAdapter);
        spinnerPacket.setTitle(getString(R.string.select));
        spinnerPacket.setPositiveButton(getString(R.string.close));
    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The presenter is told when the tab is shown for the first time.
        getPresenter().onFragmentVisible();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the tab becomes visible the presenter re-checks the credit threshold, which
        // can lead to ShowSnackThreshold.
        getPresenter().snackThreshold();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Leaving the tab closes both snackbars so neither stays over another tab.
        dismissSnackBar();
        dismissSnackbarThreshold();
    }

    public void dismissSnackbarThreshold() {
        if (snackBarThreshold != null) {
            snackBarThreshold.dismiss();
        }
    }


    @Override
    public void ShowSnackThreshold(MaxUsablePaymentCreditResponse.DataBean data, boolean expand) {
        // Only usable credit builds the banner and shows the round button; expand decides whether
        // the banner opens now or waits for that button.
        if (data.isCanUse()) {

            snackBarThreshold = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layoutSnack = (Snackbar.SnackbarLayout) snackBarThreshold.getView();
            TextView textView = layoutSnack.findViewById(R.id.snackbar_text);
            textView.setVisibility(View.INVISIBLE);

            LayoutInflater inflaterSnack = getFragment().getActivity().getLayoutInflater();
            View snackViewMain = inflaterSnack.inflate(R.layout.snackbar_show_can_use_charge, null);
            LinearLayout snackBack = snackViewMain.findViewById(R.id.snackbar_show_can_use_charge_ll);
            CustomTextView snackText = snackViewMain.findViewById(R.id.snackbar_show_can_use_charge_txt);
            FrameLayout snackExpand = snackViewMain.findViewById(R.id.snackbar_show_can_use_charge_expand);
            snackText.setText(data.getMessage());
            CustomTextView snackTextMessage2 = snackViewMain.findViewById(R.id.snackbar_show_can_use_charge_txt2);
            LinearLayout snackTextMessage2Layout = snackViewMain.findViewById(R.id.snackbar_show_can_use_charge_txt2_ll);
            // The second message row shows only for a non-empty string; null or empty hides it.
            if (data.getMessage2() != null && data.getMessage2().length() > 0) {
                snackTextMessage2Layout.setVisibility(View.VISIBLE);
                snackTextMessage2.setText(data.getMessage2());
            } else {
                snackTextMessage2Layout.setVisibility(View.GONE);
            }
            snackBack.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.can_use_score_background));
            snackExpand.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.shape_circle_background));
            frameLayoutShowSnack.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.shape_circle_background));
            frameLayoutShowSnack.setVisibility(View.VISIBLE);

            // The expand control inside the banner closes it, and the round fragment button opens
            // it again.
            snackExpand.setOnClickListener(v -> toggleSnack(snackViewMain, snackBack));
            layoutSnack.setPadding(0, 0, 0, 0);
            layoutSnack.addView(snackViewMain, 0);
            layoutSnack.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
            snackBarThreshold.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            snackBarThreshold.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            if (expand) {
                snackBarThreshold.show();
            }

        }
    }

    /**
     * Closes the threshold banner, which stays built so onClick can show it again.
     */
    private void toggleSnack(View main, LinearLayout snackBack) {
        snackBarThreshold.dismiss();
    }

    @Override
    public void showSuccessUseCreditDialog(UsePaymentCreditResponse.DataBean data) {

        SuccessUseCreditDialog successUseCreditDialog = new SuccessUseCreditDialog(getActivity());

        successUseCreditDialog.show(data);
    }

    /**
     * The round button is made visible only by ShowSnackThreshold, after which it reopens that
     * banner.
     */
    @OnClick({R.id.fragment_charge_snackbar_show_can_use_charge_expand})
    public void onClick(View view) {

        if (view.getId() == R.id.fragment_charge_snackbar_show_can_use_charge_expand) {
            snackBarThreshold.show();
        }
    }


}
