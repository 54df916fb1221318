/*
 * Adds no members, so a cancel reply exposes only what BaseServerResponse provides.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class CancelRequestResponse extends BaseServerResponse {
}
