/*
 * Extends BaseServerResponse with one public Data field that holds a NotificationActivitis object.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.notification.NotificationActivitis;

public class NotifyActivitisResponse extends BaseServerResponse{
    public NotificationActivitis Data;

}
