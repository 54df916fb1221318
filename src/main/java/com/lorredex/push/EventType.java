/*
 * Enumerates the statuses posted on the event bus and carried by event messages, which
 * EventDispatcher uses to choose between storing, publishing and fallback sending.
 */
package com.lorredex.push;

enum EventType {

    event,
    track,

    UpdatingInstallation,
    GotDeepLink,
    NotConnectedToPushTrackEvent,

    PublishDelivered,

    DismissedNotification,
    ClickedNotification,

    InstallationSuccessfullySent,
    NeedToSendWithFallbackRequest,
    FailInstallationReq,
    FailEventFallbackReq,

    ShownNotification,

    PublishInBackground,

    SOCKET_TIMEOUT,
    CONNECTION_REFUSED,
    CONNECTION_ERROR,

}
