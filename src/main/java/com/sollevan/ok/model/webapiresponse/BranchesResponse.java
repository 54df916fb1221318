/*
 * Response whose Data carries a list of joint-venture branches, initialized to an empty list when
 * a SubItem is constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

public class BranchesResponse extends BaseServerResponse {

    public SubItem Data;

    public class SubItem {
        public List<JointVenture> JVbranchesItem = new ArrayList<>();
    }
}
