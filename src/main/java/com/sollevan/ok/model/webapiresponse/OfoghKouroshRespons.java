/*
 * Response whose Data is a plain string rather than a structured object.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;

public class OfoghKouroshRespons extends BaseServerResponse {
    public String Data;
}
