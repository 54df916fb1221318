/*
 * Server reply nesting a Factor list as Data.Data: the outer Data is a subItem whose own Data
 * field holds the list.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Factor;

import java.util.List;

public class InvoiceDetailRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<Factor> Data;
    }
}
