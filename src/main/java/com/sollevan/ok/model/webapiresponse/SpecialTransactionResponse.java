/*
 * Models a reply that adds to BaseServerResponse a Data wrapper holding the list of
 * SpecialTransaction entries.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.SpecialTransaction;

import java.util.List;

public class SpecialTransactionResponse extends BaseServerResponse {

    public subItem Data;
    public class subItem{
        public List<SpecialTransaction> TransactionSpecialList;
    }
}
