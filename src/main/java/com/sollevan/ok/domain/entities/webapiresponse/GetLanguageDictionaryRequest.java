/*
 * Request carrying one LastUpdate string on top of the shared request fields; it is null until
 * setLastUpdate is called.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class GetLanguageDictionaryRequest extends BaseServerRequest {
    private String LastUpdate;

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }
}
