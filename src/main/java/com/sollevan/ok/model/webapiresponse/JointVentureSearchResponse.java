/*
 * Response whose Data wraps a list of JointVentureSearch results, initialized to an empty list
 * when a SubItem is constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.agreement.JointVentureSearch;

import java.util.ArrayList;
import java.util.List;

public class JointVentureSearchResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<JointVentureSearch> AccountList = new ArrayList<>();
    }
}
