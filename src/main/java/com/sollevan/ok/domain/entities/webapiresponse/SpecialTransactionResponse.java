/*
 * Extends BaseServerResponse with a Data wrapper that holds TransactionSpecialList, a list of
 * SpecialTransaction left null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.SpecialTransaction;

import java.util.List;

public class SpecialTransactionResponse extends BaseServerResponse{
    public subItem Data;

    public class subItem {
        public List<SpecialTransaction> TransactionSpecialList;
    }
}
