/*
 * Extends BaseServerResponse with a Data wrapper that holds three separate JointVenture lists.
 * None of the lists has an initializer, so each stays null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.List;

public class MapWelriTiaResponse extends BaseServerResponse{

    public subItem Data;



    /**
     * A non-static inner class, so each instance is tied to an enclosing MapWelriTiaResponse.
     */
    public class subItem {
        public List<JointVenture> WelriTiaListForMap;
        public List<JointVenture> WelriTiaList;
        public List<JointVenture> WelriTiaList2;
    }
}
