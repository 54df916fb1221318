package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites list is under Data.WelriTiaInfo with an empty default.
 */
public class JointVentureFavoriteResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<JointVenture> WelriTiaInfo = new ArrayList<>();
    }
}
