/*
 * Extends BaseServerResponse with a Data wrapper whose Notification list, NotificationItems,
 * starts as an empty ArrayList.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.notification.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationResponse extends BaseServerResponse{

    public subItem Data;

    public class subItem {
        public List<Notification> NotificationItems = new ArrayList<>();
    }
}
