/*
 * Response whose Data object holds another field, also named Data, which is a Factor list with no
 * default.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.Factor;

import java.util.List;

public class InvoiceDetailRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<Factor> Data;
    }
}
