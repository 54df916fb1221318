/*
 * Response whose Data wraps a list of UserRequest entries, initialized empty when a SubItem is
 * constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.UserRequest;

import java.util.ArrayList;
import java.util.List;

public class RequestManagementResponse extends BaseServerResponse {

    public SubItem Data;

    public class SubItem {
        public List<UserRequest> Issue = new ArrayList<>();
    }
}
