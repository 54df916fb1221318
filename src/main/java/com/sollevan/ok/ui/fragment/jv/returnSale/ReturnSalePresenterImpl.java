/*
 * Drives the return-sale screen: fills the customer header from the model's item, checks an
 * invoice by tracking code, and registers a return against it. A refresh posts the tracking code
 * to checkReturn; on a result, the totals are stored in the model and shown, and the hidden form
 * container is made visible. Register validates the form, compares the return amount with the
 * stored total, posts returnsRegister and shows the server's message, popping the back stack when
 * that dialog is dismissed. Requests go through runTask with an ObservableRequest whose onResponse
 * callback receives the parsed body.
 */
package com.sollevan.ok.ui.fragment.jv.returnSale;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.JvApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.jv.CheckReturnResponse;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.domain.entities.jv.ReturnsRegisterResponse;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleField;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleModel;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleModelContract;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSalePresenter;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleView;
import com.sollevan.ok.utility.DigitUtils;


import org.json.JSONObject;

final class ReturnSalePresenterImpl
    extends BasePresenter3<ReturnSaleView, ReturnSaleModel>
    implements ReturnSaleModelContract, ReturnSalePresenter {

  private User.WelriTiaUserInfoBean welriTiaUser;
  private JvApi jvApi;

  /**
   * The selected user is read once here; its id is sent with both requests, and its flag decides
   * whether the mobile line is set.
   */
  ReturnSalePresenterImpl(ReturnSaleView view) {
    super(view);
    welriTiaUser = AppSettings.getInstance().getSelectedJv();
    jvApi = createRetrofit(JvApi.class);
  }

  @Override
  public final ReturnSaleModelImpl getModelInstance() {
    return new ReturnSaleModelImpl(this);
  }

  @Override
  public final void viewCreated() {
    // The invoice section stays hidden until showCheckReturnResult gets a result.
    getView().changeVisibilityContainer(View.GONE);
    // Requires setItemFromIntent to have run first; the fragment does so in onViewCreated.
    CustomeridentificationResponse.DataBean item = mModel.getItem();
    String family = item.getFamily();
    getView().setTextView(getView().getStringFromResource(R.string.point) + " :  " + item.getPoint()
        , ReturnSaleField.POINTALL);
    // A failure while loading the image is logged and does not stop the name and mobile fields
    // from being filled.
    try {
      String imagePath = item.getImagePath();
      mView.setProfileImage(imagePath);
    } catch (Exception e) {
      e.printStackTrace();
    }
    String name = item.getName();
    getView().setTextView(name + " " + family, ReturnSaleField.FAMILY);

    String primaryMobile = item.getPrimaryMobile();

    if (welriTiaUser.isShowCustomers()) {
      getView().setTextView(getView().getStringFromResource(R.string.customer_mobile_number) + " "
          + primaryMobile, ReturnSaleField.MOBILE);
    }
  }

  @Override
  public final void buttonRegisterClicked() {
    // Checks run in this order and stop at the first empty field, each with its own toast; the
    // invoice number and total fields are the ones filled by showCheckReturnResult.
    if (getView().getFactorNO().equals("")) {
      getView().toast(getView().getStringFromResource(R.string.enter_factor_number),
          Toast.LENGTH_LONG);
      return;
    } else if (getView().getTrackingCode().equals("")) {
      getView().toast(getView().getStringFromResource(R.string.enter_trace_code), Toast.LENGTH_LONG);
      return;
    } else if (getView().getTotalAmount().equals("")) {
      getView().toast(getView().getStringFromResource(R.string.enter_factor_amount), Toast.LENGTH_LONG);
      return;
    } else if (getView().getReturnAmount().equals("")) {
      getView().toast(getView().getStringFromResource(R.string.enter_return_amount),
          Toast.LENGTH_LONG);
      return;
    }

    // Digits are converted to ASCII so that Long.parseLong accepts Persian or Arabic input. A
    // value too large for a long, or one with other characters, is reported as invalid here.
    long returnAmount;
    try {
      returnAmount =
          Long.parseLong(DigitUtils.convertArabicToEnglish(getView().getReturnAmount()));
    } catch (NumberFormatException e) {
      getView().toast(getView().getStringFromResource(R.string.enter_return_amount),
          Toast.LENGTH_LONG);
      return;
    }

    // The limit is the total stored by the last refresh, not the displayed text. It is 0 before
    // any refresh, so then any positive amount is rejected. For example, a stored total of 500000
    // with a return of 600000 shows the exceeded toast, while a return of 500000 passes.
    long totalPrice =
        Long.parseLong(DigitUtils.convertArabicToEnglish(getModel().getTotalPrice() + ""));
    if (returnAmount > totalPrice) {
      getView().toast(getView().getStringFromResource(R.string.return_amount_exceeded)
          , Toast.LENGTH_LONG);
      return;
    }

    String FactorNumber = getView().getFactorNO();
    String TrackingCode = getView().getTrackingCode();
    String Description = getView().getDescription();
    String contactId = mModel.getItem().getContactId();
    String welriTiaId = welriTiaUser.getWelriTiaId();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("FactorNumber", FactorNumber);
      jsonObject.put("TrackingCode", TrackingCode);
      // This sends the stored total, while the displayed total was only checked for emptiness.
      jsonObject.put("FactorAmount", totalPrice);
      jsonObject.put("WelriTiaContactId", contactId);
      jsonObject.put("Description", Description);

      // BranchWelriTiaId is sent only when it is non-empty.
      if (welriTiaId != null && welriTiaId.length() > 0) {
        jsonObject.put("BranchWelriTiaId", welriTiaId);
      }

      jsonObject.put("ReturnedAmount", returnAmount);
      jsonObject.put("ApproveTransaction", true);
    } catch (Exception e) {
      // A JSON failure ends the click without a message.
      return;
    }
    // On success, the server's internal message is shown in a confirm dialog.
    runTask(new ObservableRequest<ReturnsRegisterResponse>(
        this,
        jvApi.returnsRegister(getBody(jsonObject)))
        .onResponse(this::showRegisterResponse));
  }

  private void showRegisterResponse(ReturnsRegisterResponse returnsRegisterResponse) {
    mView.showConfirmDialog(returnsRegisterResponse.getData().getInternalMessage()
        , this::onErrorDialogDismissed);
  }

  /**
   * Dismissing that dialog leaves the screen.
   */
  private void onErrorDialogDismissed(DialogInterface dialogInterface) {
    mView.popBackStack();
  }

  @Override
  public final void buttonRefresh() {
    // Only the tracking code is required; the contact and branch ids come from the item and the
    // selected user.
    if (getView().getTrackingCode().equals("")) {
      getView().toast(getView().getStringFromResource(R.string.enter_trace_code), Toast.LENGTH_LONG);
      return;
    }
    String contactId = getModel().getItem().getContactId();
    String WelritiaID = welriTiaUser.getWelriTiaId();
    String TrackingCode = getView().getTrackingCode().trim();
    JSONObject jsonObject = new JSONObject();
    try {

      jsonObject.put("TrackingCode", TrackingCode);
      jsonObject.put("WelriTiaId", WelritiaID);
      jsonObject.put("ContactId", contactId);
    } catch (Exception e) {
      return;
    }
    runTask(new ObservableRequest<CheckReturnResponse>(this,
        jvApi.checkReturn(getBody(jsonObject)))
        .onResponse(this::showCheckReturnResult));
  }

  private void showCheckReturnResult(CheckReturnResponse checkReturnResponse) {
    // No data or no result means the code matched nothing, so the invoice section is hidden again.
    if (checkReturnResponse.getData() == null || checkReturnResponse.getData().getResult() == null) {
      getView().toast(getView().getStringFromResource(R.string.no_response_for_tracking_code), Toast.LENGTH_SHORT);
      getView().changeVisibilityContainer(View.GONE);
      return;
    }
    // Totals are stored before display so a later register compares against this invoice.
    getModel().setTotalPay(checkReturnResponse.getData().getResult().getTotalPay());
    getModel().setNetPay(checkReturnResponse.getData().getResult().getNetPay());
    getModel().setMainDiscount(checkReturnResponse.getData().getResult().getMaindiscount());
    getView().changeVisibilityContainer(View.VISIBLE);
    getView().setTextView(checkReturnResponse.getData().getResult().getFactorCode(),
        ReturnSaleField.FACTORNO);
    getView().setTextView(checkReturnResponse.getData().getResult().getTotalPay(),
        ReturnSaleField.TOTALPRICE);
    getView().setTextView(checkReturnResponse.getData().getResult().getMaindiscount(),
        ReturnSaleField.DISCOUNT);
    getView().setTextView(checkReturnResponse.getData().getResult().getNetPay(),
        ReturnSaleField.PUREPRICE);
    getView().setTextView(checkReturnResponse.getData().getResult().getWelriTiaName() + "",
        ReturnSaleField.JVTITLE);
  }

  @Override
  public final void setItemFromIntent(CustomeridentificationResponse.DataBean item) {
    mModel.setItem(item);
  }
}
