/*
 * Wraps a list of ComplicationRequest under Data.Issue; the list starts empty, not null.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.ArrayList;
import java.util.List;

public class RequestManagementResponse extends BaseServerResponse {

    public SubItem Data;

    public class SubItem {
        public List<ComplicationRequest> Issue = new ArrayList<>();
    }
}
