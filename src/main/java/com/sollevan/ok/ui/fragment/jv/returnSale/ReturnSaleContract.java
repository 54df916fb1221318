/*
 * Defines the contracts for the return-sale screen. The view returns form input as strings and
 * takes display updates tagged with a ReturnSaleField. The presenter receives the customer item
 * and button events, and the model keeps that item plus the invoice amounts.
 */
package com.sollevan.ok.ui.fragment.jv.returnSale;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;

final class ReturnSaleContract {

  /**
   * Bundle key under which the fragment stores the customer item and later reads it back.
   */
  public static final String ITEM = "ITEM";

  enum ReturnSaleField {
    FACTORNO, TOTALPRICE, DISCOUNT, PUREPRICE, JVTITLE, ETTRACKINGCODE, RETURNPRICE, DESCRIPTION,
    FAMILY, MOBILE ,POINTALL
  }

  interface ReturnSaleView extends FragmentActivityView {



    String getFactorNO();

    String getTotalAmount();

    String getReturnAmount();

    String getTrackingCode();

    String getDescription();

    void setProfileImage(String image);

    void changeVisibilityContainer(int visibility);

    /**
     * The runtime type of arg must match the field: a String for text fields, a boxed Long for the
     * three price fields.
     */
    void setTextView(Object arg, ReturnSaleField field);
  }

  interface ReturnSalePresenter extends ViewLifecycle {
    void buttonRegisterClicked();

    void buttonRefresh();

    void setItemFromIntent(CustomeridentificationResponse.DataBean item);
  }

  interface ReturnSaleModelContract extends DialogHandle {
  }

  interface ReturnSaleModel extends LoggedInUserSession {

    CustomeridentificationResponse.DataBean getItem();

    void setItem(CustomeridentificationResponse.DataBean item);

    void setTotalPay(long totalPay);

    long getMainDiscount();

    void setMainDiscount(long mainDiscount);

    long getTotalPrice();

    long getNetPay();

    void setNetPay(long netPay);
  }
}
