/*
 * Callback passing one succeeded-payment item bean when its charge entry is tapped.
 */
package com.sollevan.ok.interfaces;

import com.sollevan.ok.domain.entities.payment.GetSucceededPaymentResponse;

public interface PaymentItemChargeListener {
    void onItemChargeClick(GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean dataBean);
}
