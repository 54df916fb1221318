/*
 * Server reply whose public Data field holds one Loyalty object, the same shape as LoyaltyRespons.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.loyalty.Loyalty;

public class LoyaltyResponse extends BaseServerResponse {
    public Loyalty Data;
}
