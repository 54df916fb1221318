package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

/**
 * WelriTiaInfo starts as an empty list instead of null.
 */
public class JointVentureResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<JointVenture> WelriTiaInfo = new ArrayList<>();
    }
}
