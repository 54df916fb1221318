/*
 * Data holds a SubItem with two AgreementPoints lists, EarnPointItems and TakingupPointItems. Each
 * new SubItem starts both lists empty, while Data stays null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointsResponse extends BaseServerResponse
{
    public SubItem Data;

    public class SubItem
    {
        public List<AgreementPoints> EarnPointItems = new ArrayList<>();
        public List<AgreementPoints> TakingupPointItems = new ArrayList<>();
    }
}
