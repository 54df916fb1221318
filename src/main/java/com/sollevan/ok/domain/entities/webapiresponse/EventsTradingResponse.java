/*
 * Adds a public Data field of the notification Data type; it is null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.notification.Data;

public class EventsTradingResponse extends BaseServerResponse {
    public Data Data;
}
