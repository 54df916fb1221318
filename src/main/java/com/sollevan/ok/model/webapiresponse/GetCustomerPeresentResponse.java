/*
 * Response whose Data carries four int fields, two maximums and two counts, each zero until
 * assigned.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;

public class GetCustomerPeresentResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public int MaxPeresentGiftNumber;
        public int MaxPeresentNumber;
        public int NumberOfPeresented;
        public int NumberOfPeresentedGift;
    }
}
