/*
 * Keeps client events in EventStorage and decides when to flush them, reacting to connection
 * status, app lifecycle and delivery events received through the default EventBus. While
 * connected, it publishes dirty events over the live connection under a random request id recorded
 * as pending. Otherwise it falls back to the client's sendEventData with a SendEventCallback. A
 * pending id is matched when a PublishDelivered echo or a retried publish response comes back, and
 * stored payloads are then updated. The flags set by the status and lifecycle handlers are shared
 * state that the event handler reads to pick a route.
 */
package com.lorredex.push;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public final class EventDispatcher {

	private static EventDispatcher instance = null;

	/**
	 * Lazily creates the single instance and registers it with the bus, so none of the onEvent
	 * handlers run until this has been called once.
	 */
	public static EventDispatcher getInstance() {
		if (instance == null) {
			instance = new EventDispatcher();
			instance.eventBus.register(instance);
		}
		return instance;
	}

	private boolean launched = false;
	private boolean connected = false;
	private boolean connecting = false;
	private boolean foreground = false;
	private boolean background = false;
	/**
	 * Set by timeout, refused or error statuses and cleared on CONNECTED; while set, FOREGROUND
	 * does not publish and a connecting state no longer holds back the fallback send.
	 */
	private boolean connectionFailed = false;
	/**
	 * Set when an installation update starts while data is stored; while set, CONNECTED skips its
	 * immediate publish.
	 */
	private boolean pendingInstallation = false;
	private String eventClassName = EventType.class.getName();

	private EventBus eventBus = EventBus.getDefault();

	public final void onEvent(ConnectionStatus status) {
		// Every status first clears both flags, so any status other than CONNECTED or CONNECTING
		// leaves the dispatcher treated as offline.
		connected = false;
		connecting = false;
		if (status == ConnectionStatus.CONNECTED) {
			connected = true;
			connectionFailed = false;
			// Publishes queued events on connect unless an installation registration is pending;
			// the pending flag is cleared afterwards either way.
			if (!pendingInstallation && EventStorage.loadHasData()) {
				sendWithFallback();
			}
			pendingInstallation = false;
		} else if (status == ConnectionStatus.CONNECTING) {
			connecting = true;
		}
	}

	public final void onEvent(AppState state) {
		if (state == AppState.LAUNCH) {
			launched = true;
			background = false;
		} else if (state == AppState.FOREGROUND) {
			// Publishes only on a FOREGROUND that follows a LAUNCH after the app was already
			// marked foreground, e.g. BACKGROUND, then LAUNCH, then FOREGROUND; launched is reset
			// so a second FOREGROUND does not publish again.
			if (launched && foreground) {
				launched = false;
				if (!connectionFailed) {
					sendWithFallback();
				}
			}
			background = false;
			foreground = true;
		} else if (state == AppState.BACKGROUND) {
			launched = false;
			foreground = true;
			background = true;
		} else if (state == AppState.INITIALIZED) {
			if (EventStorage.loadHasData()) {
				EventStorage.markAllClean();
			}
		} else if (state == AppState.REGISTERING) {
			if (EventStorage.loadHasData()) {
				pendingInstallation = true;
			}
		} else if (state == AppState.REGISTERED) {
			// Stored payloads are refreshed only when there is stored data, and the
			// pending-installation hold is released at the same time.
			if (EventStorage.loadHasData()) {
				pendingInstallation = false;
				EventStorage.updatePayloads();
			}
		}
	}

	/**
	 * Stores the event, then routes it: shown or dismissed notifications and background publishes
	 * go straight to the fallback sender, and deep links stop here unless the app has been
	 * foregrounded or backgrounded. Everything else is published when connected, held while a
	 * first connection attempt is in progress, or sent by fallback.
	 */
	public final void onEvent(EventMessage communicateEvent) {

		new StringBuilder()
				.append("-- Has communicateEvent status = ")
				.append(communicateEvent.status);

		if (communicateEvent.data != null) {
			String eventId = communicateEvent.data.optString("id");
			// A delivery echo is never stored; if its id matches a pending request id, stored
			// payloads are updated.
			if (communicateEvent.status == EventType.PublishDelivered) {
				boolean isAResponseOfPublishRequest = (eventId != null && EventStorage.consumePending(eventId));

				if (isAResponseOfPublishRequest) {
					EventStorage.updatePayloads();
				}
				return;
			}
			// The id for this status sits in the nested data object and is recorded as pending
			// before storing, so a later delivery echo can be matched; if the nested object is
			// missing, the outer id is kept.
			if (communicateEvent.status == EventType.NotConnectedToPushTrackEvent) {
				try {
					eventId = communicateEvent.data.getJSONObject("data").optString("id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				boolean isAResponseOfPublishRequest = (eventId != null);
				if (isAResponseOfPublishRequest) {
					EventStorage.addPending(eventId);
				}
			}
			// Every event that carries data reaches storage here, except delivery echoes, which
			// returned above.
			EventStorage.storeEvent(communicateEvent.data);
		}

		if (communicateEvent.status == EventType.DismissedNotification || communicateEvent.status == EventType.ShownNotification) {
			sendPendingEvents();
			return;
		} else if (communicateEvent.status == EventType.ClickedNotification) {
			new StringBuilder()
					.append("-- User tapped on notification ")
					.append("when, background = ")
					.append(background)
					.append(" , launched = ")
					.append(launched)
					.append(" , foreground = ")
					.append(foreground);
		} else if (communicateEvent.status == EventType.GotDeepLink) {
			boolean canContinue = (background || foreground);
			if (!canContinue) return;
		} else if (communicateEvent.status == EventType.PublishInBackground) {
			sendPendingEvents();
			return;
		}
		if (connected) {
			sendWithFallback();
		} else if (connecting && !connectionFailed) {
			// no need to do anything
		} else {
			sendPendingEvents();
		}
	}

	public final void onEvent(EventType communicateStatus) {
		// Maps request outcomes and socket failures to storage actions; timeouts, refusals and
		// errors also mark the connection failed, and any status not listed here flushes stored
		// events by fallback.
		if (communicateStatus == EventType.FailInstallationReq) {
			if (EventStorage.loadHasData()) {
				EventStorage.markAllClean();
			}
		} else if (communicateStatus == EventType.FailEventFallbackReq) {
			if (EventStorage.loadHasData()) {
				EventStorage.markAllClean();
			}
		} else if (communicateStatus == EventType.InstallationSuccessfullySent) {
			if (EventStorage.loadHasData()) {
				EventStorage.updatePayloads();
			}
		} else if (communicateStatus == EventType.NeedToSendWithFallbackRequest) {
			if (EventStorage.loadHasData()) {
				sendPendingEvents();
			}
		} else if (communicateStatus == EventType.UpdatingInstallation) {
			if (EventStorage.loadHasData()) {
				pendingInstallation = true;
			}
		} else if (communicateStatus == EventType.SOCKET_TIMEOUT) {
			new StringBuilder().append("-- Connection timeout = ").append(connectionFailed).append(", Check storage to send data if needed.");
			connected = false;
			connectionFailed = true;
			if (EventStorage.loadHasData()) {
				sendPendingEvents();
			}
		} else if (communicateStatus == EventType.CONNECTION_REFUSED || communicateStatus == EventType.CONNECTION_ERROR) {
			connected = false;
			connectionFailed = true;
			if (EventStorage.loadHasData()) {
				sendPendingEvents();
			}
		} else {
			if (EventStorage.loadHasData()) {
				sendPendingEvents();
			}
		}
	}

	/**
	 * The request id is recorded as pending before publishing, so the delivery echo or a retry
	 * response for it can be matched.
	 */
	private void sendWithFallback() {
		new StringBuilder()
				.append("-- sendEventDataWithPublishFallback: hasData = ")
				.append(EventStorage.loadHasData());

		if (EventStorage.loadHasData()) {
			JSONArray eventDataForPublish = getReadyToSendEventData();

			String requestId = UUID.randomUUID().toString();

			EventStorage.addPending(requestId);

			AdpPushClient.get().publishClientEvents(requestId, eventDataForPublish);
		}
	}

	private void sendPendingEvents() {
		boolean hasData = EventStorage.loadHasData();

		// Fallback sending needs an installation id; without one, nothing is sent and the events
		// stay in storage.
		if (AdpPushClient.get().getInstallationId() == null) {
			return;
		}

		if (hasData) {

			JSONArray eventDataForSend = getReadyToSendEventData();

			if (eventDataForSend == null) {
				// nothing ready to send
				return;
			}

			AdpPushClient.get().sendEventData(eventDataForSend, new SendEventCallback(this));
		}
	}

	/**
	 * Returns the dirty events, or null when storage has no data or nothing is dirty, so callers
	 * never receive an empty array.
	 */
	public final JSONArray getReadyToSendEventData() {
		boolean hasData = EventStorage.loadHasData();
		if (!hasData) {
			return null;
		}

		JSONArray output = EventStorage.getDirtyEvents();

		if (output == null || output.length() == 0) {
			return null;
		}

		return output;
	}

	/**
	 * Parses a publish response and returns true only when consumePending accepts its id;
	 * unparseable input returns false.
	 */
	public final boolean ignoreRetryPublishEvent(String responseInput) {
		try {
			JSONObject responseObject = new JSONObject(responseInput);
			String eventId = responseObject.optString("id");
			if (EventStorage.consumePending(eventId)) return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
}
