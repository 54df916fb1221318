/*
 * Runs the bill-payment screen. It keeps two edit fields, the bill code and the bill payment, in
 * step with a presenter, enables the pay button only while both hold text, and turns presenter
 * callbacks into visibility changes, dialogs, a custom snackbar and toasts. Each text change goes
 * to the presenter through setBillCode or setBillPayment, and the presenter pushes values back
 * through the view-contract methods. Views are bound in onCreateView, so every view method depends
 * on it having run, and onDestroyView unbinds them. Activity results reach the presenter first,
 * and only then can a toast be chosen from the result code.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.customview.ScannerDialog;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;
import com.sollevan.ok.ui.fragment.paymentservice.charge.list.SuccessUseCreditDialog;
import com.sollevan.ok.utility.FontManager;
import com.google.android.material.snackbar.Snackbar;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * The type argument is the presenter contract; getPresenterInstance supplies the concrete
 * presenter that getPresenter returns.
 */
public class BillFragment extends CustomMasterFragment<BillContract.BillPresenterContract> implements BillContract.BillViewContract {

    @BindView(R.id.fragment_bill_barcode_target)
    View barcodeTarget;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.imageview_news_toolbar_back)
    ImageView ivBack;
    @BindView(R.id.fragment_bill_edittext_bill_code)
    CustomEditText editTextBillCode;
    @BindView(R.id.fragment_bill_edittext_bill_payment)
    CustomEditText editTextBillPayment;
    @BindView(R.id.fragment_bill_button_bill_pay)
    CustomButton button;
    @BindView(R.id.fragment_bill_service_type)
    CustomTextView serviceTypeTv;
    @BindView(R.id.fragment_bill_service_image)
    AppCompatImageView serviceTypeIv;
    @BindView(R.id.fragment_bill_service_image_ll)
    LinearLayout serviceTypeIvLL;
    @BindView(R.id.fragment_bill_point_pay)
    LinearLayout pointPayView;
    @BindView(R.id.fragment_bill_point_text)
    CustomTextView pointPayTextView;
    @BindView(R.id.fragment_bill_pay_amount)
    PriceTextView payAmountTv;
    @BindView(R.id.fragment_bill_credit_pay)
    LinearLayout creditPayView;
    @BindView(R.id.fragment_bill_credit_text)
    CustomTextView creditPayTextView;
    @BindView(R.id.fragment_bill_snackbar_show_can_use_charge_expand)
    FrameLayout frameLayoutShowSnackbar;
    /**
     * Stays null until openScannerDialog first runs. The lifecycle forwards check for null, but
     * closeScannerDialog expects a dialog to exist.
     */
    ScannerDialog scannerDialog;
    /**
     * Built only in showSnackThreshold when the data allows use. The expand frame that re-shows it
     * becomes visible only after it is built.
     */
    private Snackbar snackbarTreshold;
    /**
     * Holds the keyboard registration made in onViewCreated, so onDestroyView can remove it.
     */
    private Unregistrar keyboardListener;

    /**
     * Arguments are an empty bundle; everything the screen shows comes from the presenter.
     */
    public static BillFragment newInstance() {
        Bundle args = new Bundle();
        BillFragment fragment = new BillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BillContract.BillPresenterContract getPresenterInstance() {
        // Passes this fragment as the presenter's view, so presenter callbacks land in the
        // contract methods below.
        return new BillPresenter2(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_bill, container, false);
        // The binder is kept in mUnBinder so onDestroyView can clear the bound fields and click
        // listeners.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void visiblePointPay(String s) {
        // VISIBLE shows the row and its label; invisiblePointPay uses GONE, so the row also gives
        // up its layout space.
        pointPayView.setVisibility(View.VISIBLE);
        pointPayTextView.setText(s);
    }

    @Override
    public void invisiblePointPay() {

        pointPayView.setVisibility(View.GONE);
    }

    @Override
    public void visibleCreditPay(String s) {
        creditPayView.setVisibility(View.VISIBLE);
        creditPayTextView.setText(s);
    }

    @Override
    public void invisibleCreditPay() {
        creditPayView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is told before the text watchers are attached. Text it sets during this
        // call therefore does not trigger them.
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
        // Hides the barcode target while the soft keyboard is shown and restores it when the
        // keyboard closes.
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(getActivity(), isVisible -> {
            barcodeTarget.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        });
        initBarcodeView();
        editTextBillPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Pay is enabled only when both fields hold text. For example, erasing the last
                // payment character disables the button and also asks the presenter to hide the
                // pay options, a step the bill-code watcher does not take.
                if (s.toString().length() > 0 && editTextBillCode.getText().toString() != null && editTextBillCode.getText().toString().length() > 0) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                    getPresenter().invisiblePay();
                }
                // Every edit goes to the presenter, including an empty string, so its stored
                // payment always tracks the field.
                getPresenter().setBillPayment(s.toString());
            }
        });
        editTextBillCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Mirrors the payment watcher, but an empty pair here only disables the button.
                if (s.toString().length() > 0 && editTextBillPayment.getText().toString() != null && editTextBillPayment.getText().toString().length() > 0) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
                getPresenter().setBillCode(s.toString());
            }
        });
        // Closes the loading dialog held by the master activity once the screen is wired.
        getMasterActivity().dismissLoadingDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as the presenter and scannerDialog across
        // configuration changes while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            // Unbinding nulls every bound field, so no view method may run after this.
            mUnBinder.unbind();
        }
        // The snackbar and keyboard callbacks are stopped here so they do not reach views that are
        // no longer bound.
        dismissSnackbarThreshold();
        if (keyboardListener != null) {
            keyboardListener.unregister();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setTvToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }


    @Override
    public void changeRetryViewVisibility(int visibility, String errorMessage) {

    }

    @Override
    public void setBillCode(String s) {
        // setText fires the bill-code watcher, which sends the same value back to the presenter
        // and re-checks the pay button.
        editTextBillCode.setText(s);
    }

    @Override
    public void setBillPayment(String s) {
        editTextBillPayment.setText(s);
    }

    @Override
    public void openScannerDialog() {
        // A new dialog is made on each open, and its scan result goes straight to the presenter.
        scannerDialog = new ScannerDialog(this);
        scannerDialog.setScanResultListener(s -> getPresenter().onScanResult(s));
        scannerDialog.show();
    }

    @Override
    public void closeScannerDialog() {
        scannerDialog.close();
    }

    @Override
    public void setServiceType(int serviceType) {
        // serviceType is used as a drawable resource id. A value of 0 hides the whole image row
        // instead of loading an image.
        if (serviceType == 0) serviceTypeIvLL.setVisibility(View.GONE);
        else {
            serviceTypeIvLL.setVisibility(View.VISIBLE);
            serviceTypeIv.setImageResource(serviceType);
        }
    }

    @Override
    public void setPayAmount(String payAmount) {
        // An empty string hides both the amount and the service-type label; a non-empty one shows
        // both and sets the amount text.
        if (payAmount.isEmpty()) {
            payAmountTv.setVisibility(View.GONE);
            serviceTypeTv.setVisibility(View.GONE);
        } else {
            payAmountTv.setVisibility(View.VISIBLE);
            serviceTypeTv.setVisibility(View.VISIBLE);
            payAmountTv.setText(payAmount);
        }
    }

    @Override
    public void ClearBillInfo() {
        // Both setText calls run the watchers, which disable pay, ask the presenter to hide pay
        // options and send it empty strings.
        editTextBillPayment.setText("");
        editTextBillCode.setText("");
    }

    @OnClick({R.id.fragment_bill_button_bill_pay, R.id.fragment_bill_credit_pay, R.id.fragment_bill_point_pay, R.id.fragment_bill_scan, R.id.imageview_news_toolbar_back, R.id.fragment_bill_snackbar_show_can_use_charge_expand, R.id.imageview_login_toolbar_drawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_bill_button_bill_pay:
                // The check uses the presenter's stored values and tests only for null. An empty
                // string sent by a watcher passes, so the watchers' button state does most of the
                // gating.
                if (getPresenter().getBillCode() != null && getPresenter().getBillPayment() != null) {
                    getPresenter().showBillPayment();
                } else
                    Toast.makeText(getContext(), R.string.check_bill, Toast.LENGTH_SHORT).show();
                break;
            case R.id.fragment_bill_scan:
                // Existing entries are cleared first, so a scanned result fills empty fields.
                getPresenter().ClearBillInfo();
                getPresenter().onOpenScannerDialog();
                break;
            case R.id.imageview_news_toolbar_back:
                onBackPressed();
                break;
            case R.id.fragment_bill_credit_pay:
                getPresenter().onBillCreditClicked();
                break;
            case R.id.fragment_bill_point_pay:
                getPresenter().onBillPointClicked();
                break;
            case R.id.fragment_bill_snackbar_show_can_use_charge_expand:
                // Reachable only after showSnackThreshold has built the snackbar, since that is
                // where this frame is made visible.
                snackbarTreshold.show();
                break;
            case R.id.imageview_login_toolbar_drawer:
                drawer.openDrawer();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner dialog receives resume, pause and permission results through these forwards.
        if (scannerDialog != null) scannerDialog.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (scannerDialog != null)
            scannerDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scannerDialog != null) scannerDialog.onPause();
    }


    @Override
    public boolean onBackPressed() {
        // Pops the back stack first, then lets the base class decide the return value.
        popBackStack();
        return super.onBackPressed();
    }

    @Override
    public void showSnackThreshold(MaxUsablePaymentCreditResponse.DataBean maxUsable) {
        // When use is not allowed nothing is built and the expand frame keeps its current
        // visibility.
        if (maxUsable.isCanUse()) {
            snackbarTreshold = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);

            // Get the Snackbar's layout view
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarTreshold.getView();
            // Hide the text
            TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
            // The snackbar's own message view is hidden and left in place; the inflated layout is
            // inserted in front of it at index 0.
            textView.setVisibility(View.INVISIBLE);

            // Inflate our custom view
            View snackView = getFragment().getActivity().getLayoutInflater().inflate(R.layout.snackbar_show_can_use_charge, null);
            // Configure the view
            final CustomTextView txt = (CustomTextView) snackView.findViewById(R.id.snackbar_show_can_use_charge_txt);
            final LinearLayout ll = (LinearLayout) snackView.findViewById(R.id.snackbar_show_can_use_charge_ll);
            txt.setText(maxUsable.getMessage());

            final CustomTextView txt2 = (CustomTextView) snackView.findViewById(R.id.snackbar_show_can_use_charge_txt2);
            final LinearLayout ll2 = (LinearLayout) snackView.findViewById(R.id.snackbar_show_can_use_charge_txt2_ll);
            // The second message row is shown only for a non-null, non-empty message2.
            if (maxUsable.getMessage2() != null && maxUsable.getMessage2().length() > 0) {
                ll2.setVisibility(View.VISIBLE);
                txt2.setText(maxUsable.getMessage2());
            } else {
                ll2.setVisibility(View.GONE);
            }

            FrameLayout frameLayout = (FrameLayout) snackView.findViewById(R.id.snackbar_show_can_use_charge_expand);
            // Tapping the expand area inside the snackbar dismisses it; the fragment's
            // frameLayoutShowSnackbar shows it again.
            frameLayout.setOnClickListener(v -> toggleSnack(snackView, ll));

            // Zero padding, a transparent background and MATCH_PARENT size let the custom layout
            // fill the snackbar area instead of the default bar.
            layout.setPadding(0, 0, 0, 0);
            // Add the view to the Snackbar's layout
            layout.addView(snackView, 0);
            layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
            // Show the Snackbar
            snackbarTreshold.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            snackbarTreshold.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            snackbarTreshold.show();
            frameLayoutShowSnackbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses the snackbar only; the view arguments are not read.
     */
    private void toggleSnack(View snackView, LinearLayout ll) {
        snackbarTreshold.dismiss();
    }

    /**
     * Null-safe because the snackbar may never have been built when the view is destroyed.
     */
    public void dismissSnackbarThreshold() {
        if (snackbarTreshold != null)
            snackbarTreshold.dismiss();
    }

    @Override
    public void showPasswordDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_enter_pass, null);
        MaterialDialog mdDialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .negativeText(getString(R.string.cancel))
                .buttonsGravity(GravityEnum.CENTER)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .show();
        final CustomEditText editText = (CustomEditText) mdDialog.findViewById(R.id.dialog_enter_pass_et);
        View viewApply = mdDialog.findViewById(R.id.dialog_enter_pass_apply);
        // A non-empty password goes to the presenter and the dialog closes. Otherwise a toast asks
        // for input and the dialog stays open.
        viewApply.setOnClickListener(view1 -> {
            if (editText.getText() != null && !editText.getText().equals("") && editText.getText().length() > 0) {
                getPresenter().onSubmitPasswordClicked(editText.getText().toString());
                mdDialog.dismiss();
            } else {
                toast(getString(R.string.please_input_pass));
            }
        });
        mdDialog.show();
    }

    @Override
    public void showSuccessUseCreditDialog(UsePaymentCreditResponse.DataBean dataBean) {
        SuccessUseCreditDialog dialog = new SuccessUseCreditDialog(getActivity());
        dialog.show(dataBean);
    }

    @Override
    public void invisiblePayButtons() {
        // Hides both the credit and the point pay rows together.
        invisibleCreditPay();
        invisiblePointPay();
    }

    private void billResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets every result before the request-code filter. Only request codes 200
        // and 300 go on to show a toast.
        getPresenter().onBillResult(resultCode, data);
        if (!(requestCode == 200 || requestCode == 300)) return;

        FragmentActivity activity = getActivity();
        switch (resultCode) {
            case -1:
                Toast.makeText(activity, getString(R.string.cancel_action_by_cutomer), Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(activity, getString(R.string.expire_date_payment), Toast.LENGTH_SHORT).show();
                break;
            case 0:
                // For result code 0 the message depends on data: null shows the cancel message,
                // anything else the success message.
                Toast.makeText(activity, data == null ? getString(R.string.cancel_action_by_cutomer) : getString(R.string.pyment_successfull), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, getString(R.string.invalid_terminal_or_acceptor_number), Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(activity, getString(R.string.inactive_payment), Toast.LENGTH_SHORT).show();
                break;
            case 1:
            case 3:
            case -6:
                Toast.makeText(activity, getString(R.string.error_in_payment), Toast.LENGTH_SHORT).show();
                break;
            // Result codes not listed leave without a toast.
            default:
                return;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results from any source reach billResult after the base class handles them.
        billResult(requestCode, resultCode, data);
    }



    private void initBarcodeView() {

    }
}
