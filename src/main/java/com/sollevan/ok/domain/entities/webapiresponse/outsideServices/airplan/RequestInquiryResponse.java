/*
 * Response type that adds no members to BaseServerResponse.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class RequestInquiryResponse extends BaseServerResponse {
}
