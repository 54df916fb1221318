/*
 * Data holds a SubItem with one JointVenture list, JVbranchesItem, which starts empty; Data itself
 * stays null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

public class BranchesResponse extends BaseServerResponse {

    public SubItem Data;

    public class SubItem{
        public List<JointVenture> JVbranchesItem=new ArrayList<>();
    }
}
