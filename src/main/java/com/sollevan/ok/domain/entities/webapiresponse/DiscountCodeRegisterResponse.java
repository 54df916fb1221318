/*
 * Data holds a subItem with a BuyCardInfo list, an InternalMessage string and an int ContactPoint.
 * The list has no initializer and stays null, and ContactPoint reads 0, until set.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.BuyCardInfo;

import java.util.List;

public class DiscountCodeRegisterResponse extends BaseServerResponse
{
    public subItem Data;

    public class subItem
    {
        public List<BuyCardInfo> AllocatedCardInfo;
        public String InternalMessage;
        public int ContactPoint;
    }
}
