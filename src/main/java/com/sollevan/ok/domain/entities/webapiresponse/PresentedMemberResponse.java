/*
 * Extends BaseServerResponse with a Data wrapper that holds CustomerPresentedMembers, a
 * PresentedMember list that is null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.PresentedMember;

import java.util.List;

public class PresentedMemberResponse extends BaseServerResponse {

    public subItem Data;

    public class subItem {
        public List<PresentedMember> CustomerPresentedMembers;
    }
}
