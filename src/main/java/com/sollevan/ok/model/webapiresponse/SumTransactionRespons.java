/*
 * Models a reply that adds to BaseServerResponse a Data wrapper holding a list of SumTransaction
 * entries.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.transaction.SumTransaction;

import java.util.List;

public class SumTransactionRespons extends BaseServerResponse {
    public subItem Data;
    public class subItem
    {
        public List<SumTransaction> SumTransactionList;
    }
}
