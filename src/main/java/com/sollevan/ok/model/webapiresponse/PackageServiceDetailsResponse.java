/*
 * Response whose Data wraps a PackageServiceDetails list with no initializer, so the list may be
 * null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.PackageServiceDetails;

import java.util.List;

public class PackageServiceDetailsResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<PackageServiceDetails> DiscountCardInfo;
    }
}
