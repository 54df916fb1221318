/*
 * Request that adds a rule code string and a ByAdmin flag to the fields inherited from
 * BaseServerRequest; unless set by the caller they stay null and false.
 */
package com.sollevan.ok.domain.entities.help;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class GetRuleByRuleCodeRequest extends BaseServerRequest {

    private String RuleCode;
    private boolean ByAdmin;

    public String getRuleCode() {
        return RuleCode;
    }

    public void setRuleCode(String ruleCode) {
        RuleCode = ruleCode;
    }

    public boolean isByAdmin() {
        return ByAdmin;
    }

    public void setByAdmin(boolean byAdmin) {
        ByAdmin = byAdmin;
    }
}
