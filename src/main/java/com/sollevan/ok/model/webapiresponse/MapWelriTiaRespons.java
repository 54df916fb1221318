package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.agreement.JointVenture;

import java.util.List;

/**
 * Map ventures are under Data.WelriTiaList; no default, so the list may be null.
 */
public class MapWelriTiaRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<JointVenture> WelriTiaList;
    }
}
