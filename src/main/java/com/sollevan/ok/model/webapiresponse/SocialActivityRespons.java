/*
 * Response that carries one SocialActivityCount object directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.SocialActivityCount;

public class SocialActivityRespons extends BaseServerResponse {
    public SocialActivityCount Data;
}
