/*
 * Extends BaseServerResponse with a single Data payload, shaped like the create reply.
 */
package com.sollevan.ok.domain.entities.webapiresponse.card;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Data;

public class DeleteCardRespons extends BaseServerResponse {
    public Data Data;
}
