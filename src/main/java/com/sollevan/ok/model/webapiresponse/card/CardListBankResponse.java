/*
 * Models a reply that adds to BaseServerResponse a Data wrapper holding the CardBank entries in
 * CreditCardList.
 */
package com.sollevan.ok.model.webapiresponse.card;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.card.CardBank;

import java.util.List;

public class CardListBankResponse extends BaseServerResponse
{
    public subItem Data;
    public class subItem{
        public List<CardBank> CreditCardList;
    }
}
