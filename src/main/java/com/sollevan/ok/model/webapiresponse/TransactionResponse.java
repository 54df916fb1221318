/*
 * Models a reply that adds to BaseServerResponse a Data wrapper holding a list of Transaction
 * entries.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.Transaction;

import java.util.List;

public class TransactionResponse extends BaseServerResponse {
    public subItem Data;
    public class subItem{
        public List<Transaction> TransactionList;
    }
}
