/*
 * Extends BaseServerResponse with Data as a direct list of JointVentureCardInfoNew, with no
 * wrapper object and no initial value.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;

import java.util.List;

public class PackageServiceResponseNew extends BaseServerResponse{


    public List<JointVentureCardInfoNew> Data;

}
