/*
 * Extends BaseServerResponse with a Data wrapper that holds SumTransactionList, a SumTransaction
 * list with no initializer, so it starts as null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.List;

public class SumTransactionRespons extends BaseServerResponse {

    public subItem Data;


    public class subItem {
        public List<SumTransaction> SumTransactionList;
    }
}
