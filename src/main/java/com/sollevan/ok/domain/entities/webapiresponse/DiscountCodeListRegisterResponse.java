/*
 * Data holds a subItem with a CardInfo list. Unlike the wrappers whose lists start empty, this
 * list has no initializer, so it is null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.CardInfo;

import java.util.List;

public class DiscountCodeListRegisterResponse extends BaseServerResponse
{
    public subItem Data;

    public class subItem
    {
        public List<CardInfo> AllocatedDiscountCodesInfo;
    }
}
