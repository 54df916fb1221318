/*
 * Response whose Data lists allocated discount codes as CardInfo entries; the list has no
 * initializer, so it may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.CardInfo;

import java.util.List;

public class DiscountCodeListRegisterResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<CardInfo> AllocatedDiscountCodesInfo;
    }
}
