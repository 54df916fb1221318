/*
 * Response whose Data field is typed as the notification package's Data class.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.notification.Data;

public class EventsTradingResponse extends BaseServerResponse {
    public Data Data;
}
