/*
 * Response whose Data holds four public int counters, each 0 unless set. subItem is non-static, so
 * creating one needs an outer instance.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetCustomerPeresentResponse extends BaseServerResponse {

    
    public subItem Data;

    public class subItem{
            public int MaxPeresentNumber;
            public int MaxPeresentGiftNumber;
            public int NumberOfPeresented;
            public int NumberOfPeresentedGift;
    }

}
