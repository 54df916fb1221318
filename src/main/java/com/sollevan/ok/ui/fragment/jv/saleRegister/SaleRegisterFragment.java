/*
 * Drives a two-step sale registration screen as the passive view of a presenter. The customer item
 * travels from newInstance through the arguments bundle to the presenter in onViewCreated. The
 * presenter then reads and writes the screen through getTextFromEditText and setTextToEditText,
 * keyed by SaleRegisterField. Lifecycle order matters: views are bound before the presenter is
 * told the view exists, so later presenter calls find bound fields. Button clicks and visibility
 * switches between the step one panel and the details panel hand control back to the presenter,
 * which clears and recalculates the computed values.
 */
package com.sollevan.ok.ui.fragment.jv.saleRegister;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.makeramen.roundedimageview.RoundedImageView;

public class SaleRegisterFragment extends CustomMasterFragment<SaleRegisterContracts.SaleRegisterPresenterContract>
        implements SaleRegisterContracts.SaleRegisterView {

    /**
     * Bundle key under which newInstance stores the customer item and onViewCreated reads it back.
     */
    public static final String ITEM = "ITEM";
    @BindView(R.id.edittext_factor_no)
    EditText editTextFactorNo;
    @BindView(R.id.edittext_total_price)
    CustomEditText editTextTotalPrice;
    @BindView(R.id.customTextViwe_payment_price)
    PriceTextView editTextPaymentPrice;
    @BindView(R.id.edittext_discribtion)
    EditText editTextDescription;
    @BindView(R.id.edittext_family)
    TextView editTextFamily;

    @BindView(R.id.customTextView_EranedPoint)
    CustomTextView tvEarnedPoint;
    @BindView(R.id.customTextView_ConsumedPoint)
    CustomTextView tvConsumedPoint;
    @BindView(R.id.edittext_all_Point)
    TextView editPointAll;
    @BindView(R.id.edittext_customer_mobile)
    TextView editTextMobile;
    @BindView(R.id.imageview_customer)
    RoundedImageView imageViewCustomer;

    @BindView(R.id.btn_refresh)
    CustomButton btnRefresh;
    @BindView(R.id.step2)
    LinearLayout llContainer;
    @BindView(R.id.step1)
    LinearLayout stepOne;
    @BindView(R.id.txt_discount_sale)
    CustomTextView txtDiscountSale;
    @BindView(R.id.txt_percent_discount_sale)
    CustomTextView txtPercentDiscountSale;
    @BindView(R.id.CustomTextView_fr_sale_register_spicioalpoint)
    CustomTextView tvMessage;
    @BindView(R.id.LinearLayout_salse_use_spesial_point)
    View useSpecialPoint;
    @BindView(R.id.switch_register_sale_specialPoint)
    SwitchCompat chUseSpecialPoint;
    @BindView(R.id.txt_discount_sale_All)
    CustomTextView tvAllDiscount;
    @BindView(R.id.char_limit)
    CustomTextView charLimit;
    @BindView(R.id.button_register_sale)
    CustomButton registerSale;

    /**
     * Values kept in memory instead of in any view; setTextToEditText writes them for
     * EDIT_TEXT_POINT and MAX_SCORE and getTextFromEditText returns them, giving "" if never set.
     */
    private String maxScore = "", etPoint = "";
    private Unbinder mUnbinder;

    /**
     * The only way shown to supply the ITEM argument; onViewCreated reads the arguments without a
     * null check, so the fragment should be created through this factory.
     */
    public static SaleRegisterFragment newInstance(CustomeridentificationResponse.DataBean item) {
        Bundle args = new Bundle();
        args.putParcelable(ITEM, item);
        SaleRegisterFragment fragment = new SaleRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies a new presenter that holds this fragment as its view.
     */
    @Override
    public SaleRegisterPresenter getPresenterInstance() {
        return new SaleRegisterPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_sale_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the presenter calls below, because they may call back into
        // methods that touch the bound view fields.
        mUnbinder = ButterKnife.bind(this, view);
        // The item is handed over before viewCreated so the presenter has the customer data when
        // it sets up the screen.
        mPresenter.setItemFromIntent(getArguments().getParcelable(ITEM));
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, including maxScore, etPoint and the presenter, across configuration
        // changes while only the view is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running when onViewCreated never bound the views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Attaches input watchers to bound views, so it is only usable after onViewCreated has bound
     * them.
     */
    @Override
    public void init() {
        editTextTotalPrice.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!s.toString().equals(previousText)) {
                        // The listener is removed before setText so the programmatic change does
                        // not re-enter afterTextChanged, and it is added back once the new text is
                        // in place.
                        editTextTotalPrice.removeTextChangedListener(this);
                        // getTextFromEditText strips commas from this formatted text to read the
                        // raw amount back.
                        String formattedPrice = CurrencyFormatter.splitPriceForEditText(s.toString());
                        editTextTotalPrice.setText(formattedPrice);
                        // Reformatting changes the length, so the caret is moved to the end of the
                        // new text.
                        editTextTotalPrice.setSelection(formattedPrice.length());
                        editTextTotalPrice.addTextChangedListener(this);
                    }
                } catch (Exception e) {
                    // Any failure while formatting is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        editTextDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Example: 150 typed characters show "50"; at 200 or more the count is clamped to "0"
            // and never goes negative.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Remaining characters out of 200
                charLimit.setText(200 - charSequence.length() > 0 ? (200 - charSequence.length()) + ""
                        : "0");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    public void setFocus() {
        editTextDescription.requestFocus();
    }

    @Override
    public void LoadImageUser(String imageUrl) {
        // An empty URL skips the load and leaves whatever image is already shown.
        if (imageUrl.isEmpty())
            return;

        // Glide loads the image asynchronously and ties the request to the image view.
        Glide.with(imageViewCustomer)
                .load(imageUrl)
                .into(imageViewCustomer);
    }

    @OnClick({R.id.btn_refresh, R.id.button_register_sale})
    public void OnClick(View v) {
        // Refresh clears the presenter's fields before asking it to refresh; register leaves all
        // validation and submission to the presenter.
        switch (v.getId()) {
            case R.id.btn_refresh:
                mPresenter.clearAllFields();
                mPresenter.buttonRefresh();
                break;

            case R.id.button_register_sale:
                mPresenter.buttonRegisterClicked();
                break;
        }
    }

    @Override
    public CustomEditText getEditText(SaleRegisterContracts.SaleRegisterField saleRegisterField) {
        // Only the total price field is exposed as a view; every other field yields null.
        switch (saleRegisterField) {
            case EDIT_TEX_TTOTAL_PRICE:
                return editTextTotalPrice;

            case DISCOUNT_SPECIAL:
                break;

        }
        return null;
    }

    @Override
    public String getTextFromEditText(SaleRegisterContracts.SaleRegisterField saleRegisterField) {
        switch (saleRegisterField) {
            case EDIT_TEX_TTOTAL_PRICE:
                // Commas are removed so, for example, "1,250,000" is read as "1250000".
                return editTextTotalPrice.getText().toString().replace(",", "");

            case DISCOUNT_SPECIAL:
                // Always reports "0", whatever the screen shows.
                return "0";

            case EDIT_TEXT_FACTORNO:
                return editTextFactorNo.getText().toString();

            case EDIT_TEXT_POINT:
                return etPoint;

            case MAX_SCORE:
                return maxScore;

            case EDIT_TEXT_PAYMENTPRICE:
                // Trimmed first, then every comma removed, giving the bare number.
                return editTextPaymentPrice.getText().toString().trim().replaceAll(",", "");

            case EDIT_TEXT_DESCRIPCTION:
                return editTextDescription.getText().toString().trim();
        }
        // Fields without a case here, such as ALL_DISCOUNT, return null.
        return null;
    }

    @Override
    public void setTextToEditText(SaleRegisterContracts.SaleRegisterField saleRegisterField, Object value) {
        // Most cases cast value to String and throw ClassCastException for other types; the
        // payment price and discount cases convert any object to text instead.
        switch (saleRegisterField) {
            case EDIT_TEX_TTOTAL_PRICE:
                // Uses the same formatting as typed input, so the value shows with the same
                // separators.
                editTextTotalPrice.setText(CurrencyFormatter.splitPriceForEditText((String) value));
                break;

            case EDIT_TEXT_FACTORNO:
                editTextFactorNo.setText((String) value);
                break;

            case DISCOUNT_SPECIAL:
                break;

            case EDIT_TEXT_POINT:
                // Stored only in fields; nothing on screen changes.
                this.etPoint = (String) value;
                break;

            case MAX_SCORE:
                this.maxScore = (String) value;
                break;

            case EDIT_TEXT_PAYMENTPRICE:
                // value + "" turns any object into text, so a number such as 5000 is formatted as
                // "5000".
                editTextPaymentPrice.setText(CurrencyFormatter.getCurrencyFormat(value + ""));
                break;

            case EDIT_TEXT_DESCRIPCTION:
                editTextDescription.setText((String) value);
                break;

            case ALL_DISCOUNT:
                tvAllDiscount.setText((String) value);
                break;

            case TXT_PERCENT_DISCOUNTSALE:
                txtPercentDiscountSale.setText((String) value);
                break;

            case CONSUMED_POINT:
                tvConsumedPoint.setText(CurrencyFormatter.getCurrencyFormat(value));
                break;

            case ERANED_POINT:
                tvEarnedPoint.setText(CurrencyFormatter.getCurrencyFormat(value));
                break;
            case EDIT_POINT_ALL:
                editPointAll.setText((String) value);
                break;

            case EDIT_TEXT_FAMILY:
                editTextFamily.setText((String) value);
                break;

            case EDIT_TEXT_MOBILE:
                editTextMobile.setText((String) value);
                break;

            case TXT_DISCOUNT_SALE:
                txtDiscountSale.setText(CurrencyFormatter.getCurrencyFormat(String.valueOf(value)));
                break;
        }
    }

    @Override
    public void clearAllEditText() {
        txtDiscountSale.setText("0");
        txtPercentDiscountSale.setText("0");
        tvAllDiscount.setText("0");
        tvEarnedPoint.setText("0");
        tvConsumedPoint.setText("0");
        editTextPaymentPrice.setText("0");
    }

    @Override
    public void showContainerDetails(int visibility) {
        // stepOne and the refresh button are shown exactly when the details container is hidden;
        // with GONE, stepOne and refresh become VISIBLE while llContainer and the register button
        // become GONE.
        stepOne.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        if (visibility == View.GONE) {
            // Calculated values are cleared before the recalculation is requested, so stale
            // results do not remain if the calculation changes nothing.
            mPresenter.clearAllCalculateFields();
            mPresenter.buttonCalculateClicked();
        }
        btnRefresh.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        llContainer.setVisibility(visibility);
        registerSale.setVisibility(visibility);
    }

    @Override
    public void changeCalcView(int visibility) {
        // Same end state as showContainerDetails, except the refresh button is toggled before the
        // presenter is called.
        stepOne.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        btnRefresh.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);

        if (visibility == View.GONE) {
            mPresenter.clearAllCalculateFields();
            mPresenter.buttonCalculateClicked();
        }

        llContainer.setVisibility(visibility);
        registerSale.setVisibility(visibility);
    }

    @Override
    public void changeSpecialPointView(int visibility) {

    }

    @Override
    public void setSpecialPointUsable(String point) {

    }

    @Override
    public void setMaxUsableReceiveDiscount(String report) {

    }

    @Override
    public void showSpecialPointMessage(String message) {
        // Shows both the message and the special point switch row; nothing in this class hides
        // them again.
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
        useSpecialPoint.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isUseSpecialPoint() {
        // The presenter reads the switch state here to decide whether special points are applied.
        return chUseSpecialPoint.isChecked();
    }

    @Override
    public void setUseSpecialPoint(boolean state) {
        chUseSpecialPoint.setChecked(state);
    }
}
