/*
 * Adds to BaseServerResponse a Data field of the shared Data model type.
 */
package com.sollevan.ok.model.webapiresponse.card;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.Data;

public class DeleteCardRespons extends BaseServerResponse {
    public Data Data;
}
