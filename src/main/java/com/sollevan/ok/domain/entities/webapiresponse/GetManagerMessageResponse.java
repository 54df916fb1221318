/*
 * Server reply whose Data is a single nullable Boolean flag.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetManagerMessageResponse extends BaseServerResponse{
    public Boolean Data;
}
