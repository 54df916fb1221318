/*
 * Models a server reply whose Data object wraps CreditCardList, a list of CardBank entries,
 * alongside BaseServerResponse's fields.
 */
package com.sollevan.ok.domain.entities.webapiresponse.card;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.card.CardBank;

import java.util.List;

public class CardListBankResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<CardBank> CreditCardList;
    }
}
