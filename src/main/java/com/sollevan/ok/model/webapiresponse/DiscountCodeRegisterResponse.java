/*
 * Response whose Data pairs the allocated BuyCardInfo list with an internal message string;
 * neither field has a default value, so either may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.BuyCardInfo;

import java.util.List;

public class DiscountCodeRegisterResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<BuyCardInfo> AllocatedCardInfo;
        public String InternalMessage;
    }
}
