/*
 * Groups the interfaces that connect the charge screen's view, presenter and model. ChargeView is
 * what the presenter drives. ChargeViewCallbacks is what the screen calls on the presenter.
 * ChargeModelContract is the storage the presenter reads and writes. ChargePresenter implements
 * both ChargeViewCallbacks and ChargeItemSelectListener, and ChargeModel implements
 * ChargeModelContract and receives the listener in its constructor.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.buy;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;

import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

public final class PaymentChargeContracts {

  /**
   * The presenter calls initViewPager after both item loads succeed, and setPhoneNumber on
   * creation when a number is stored.
   */
  interface ChargeView extends FragmentActivityView {
    /**
     * The mode is boxed and is null if the top-up mode was never set.
     */
    void initViewPager(List<ChargeItem> chargeItems, Boolean topUpChargeMode);

    void showSnackCanUse(MaxUsablePaymentCreditResponse.DataBean data);

    void changeChargeTypeTabData();

    void setPhoneNumber(String phone);

  }

  /**
   * The presenter side of the screen, implemented by ChargePresenter.
   */
  interface ChargeViewCallbacks extends ViewLifecycle {
    @Override
    void viewCreated();

    void setPhoneNumber(String phoneNumber);

    Boolean getTopUpCharge();

    void setTopUpCharge(boolean isTopUpCharge);

    void setVendorCode(String vendorCode);

    void askForContactPermission();

    void getContact();

    /**
     * In ChargePresenter, resultCode is reported only when data is null.
     */
    void onBillResult(int resultCode, Intent data);

    void onPageScrolled(FragmentManager childFragmentManager);

    void onPageSelected(ChargeItem chargeItem, View itemView);
  }

  /**
   * In ChargeModel, every value behind these accessors is static, so a getter returns what any
   * instance last set.
   */
  public interface ChargeModelContract extends LoggedInUserSession {

    List<ChargeItem> getChargeGroup();

    void setChargeGroup(List<ChargeItem> chargeGroupList);

    List<TopupItem> getTopUpChargeGroupList();

    void setTopUpChargeGroupList(List<TopupItem> topUpChargeGroupList);

    void getChargeGroupFromSDK(Context mContext);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    void setTopUpCharge(boolean isTopUpCharge);

    /**
     * Boxed return, which is null before the first setTopUpCharge.
     */
    Boolean isTopUpCharge();

    MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit();

    void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean maxUsablePaymentCreditObject);

    void setVendorCode(String vendorCode);

    String getVendorCode();

    @Override
    User getUserInfo();
  }

  /**
   * The type of the view that ChargeModel hands to BasePresenter. ChargePresenter passes itself
   * in.
   */
  interface ChargeItemSelectListener extends DialogHandle {

    void onPageSelected(ChargeItem chargeItem, View itemView);

  }

}
