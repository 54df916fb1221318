/*
 * Response whose Data wraps a PresentedMember list that has no initializer and may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.PresentedMember;

import java.util.List;

public class PresentedMemberResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<PresentedMember> CustomerPresentedMembers;
    }
}
