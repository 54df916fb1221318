/*
 * Response that carries one Rule object directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.Rule;

public class RuleResponse extends BaseServerResponse {
    public Rule Data;
}
