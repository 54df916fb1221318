/*
 * Extends BaseServerResponse with a Data wrapper that holds TransactionList, a Transaction list
 * that is null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Transaction;

import java.util.List;

public class TransactionResponse extends BaseServerResponse{

    public subItem Data;


    public class subItem {
        public List<Transaction> TransactionList;
    }
}
