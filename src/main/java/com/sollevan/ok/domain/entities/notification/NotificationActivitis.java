/*
 * Same shape as NotificationActivities, but with a different collection field name and an extra
 * int, RedeemPointStatus. That field has a getter and no setter, so code in this class never moves
 * it from its default of 0.
 */
package com.sollevan.ok.domain.entities.notification;

import java.util.ArrayList;
import java.util.Collection;

public class NotificationActivitis {

    public NotificationActivitis(){
        NotificationActiviteList = new ArrayList<>();
    }

    /**
     * Initialised to an empty ArrayList, so getNotificationActiviteList returns a non-null value
     * until null is set. The setter keeps the caller's collection itself rather than a copy.
     */
    private Collection<NotifyActiviteList> NotificationActiviteList;

    /**
     * These are boxed Boolean flags that stay null until set, so unboxing one in a condition
     * before a value arrives throws NullPointerException.
     */
    private Boolean OffersViaEmail;

    private Boolean OffersViaTelegram;

    private int RedeemPointStatus;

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

    public int getRedeemPointStatus() {
        return RedeemPointStatus;
    }

    public Boolean getOffersViaNotification() {
        return OffersViaNotification;
    }

    public void setOffersViaNotification(Boolean offersViaNotification) {
        OffersViaNotification = offersViaNotification;
    }

    public Collection<NotifyActiviteList> getNotificationActiviteList() {
        return NotificationActiviteList;
    }

    public void setNotificationActiviteList(Collection<NotifyActiviteList> notificationActiviteList) {
        NotificationActiviteList = notificationActiviteList;
    }
}
