/*
 * Server reply holding JointVentureSearch entries in Data.AccountList; the list starts empty,
 * while Data stays null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.ArrayList;
import java.util.List;

public class JointVentureSearchResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<JointVentureSearch> AccountList = new ArrayList<>();
    }
}
