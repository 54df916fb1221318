/*
 * Response that carries one Loyalty object directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.loyalty.Loyalty;

public class LoyaltyRespons extends BaseServerResponse {
    public Loyalty Data;
}
