package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;

/**
 * Reply to redeeming a scanned discount code.
 */
public class RedeemDiscountQrModel extends BaseEntity<BaseResponse> {
}
