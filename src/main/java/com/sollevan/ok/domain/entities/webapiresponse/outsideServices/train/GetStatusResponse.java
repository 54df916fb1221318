/*
 * Empty BaseServerResponse subclass; adds no fields or behavior of its own.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.train;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetStatusResponse extends BaseServerResponse {
}
