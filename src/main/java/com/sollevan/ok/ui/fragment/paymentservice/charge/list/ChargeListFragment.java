/*
 * Shows one group of charge amounts as a two-column grid and drives the payment bottom bars for
 * it. onViewCreated pushes the arguments stored by newInstance into the presenter before calling
 * viewCreated, and the presenter then calls back into initList, ShowSnack, ShowSnackThreshold and
 * changeRetryViewVisibility. Tapping an amount checks ChargeModel.phoneNumber and asks the
 * presenter about credit use. ShowSnack then offers a normal payment, a wallet payment, or a score
 * payment behind a password. Becoming visible asks the presenter for the threshold bar, while
 * becoming invisible or destroying the view dismisses both bars.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.AgreementEnums;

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
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;
import com.sollevan.ok.ui.adapter.ChargeListAdapter;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeModel;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.FontManager;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class ChargeListFragment extends TabFragment<ChargeListContracts.ChargeListPresenter>
        implements ChargeListContracts.ChargeListView {

    @BindView(R.id.charge_list_grid)
    RecyclerView gridView;
    @BindView(R.id.button_news_try_again_error)
    CustomTextView customTextViewError;
    @BindView(R.id.view_news_connection_error)
    LinearLayout linearLayoutError;
    private ChargeListAdapter adapter;
    @BindView(R.id.fragment_charge_snackbar_show_can_use_charge_expand)
    FrameLayout frameLayoutShowSnack;
    /**
     * Static, so dismissSnackBar works without an instance; each ShowSnack call overwrites it, so
     * only the most recently built payment bar can be dismissed here.
     */
    private static Snackbar snackBar;
    /**
     * Threshold bar, built by ShowSnackThreshold only when its data reports isCanUse true.
     */
    private Snackbar snackBarThreshold;
    private Unbinder mUnbinder;

    /**
     * Stores the group position, the top-up flag and the group id (passed as tag) for
     * onViewCreated to read; topUpCharge must not be null, because putBoolean takes a primitive
     * and unboxing null throws.
     */
    public static ChargeListFragment newInstance(int pos, Boolean topUpCharge, String tag) {
        Bundle mBundle = new Bundle();
        mBundle.putString("chargeGroupId", tag);
        mBundle.putInt("chargeGroupPosition", pos);
        mBundle.putBoolean("IS_TOP_UP_CHARGE", topUpCharge);
        ChargeListFragment chargeListFragment = new ChargeListFragment();
        chargeListFragment.setArguments(mBundle);
        return chargeListFragment;
    }

    @Override
    public ChargeListContracts.ChargeListPresenter getPresenterInstance() {
        return new ChargeListPresenterImpl(this);
    }

    /**
     * Does nothing until some ShowSnack call has built a bar.
     */
    public static void dismissSnackBar() {
        if (snackBar != null)
            snackBar.dismiss();
    }

    public void dismissSnackbarThreshold() {
        if (snackBarThreshold != null)
            snackBarThreshold.dismiss();
    }

    @Override
    public void clearAdapterCharges() {

    }

    @Override
    public void initSwipeLayout(int... idArray) {

    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the tab becomes visible, the presenter is asked again to decide on the
        // threshold bar.
        mPresenter.snackThreshold();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Both bars are indefinite, so they stay shown until dismissed; hiding the tab dismisses
        // them here.
        dismissSnackBar();
        dismissSnackbarThreshold();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is returned unattached, since the container attaches it.
        return inflater.inflate(R.layout.fragment_charge_list, container, false);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, so that presenter callbacks triggered by viewCreated below find
        // them set.
        mUnbinder = ButterKnife.bind(this, view);
        // The arguments are forwarded before viewCreated, so the presenter already knows the group
        // when that call runs.
        if (getArguments() != null) {
            mPresenter.setChargeGroupPositionFromIntent(getArguments().getInt("chargeGroupPosition"));
            mPresenter.setIsTopUpChargeFromIntent(getArguments().getBoolean("IS_TOP_UP_CHARGE"));
            mPresenter.setChargeGroupIdFromIntent(getArguments().getString("chargeGroupId"));
            mPresenter.setChargeGroupNameFromIntent(getArguments().getString("chargeGroupName"));
        }
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the adapter field, across configuration changes;
        // initList relies on this to reuse the adapter with a rebuilt grid.
        setRetainInstance(true);
    }
    /* display to user */
    @Override
    public void initList(List<Long> chargesList) {
        // A null list is ignored and the grid stays as it is.
        if (chargesList != null) {
            // On the first call the grid and adapter are created; this path does not touch the
            // retry view, even for an empty list.
            if (adapter == null) {
                gridView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // On an item tap, the shared phone number is validated first and only a valid
                // number reaches the presenter's credit check; the keyboard is hidden in both
                // cases.
                adapter = new ChargeListAdapter(chargesList, chargeNumber -> {
                    if (ChargeFragment.validateNumber(getContext(), ChargeModel.phoneNumber)) {
                        mPresenter.canUsePaymentCredit(chargesList, chargeNumber);
                    } else {
                        Toast.makeText(getContext(), R.string.check_phone_number, Toast.LENGTH_SHORT).show();
                    }
                    hideKeyboard(getActivity());

                }, mPresenter.getChargeGroupIdFromIntent());
                gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                // Later calls reuse the existing adapter, attaching it and a two-column layout
                // manager to a rebuilt grid, so only the items are replaced.
                if (gridView.getAdapter() != adapter) {
                    gridView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    gridView.setAdapter(adapter);
                }
                adapter.clearItems();
                adapter.setPackageList(chargesList);
                // An empty list shows the retry view with the no_result text, and any other list
                // hides it, both through the presenter.
                if (chargesList.size() == 0) {
                    mPresenter.changeRetryViewVisibility(View.VISIBLE, getStringFromResource(R.string.no_result));
                } else {
                    mPresenter.changeRetryViewVisibility(View.INVISIBLE, "");
                }
            }
        }
    }

    /* display to user */
    @Override
    public void ShowSnackThreshold(MaxUsablePaymentCreditResponse.DataBean data, boolean action) {
        // Nothing is built when credit can't be used, so snackBarThreshold keeps whatever bar an
        // earlier call made.
        if(data.isCanUse()) {
            // The bar's default text is hidden, and the inflated layout is added at index 0 to
            // carry the real content.
            snackBarThreshold = Snackbar.make(getFragment().getView(), "", BaseTransientBottomBar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackBarThreshold.getView();
            TextView tv = layout.findViewById(R.id.snackbar_text);
            tv.setVisibility(View.INVISIBLE);

            LayoutInflater layoutInflaterAndroid = getFragment().getActivity().getLayoutInflater();
            View promotionalDialog = layoutInflaterAndroid.inflate(R.layout.snackbar_show_can_use_charge, null);
            LinearLayout main_ll = promotionalDialog.findViewById(R.id.snackbar_show_can_use_charge_ll);
            CustomTextView text = promotionalDialog.findViewById(R.id.snackbar_show_can_use_charge_txt);
            FrameLayout frameLayoutNewCash = promotionalDialog.findViewById(R.id.snackbar_show_can_use_charge_expand);
            text.setText(data.getMessage());
            CustomTextView text2 = promotionalDialog.findViewById(R.id.snackbar_show_can_use_charge_txt2);
            LinearLayout ll2 = promotionalDialog.findViewById(R.id.snackbar_show_can_use_charge_txt2_ll);
            // The second message row appears only for a non-null, non-empty message2 and is
            // removed from layout otherwise.
            if (data.getMessage2() != null && data.getMessage2().length() > 0) {
                ll2.setVisibility(View.VISIBLE);
                text2.setText(data.getMessage2());
            } else {
                ll2.setVisibility(View.GONE);
            }

            main_ll.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.can_use_score_background));
            frameLayoutNewCash.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.shape_circle_background));
            frameLayoutShowSnack.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.shape_circle_background));
            // The fragment's expand button is shown, so the bar can be shown again through onClick
            // after it is dismissed.
            frameLayoutShowSnack.setVisibility(View.VISIBLE);
            // The circle inside the bar dismisses the bar.
            frameLayoutNewCash.setOnClickListener(v ->
                    toggleSnack(promotionalDialog, main_ll));

            // Zero padding, a transparent background and match-parent size make the inflated
            // layout fill the bar's parent without the default frame.
            layout.setPadding(0, 0, 0, 0);
            layout.addView(promotionalDialog, 0);
            layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));

            ViewGroup.LayoutParams params = snackBarThreshold.getView().getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            // With action false the bar is only prepared, and it appears when the expand button is
            // tapped.
            if (action)
                snackBarThreshold.show();
        }


    }

    private void toggleSnack(View promotionalDialog, LinearLayout main_ll) {
        snackBarThreshold.dismiss();
    }

    /* display to user */
    @Override
    public void ShowSnack(long price, CanUsePaymentCreditResponse.DataBean creditModel, CanUsePaymentWalletResponse.DataBean walletModel) {
        String id;
        int pay_button;
        int image;
        // Each of four known group ids picks a bar background, a pay-button drawable and the id
        // without its leading zero, so "0935" gives "935"; any other id leaves id empty and both
        // drawables 0.
        switch (mPresenter.getChargeGroupIdFromIntent()) {
            case "0919":
                image = R.drawable.charge_item_hamrah_aval;
                id = "919";
                pay_button = R.drawable.charge_item_hamrah_aval_pay_button;
                break;
            case "0935":
                image = R.drawable.charge_item_irancell;
                id = "935";
                pay_button = R.drawable.charge_item_irancell_pay_button;
                break;
            case "0921":
                image = R.drawable.charge_item_rightel;
                id = "921";
                pay_button = R.drawable.charge_item_rightel_pay_button;
                break;
            case "0932":
                image = R.drawable.charge_item_talya;
                id = "932";
                pay_button = R.drawable.charge_item_talya_pay_button;
                break;
            default:
                id = "";
                pay_button = 0;
                image = 0;
        }
        // Each call builds a new bar and replaces the static field.
        snackBar = Snackbar.make(getFragment().getView(), "", BaseTransientBottomBar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackBar.getView();
        TextView tv = layout.findViewById(R.id.snackbar_text);
        tv.setVisibility(View.INVISIBLE);


        LayoutInflater layoutInflaterAndroid = getFragment().getActivity().getLayoutInflater();
        View promotionalDialog = layoutInflaterAndroid.inflate(R.layout.charge_payment_snackbar, null);
        // Taking focus lets the key listener below receive the back key.
        promotionalDialog.setFocusableInTouchMode(true);
        promotionalDialog.requestFocus();
        // On key-down, back dismisses the bar and is consumed while the bar is shown, and is
        // passed on otherwise; every other key event is consumed.
        promotionalDialog.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (snackBar.isShown()) {

                        dismissSnackBar();
                        return true;
                    } else {
                        return false;
                    }

                }
            }
            return true;
        });
        LinearLayout main_ll = promotionalDialog.findViewById(R.id.charge_payment_snackbar_main_ll);
        CustomTextView button_ok = promotionalDialog.findViewById(R.id.charge_payment_snackbar_button_ok);
        LinearLayout with_score_ll = promotionalDialog.findViewById(R.id.charge_payment_snackbar_button_with_score_ll);
        CustomTextView with_score_txt = promotionalDialog.findViewById(R.id.charge_payment_snackbar_button_with_score_txt);
        LinearLayout with_credit_ll = promotionalDialog.findViewById(R.id.charge_payment_snackbar_button_with_credit_ll);
        CustomTextView with_credit_txt = promotionalDialog.findViewById(R.id.charge_payment_snackbar_button_with_credit_txt);
        // The score row shows creditModel's message and the credit row shows walletModel's, each
        // only when its model allows use.
        if (creditModel.isCanUse()) {
            with_score_ll.setVisibility(View.VISIBLE);
            with_score_txt.setText(creditModel.getMessage());
        } else {
            with_score_ll.setVisibility(View.GONE);
        }
        if (walletModel.isCanUse()) {
            with_credit_ll.setVisibility(View.VISIBLE);
            with_credit_txt.setText(walletModel.getMessage());
        } else {
            with_credit_ll.setVisibility(View.GONE);
        }


        // Wallet payment leaves the bar open and gives the presenter only the price.
        with_credit_ll.setOnClickListener(view16 -> mPresenter.useWalletForCharge(price));
        // Score payment first asks for a password in a dialog. If the field is empty, a toast is
        // shown and the dialog stays open. Otherwise the presenter receives the price, credit
        // data, password, shortened id and phone number, and the dialog closes.
        with_score_ll.setOnClickListener(view17 -> {
            View passwordView = getActivity().getLayoutInflater().inflate(R.layout.dialog_enter_pass, null);
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .customView(passwordView, false)
                    .cancelable(true)
                    .negativeText(getStringFromResource(R.string.cancel))
                    .buttonsGravity(GravityEnum.CENTER)
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .show();
            CustomEditText editText = (CustomEditText) dialog.findViewById(R.id.dialog_enter_pass_et);
            View applyButton = dialog.findViewById(R.id.dialog_enter_pass_apply);
            applyButton.setBackgroundColor(pay_button);
            applyButton.setOnClickListener(v -> {
                if (editText.getText() != null && !editText.getText().equals("") && editText.getText().length() > 0) {
                    mPresenter.useScoreForCharge(price, creditModel, editText.getText().toString(), id, ChargeModel.phoneNumber);
                    dialog.dismiss();
                } else {
                    toast(getStringFromResource(R.string.please_input_pass));
                }
            });
        });
        CustomTextView button_cancel = promotionalDialog.findViewById(R.id.charge_payment_snackbar_button_cancel);
        // Uses the group's pay-button drawable; for an unknown group it is 0, which leaves the
        // button with no background.
        button_ok.setBackgroundResource(pay_button);
        // Normal payment dismisses the bar before reporting the price to the presenter with false.
        button_ok.setOnClickListener(view12 -> {
            dismissSnackBar();
            mPresenter.reportPayment(price, false);
        });
        button_cancel.setOnClickListener(view13 -> dismissSnackBar());
        TextView textViewPhoneNumber = promotionalDialog.findViewById(R.id.charge_payment_snackbar_textview_charge_phone_number);
        textViewPhoneNumber.setText(ChargeModel.phoneNumber);
        textViewPhoneNumber.setTextColor(Color.WHITE);

        TextView textViewType = promotionalDialog.findViewById(R.id.charge_payment_snackbar_textview_charge_type);
        // The label prefix depends on the shared top-up flag, and the vendor name is looked up by
        // the group name the presenter got from the arguments.
        if (ChargeModel.topUpCharge) {
            textViewType.setText(getResources().getString(R.string.topupcharge) + " " + AgreementEnums.LegacyMobileVendor
                    .getVendorNameByCode(mPresenter.getChargeGroupNameFromIntent()));
        } else {
            textViewType.setText(getResources().getString(R.string.charge_number) + " " + AgreementEnums.LegacyMobileVendor
                    .getVendorNameByCode(mPresenter.getChargeGroupNameFromIntent()));
        }
        textViewType.setTextColor(Color.WHITE);

        TextView textViewPrice = promotionalDialog.findViewById(R.id.charge_payment_snackbar_textview_charge_price);
        // The price is formatted by CurrencyFormatter.convertToPointFormat and inserted into the
        // price_currency string.
        textViewPrice.setText(getStringFromResource(R.string.price_currency, CurrencyFormatter.convertToPointFormat(price)));
        textViewPrice.setTextColor(Color.WHITE);


        TextView textViewTax = promotionalDialog.findViewById(R.id.charge_payment_snackbar_textview_charge_tax);
        textViewTax.setText(R.string.tax_value);
        textViewTax.setTextColor(Color.WHITE);

        // With the default group, image is 0 and the bar keeps its default background.
        if (image != 0)
            main_ll.setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(image));

        layout.setPadding(0, 0, 0, 0);
        layout.addView(promotionalDialog, 0);
        layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));

        ViewGroup.LayoutParams params = snackBar.getView().getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        snackBar.show();
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String errorString) {
        // Guards against calls that arrive after unbind has set the views to null.
        if (gridView != null) {
            // Only VISIBLE shows the error view; any other value, such as the INVISIBLE that
            // initList passes, shows the grid and hides the error view.
            if (visibility == View.VISIBLE) {
                linearLayoutError.setVisibility(visibility);
                gridView.setVisibility(View.GONE);
                YoYo.with(Techniques.FadeInDown)
                        .playOn(gridView);
                customTextViewError.setText(errorString);
            } else {
                gridView.setVisibility(View.VISIBLE);
                linearLayoutError.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showSuccessUseCreditDialog(UsePaymentCreditResponse.DataBean model) {
        // A new dialog is created for each successful credit use.
        SuccessUseCreditDialog successUseCreditDialog = new SuccessUseCreditDialog(getActivity());
        successUseCreditDialog.show(model);
    }

    @Override
    public void hideKeyboard(Activity activity) {
        // Acts only when some view has focus, because its window token is needed to hide the
        // keyboard.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.fragment_charge_snackbar_show_can_use_charge_expand)
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_charge_snackbar_show_can_use_charge_expand) {
            // Shows again the threshold bar built by the last ShowSnackThreshold call.
            snackBarThreshold.show();

        }
    }

    @Override
    public void updateList() {
        mPresenter.onRefreshData();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The bars are dismissed while their views still exist; then the bindings are cleared
        // before the base class tears down the view.
        dismissSnackBar();
        dismissSnackbarThreshold();
        // unbind throws IllegalStateException when the bindings are already cleared; the catch
        // prints the stack trace instead of letting it propagate.
        try {
            mUnbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void notifyDataSetChangedList() {
        // Checks only the grid for null; the adapter is expected to have been set by initList.
        if (gridView != null) {
            gridView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
