/*
 * Adds no members, so a status reply exposes only what BaseServerResponse holds.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetStatusResponse extends BaseServerResponse {
}
