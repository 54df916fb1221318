/*
 * Adds no members, so callers see only what BaseServerResponse holds.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class NewCaseResponse extends BaseServerResponse {
}
