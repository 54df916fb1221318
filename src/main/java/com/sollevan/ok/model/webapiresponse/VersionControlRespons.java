/*
 * Adds to BaseServerResponse a single VersionAppControl object carried directly in Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.VersionAppControl;

public class VersionControlRespons extends BaseServerResponse {
    public VersionAppControl Data;
}
