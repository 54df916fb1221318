/*
 * One-method callback that hands the listener the lottery code data item behind the tapped row.
 */
package com.sollevan.ok.customview.row.lottery.action;

import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;

/**
 * Told when the user taps the details button of one lottery history row.
 */
public interface ILotteryDetailClickListener {

    void onClick(GetCustomerAllocatedLotteryCodeResponse.DataBean item);

}
