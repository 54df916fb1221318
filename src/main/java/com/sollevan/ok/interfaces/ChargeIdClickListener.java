/*
 * Callback passing a tapped item's charge id, a boxed Long, onward.
 */
package com.sollevan.ok.interfaces;

public interface ChargeIdClickListener {
    void onItemChargeClick(Long chargeId);

}
