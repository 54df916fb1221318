/*
 * Holds the screen's state between calls: the customer item, set before the view is filled, and
 * the invoice totals, stored after a successful tracking-code check. All fields are plain values
 * with no validation, and the amounts stay 0 until setTotalPay, setMainDiscount and setNetPay run.
 */
package com.sollevan.ok.ui.fragment.jv.returnSale;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleModel;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleContract.ReturnSaleModelContract;

final class ReturnSaleModelImpl extends BasePresenter<ReturnSaleModelContract> implements ReturnSaleModel {
  private CustomeridentificationResponse.DataBean item;
  /**
   * Written by setTotalPay and read back through getTotalPrice; the presenter compares the return
   * amount against it.
   */
  private long totalPay;
  private long mainDiscount;
  private long netPay;
  @Override public final CustomeridentificationResponse.DataBean getItem() {
    return item;
  }

  @Override public final void setItem(CustomeridentificationResponse.DataBean item) {
    this.item = item;
  }

  @Override public final void setTotalPay(long totalPay) {
    this.totalPay = totalPay;
  }

  @Override public final long getMainDiscount() {
    return mainDiscount;
  }

  @Override public final void setMainDiscount(long mainDiscount) {
    this.mainDiscount = mainDiscount;
  }

  @Override public final long getTotalPrice() {
    return totalPay;
  }

  @Override public final long getNetPay() {
    return netPay;
  }

  @Override public final void setNetPay(long netPay) {
    this.netPay = netPay;
  }

  ReturnSaleModelImpl(ReturnSaleModelContract view) {
    super(view);
  }
}
