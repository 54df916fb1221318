/*
 * Bundles a collection of NotifyActiviteList entries with three Boolean channel flags, read
 * through getOffersViaEmail, getOffersViaTelegram and getOffersViaNotification, which stay null
 * until set. The constructor starts the collection empty, and the setter replaces it with whatever
 * collection the caller passes.
 */
package com.sollevan.ok.domain.entities.notification;

import java.util.ArrayList;
import java.util.Collection;

public class NotificationActivities {

    public NotificationActivities(){
        NotificationActivityList = new ArrayList<>();
    }

    /**
     * Starts as an empty ArrayList, so the getter returns a non-null collection until the setter
     * is given null. The getter returns this same object, so changes made through it affect this
     * instance.
     */
    private Collection<NotifyActiviteList> NotificationActivityList;

    private Boolean OffersViaEmail;

    private Boolean OffersViaTelegram;

    private Boolean OffersViaNotification;

    public Boolean getOffersViaEmail() {
        return OffersViaEmail;
    }

    public void setOffersViaEmail(Boolean offersViaEmail) {
        OffersViaEmail = offersViaEmail;
    }

    public Boolean getOffersViaTelegram() {
        return OffersViaTelegram;
    }

    public void setOffersViaTelegram(Boolean offersViaTelegram) {
        OffersViaTelegram = offersViaTelegram;
    }

    public Boolean getOffersViaNotification() {
        return OffersViaNotification;
    }

    public void setOffersViaNotification(Boolean offersViaNotification) {
        OffersViaNotification = offersViaNotification;
    }

    public Collection<NotifyActiviteList> getNotificationActivityList() {
        return NotificationActivityList;
    }

    public void setNotificationActivityList(Collection<NotifyActiviteList> notificationActivityList) {
        NotificationActivityList = notificationActivityList;
    }
}
