/*
 * Extends BaseServerResponse with one public Data field that holds a Rule object.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Rule;

public class RuleResponse extends BaseServerResponse {
    public Rule Data;
}
