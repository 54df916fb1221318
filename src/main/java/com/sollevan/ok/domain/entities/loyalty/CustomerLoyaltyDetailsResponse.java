/*
 * Wraps a LoyaltyDetailsModel as the public Data payload, beside whatever BaseServerResponse
 * holds.
 */
package com.sollevan.ok.domain.entities.loyalty;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class CustomerLoyaltyDetailsResponse extends BaseServerResponse
{

    public LoyaltyDetailsModel Data;

}
