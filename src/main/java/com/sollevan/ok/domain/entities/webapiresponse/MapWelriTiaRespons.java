/*
 * Server reply holding three JointVenture lists in Data: WelriTiaList, WelriTiaListForMap and
 * WelriTiaList2. Unlike the similar replies, none is given an initial value, so each may be null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.List;

public class MapWelriTiaRespons extends BaseServerResponse {
    public subItem Data ;

    public class subItem{
        public List<JointVenture> WelriTiaList ;
        public List<JointVenture> WelriTiaListForMap ;
        public List<JointVenture> WelriTiaList2 ;
    }
}
