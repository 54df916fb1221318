/*
 * Response whose Data holds a single int TimeSpan, which is zero until assigned.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;

public class ServerResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public int TimeSpan;
    }
}
