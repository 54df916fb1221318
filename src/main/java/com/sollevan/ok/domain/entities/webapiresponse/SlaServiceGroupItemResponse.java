/*
 * Extends BaseServerResponse with a Data wrapper whose SlaServiceGroupList holds SlaServiceWithJv
 * entries and is null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.SlaServiceWithJv;

import java.util.List;

public class SlaServiceGroupItemResponse extends BaseServerResponse {


    public subItem Data;

    public class subItem {
        public List<SlaServiceWithJv> SlaServiceGroupList;
    }
}
