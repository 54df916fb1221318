/*
 * Extends BaseServerResponse with a Data wrapper around the PackageServiceDetails list
 * DiscountCardInfo, which is null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.PackageServiceDetails;

import java.util.List;

public class PackageServiceDetailsResponse extends BaseServerResponse{

    public subItem Data;


    public class subItem {
        public List<PackageServiceDetails> DiscountCardInfo;
     }
}
