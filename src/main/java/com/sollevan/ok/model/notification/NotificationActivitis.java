/*
 * Holds three offer channel flags (email, Telegram, notification) and a collection of
 * NotifyActiviteList entries. All are reached through plain getters and setters that make no
 * checks.
 */
package com.sollevan.ok.model.notification;

import java.util.ArrayList;
import java.util.Collection;

public class NotificationActivitis {

    /**
     * These are boxed Booleans that start as null, so unboxing an unset value into a boolean
     * throws NullPointerException.
     */
    private Boolean OffersViaEmail;
    private Boolean OffersViaTelegram;
    private Boolean OffersViaNotification;
    private Collection<NotifyActiviteList> NotificationActiviteList = new ArrayList<>();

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

    /**
     * Returns the stored collection itself, so adding to it changes this object. The setter
     * replaces the default empty ArrayList outright and also accepts null.
     */
    public Collection<NotifyActiviteList> getNotificationActiviteList() {
        return NotificationActiviteList;
    }

    public void setNotificationActiviteList(Collection<NotifyActiviteList> notificationActiviteList) {
        NotificationActiviteList = notificationActiviteList;
    }
}
