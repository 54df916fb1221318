/*
 * Response that carries one NotificationActivitis object directly as its Data field.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.notification.NotificationActivitis;

public class NotifyActivitisResponse extends BaseServerResponse {
    public NotificationActivitis Data;
}
