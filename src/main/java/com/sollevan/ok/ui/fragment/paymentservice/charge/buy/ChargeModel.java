/*
 * Holds the state of the charge-purchase screen: the charge list, the top-up list, the credit
 * data, the phone number, the vendor code and the top-up mode. All of it lives in static fields,
 * so every ChargeModel instance reads and writes the same values. ChargePresenter fills these
 * fields as its requests and SDK callbacks complete, then reads them back to build the view. Each
 * getter returns the last value set by any instance, or null before the first set.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.buy;

import android.content.Context;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;

import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

public final class ChargeModel extends BasePresenter<PaymentChargeContracts.ChargeItemSelectListener>
    implements PaymentChargeContracts.ChargeModelContract {
  /**
   * Stays null until setTopUpCharge runs. isTopUpCharge returns this boxed value, so a caller that
   * unboxes it before any set throws NullPointerException.
   */
  public static Boolean topUpCharge;
  public static String vendorCode;
  public static String phoneNumber;
  /**
   * Holds the list in the presenter's fixed provider order, with placeholders for providers the
   * SDK left out.
   */
  public static List<ChargeItem> chargeGroupList;
  public static List<TopupItem> topUpChargeGroupList;
  /**
   * Written from the credit-lookup response before either item list is loaded.
   */
  public static MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCredit;

  public static int serviceCode;

  public static long orderId;
  /**
   * Package-private, so only code in this package can create it. The presenter's getModelInstance
   * passes itself in as the listener.
   */
  ChargeModel(PaymentChargeContracts.ChargeItemSelectListener dialogView) {
    super(dialogView);
  }

  @Override
  public List<ChargeItem> getChargeGroup() {
    return ChargeModel.chargeGroupList;
  }

  @Override
  public void setChargeGroup(List<ChargeItem> chargeGroup) {
    ChargeModel.chargeGroupList = chargeGroup;
  }

  @Override
  public List<TopupItem> getTopUpChargeGroupList() {
    return topUpChargeGroupList;
  }

  @Override
  public void setTopUpChargeGroupList(List<TopupItem> topUpChargeGroupList) {
    ChargeModel.topUpChargeGroupList = topUpChargeGroupList;
  }

  /**
   * Writes the same shared field as setTopUpChargeGroupList, but it is not part of
   * ChargeModelContract.
   */
  public void setTopUpChargeGroup(List<TopupItem> topUpChargeGroupList) {
    ChargeModel.topUpChargeGroupList = topUpChargeGroupList;
  }

  @Override public void getChargeGroupFromSDK(Context context) {
  }

  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  public void setPhoneNumber(String phoneNumber) {
    ChargeModel.phoneNumber = phoneNumber;
  }

  @Override
  public void setTopUpCharge(boolean topUp) {
    topUpCharge = topUp;
  }

  @Override
  public Boolean isTopUpCharge() {
    return topUpCharge;
  }

  @Override
  public String getVendorCode() {
    return vendorCode;
  }

  @Override public void setVendorCode(String vendorCode) {
    // Using this on a static field still writes the one shared value, the same as
    // ChargeModel.vendorCode.
    this.vendorCode = vendorCode;
  }

  @Override public MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit() {
    return maxUsablePaymentCredit;
  }

  @Override public void setMaxUsablePaymentCredit(
      MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCreditObject) {
    this.maxUsablePaymentCredit = maxUsablePaymentCreditObject;
  }

  /**
   * Delegates to BasePresenter so the model satisfies the getUserInfo that the contract redeclares
   * from LoggedInUserSession.
   */
  @Override public User getUserInfo() {
    return super.getUserInfo();
  }
}
