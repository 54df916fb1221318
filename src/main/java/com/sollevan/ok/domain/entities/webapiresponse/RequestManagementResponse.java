/*
 * Extends BaseServerResponse with a Data wrapper whose Issue field is a UserRequest list that
 * starts empty instead of null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.UserRequest;

import java.util.ArrayList;
import java.util.List;

public class RequestManagementResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<UserRequest> Issue = new ArrayList<>();
    }
}
