/*
 * Response whose Data groups agreement points into two lists, both initialized empty, so a
 * constructed SubItem holds no null lists until they are reassigned.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.agreement.AgreementPoints;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointsResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<AgreementPoints> EarnPointItems = new ArrayList<>();
        public List<AgreementPoints> TakingupPointItems = new ArrayList<>();
    }
}
