/*
 * Holds the main screen's mutable state as plain fields with getters and setters and no checks.
 * The presenter writes it from intent extras and notification events and reads it when deciding
 * how to route a notification.
 */
package com.sollevan.ok.ui.activity.main;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.NotificationRoute;

final class MainModel extends BasePresenter<MainContract.PresenterContract> implements MainContract.ModelContract {

    /**
     * Stays null until setIntentRegion is called, which the activity does only when its intent
     * carries a region extra.
     */
    private String intentRegion = null;
    private NotificationRoute notificationRoute;
    /**
     * Stays false until an incoming notification event sets it, which makes notificationChecker
     * ask before opening the route instead of opening it directly.
     */
    private boolean notificationDialogShown = false;


    public MainModel(MainContract.PresenterContract presenter) {
        super(presenter);
    }

    @Override
    public final String getIntentRegion() {
        return intentRegion;
    }

    @Override
    public final void setIntentRegion(String intentRegion) {
        this.intentRegion = intentRegion;
    }

    @Override
    public final NotificationRoute getNotificationRoute() {
        return notificationRoute;
    }

    @Override
    public final void setNotificationRoute(NotificationRoute notificationRoute) {
        this.notificationRoute = notificationRoute;
    }

    @Override
    public final void setShowNotificationDialog(boolean showNotificationDialog) {
        this.notificationDialogShown = showNotificationDialog;
    }

    @Override
    public final boolean showNotificationDialog() {
        return notificationDialogShown;
    }

}
