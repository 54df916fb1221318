/*
 * Extends BaseServerResponse with one public Data field that holds a VersionAppControl object.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.VersionAppControl;

public class VersionControlRespons extends BaseServerResponse {
    public VersionAppControl Data;
}
