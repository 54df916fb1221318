/*
 * Shows the return-sale form for one customer and forwards its input and clicks to the presenter.
 * The customer item travels in the argument Bundle from newInstance to onViewCreated, where it is
 * handed to the presenter before viewCreated runs. The presenter pulls values back through the
 * getters, which strip formatting, and pushes results in through setTextView and
 * changeVisibilityContainer. Views are bound in onViewCreated and released in onDestroyView, so
 * contract methods should only be called while the view exists.
 */
package com.sollevan.ok.ui.fragment.jv.returnSale;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleField;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSalePresenter;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReturnSaleFragment extends CustomMasterFragment<ReturnSalePresenter>
    implements ReturnSaleView {

  @BindView(R.id.edittext_factor_no)
  CustomTextView tvFactorNo;
  @BindView(R.id.char_limit)
  CustomTextView charLimit;
  @BindView(R.id.edittext_family)
  CustomTextView tvFamily;
  @BindView(R.id.edittext_all_Point)
  CustomTextView tvPointAll;
  @BindView(R.id.imageview_customer)
  RoundedImageView imageViewCustomer;
  @BindView(R.id.edittext_factor_price)
  PriceTextView tvTotalPrice;
  @BindView(R.id.edittext_discount_price)
  PriceTextView tvDiscount;
  @BindView(R.id.edittext_pure_price)
  PriceTextView tvPurePrice;
  @BindView(R.id.edittext_factor_jvTitle)
  CustomTextView tvJvTitle;
  @BindView(R.id.edittext_tracking_code)
  EditText etTrackingCode;
  @BindView(R.id.edittext_return_price)
  EditText etReturnPrice;
  @BindView(R.id.edittext_discribtion)
  EditText etDescription;

  private Unbinder mUnbinder;
  @BindView(R.id.linearLayout_fr_return_sale)
  LinearLayout llContainer;

  /**
   * One handler serves both buttons: register submits the return, and refresh looks the invoice up
   * by tracking code.
   */
  @OnClick({R.id.button_return_sale, R.id.btn_refresh})
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.button_return_sale:
        mPresenter.buttonRegisterClicked();
        break;
      case R.id.btn_refresh:
        mPresenter.buttonRefresh();
        break;
    }
  }

  /**
   * Use this instead of the constructor so the item lands in the arguments that onViewCreated
   * reads; without setArguments, getArguments() is null there.
   */
  public static ReturnSaleFragment newInstance(CustomeridentificationResponse.DataBean item) {
    Bundle args = new Bundle();
    args.putParcelable(ReturnSaleContract.ITEM, item);
    ReturnSaleFragment fragment = new ReturnSaleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public ReturnSalePresenterImpl getPresenterInstance() {
    return new ReturnSalePresenterImpl(this);
  }

  //<editor-fold desc="View Overrides">
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_return_sale, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must happen before the presenter runs, since viewCreated writes straight into these
    // fields.
    mUnbinder = ButterKnife.bind(this, view);
    CustomeridentificationResponse.DataBean dataBean =
        getArguments().getParcelable(ReturnSaleContract.ITEM);
    // The item has to reach the model before viewCreated, which reads it.
    mPresenter.setItemFromIntent(dataBean);
    mPresenter.viewCreated();

    etDescription.addTextChangedListener(new TextWatcher() {

      @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the characters left out of 200, floored at zero: 150 typed gives 50, and 230 typed
        // gives 0.
        charLimit.setText((200 - s.length() > 0 ? 200 - s.length() : 0) + "");
      }

      @Override public final void afterTextChanged(Editable s) {

      }

      @Override public final void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment instance, and the fields it holds, survives configuration changes instead of
    // being recreated.
    setRetainInstance(true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields and click listeners; a second call throws
    // IllegalStateException.
    mUnbinder.unbind();
  }
  //</editor-fold>

  //<editor-fold desc="View Contract">
  @Override
  public String getFactorNO() {
    return tvFactorNo.getText().toString().trim();
  }

  @Override
  public String getTotalAmount() {
    // Removes thousands separators and the currency labels so only the number remains; for
    // example, "1,250,000 Rials" becomes "1250000".
    return tvTotalPrice.getText().toString().replaceAll(",", "")
        .replaceAll("\u0631\u06cc\u0627\u0644", "")
        .replaceAll("Rials","")
        .trim();
  }

  @Override
  public String getReturnAmount() {
    // Same stripping as getTotalAmount; the presenter still converts non-ASCII digits before
    // parsing.
    return etReturnPrice.getText().toString().replaceAll(",", "")
        .replaceAll("\u0631\u06cc\u0627\u0644", "")
        .replaceAll("Rials","")

        .trim();
  }

  @Override
  public String getTrackingCode() {
    return etTrackingCode.getText().toString().trim();
  }

  @Override
  public String getDescription() {
    return etDescription.getText().toString().trim();
  }

  @Override
  public void setProfileImage(String image) {
    Glide.with(imageViewCustomer)
        .load(image)
        .into(imageViewCustomer);
  }

  @Override public void changeVisibilityContainer(int visibility) {
    llContainer.setVisibility(visibility);
  }

  /**
   * If arg does not match the type the field expects, the cast throws ClassCastException: a String
   * for text fields, a boxed Long for the price fields.
   */
  @Override public void setTextView(Object arg, ReturnSaleField field) {
    switch (field) {
      case FAMILY:
        tvFamily.setText((String) arg);
        break;
      case FACTORNO:
        tvFactorNo.setText((String) arg);
        break;

      case TOTALPRICE:
        tvTotalPrice.setText((long) arg);
        break;
      case DISCOUNT:
        tvDiscount.setText((long) arg);
        break;
      case PUREPRICE:
        tvPurePrice.setText((long) arg);
        break;
      case JVTITLE:
        tvJvTitle.setText((String) arg);
        break;
      case MOBILE:
        break;
      case POINTALL:
        tvPointAll.setText((String) arg);
    }
  }
  //</editor-fold>

  public ReturnSaleFragment() {
  }
}
