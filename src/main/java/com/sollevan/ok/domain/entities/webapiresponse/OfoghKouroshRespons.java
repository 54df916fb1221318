/*
 * Extends BaseServerResponse with a single String carried in the public Data field.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class OfoghKouroshRespons extends BaseServerResponse{

    public String Data;

}
