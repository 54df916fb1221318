/*
 * Server reply holding JointVenture entries in Data.WelriTiaInfo; that list starts empty, but Data
 * itself stays null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

public class JointVentureFavoriteResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<JointVenture> WelriTiaInfo = new ArrayList<>();
    }
}
