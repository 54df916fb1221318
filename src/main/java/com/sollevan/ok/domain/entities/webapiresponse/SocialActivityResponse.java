/*
 * Extends BaseServerResponse with one public Data field that holds a SocialActivityCount object.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.SocialActivityCount;

public class SocialActivityResponse extends BaseServerResponse {
    public SocialActivityCount Data;
}
