/*
 * Extends BaseServerResponse with a Data wrapper that carries one int, TimeSpan, which defaults to
 * 0.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class ServerResponse extends BaseServerResponse{

    public subItem Data;

    public class subItem {
        public int TimeSpan;
    }
}
