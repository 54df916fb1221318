/*
 * Response whose Data holds only an integer Status, which is zero until assigned.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;

public class FCMTokenResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public int Status;
    }

}
