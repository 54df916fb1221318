package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.JointVentureCardInfo;

import java.util.List;

/**
 * Ventures per card are under Data.GetWelriTiaBySlaCardInfo; the list may be null.
 */
public class PackageServiceResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<JointVentureCardInfo> GetWelriTiaBySlaCardInfo;
    }
}
