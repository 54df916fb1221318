/*
 * Extends BaseServerResponse with a Data wrapper that holds a list of JointVentureCardInfo.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.JointVentureCardInfo;

import java.util.List;

/**
 * Envelope whose Data wraps GetWelriTiaBySlaCardInfo.
 */
public class PackageServiceResponse extends BaseServerResponse{


    public subItem Data;


    /**
     * An inner class, not a static one; its list has no initializer and is null until it is
     * assigned.
     */
    public class subItem {
        public List<JointVentureCardInfo> GetWelriTiaBySlaCardInfo;
    }
}
