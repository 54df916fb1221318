/*
 * Subscribes the shared connection's client to a topic off the main thread, then asks the owner to
 * refresh its unread count.
 */
package com.lorredex.push;

import android.os.AsyncTask;
import android.util.Log;

final class TopicSubscribeTask extends AsyncTask<Void, Void, Boolean> {

	final Callback callback;
	final PushTopicManager owner;
	final String eventName;

	TopicSubscribeTask(PushTopicManager owner, String eventName, Callback callback) {
		this.owner = owner;
		this.eventName = eventName;
		this.callback = callback;
	}

	@Override
	protected final Boolean doInBackground(Void... objects) {
		try {
			Log.d(PushTopicManager.TAG, "Subscribing on event " + eventName);
			PushTopicManager.connection.client.subscribe(eventName);
			owner.getUnreadCount();
			return true;
		} catch (Exception ex) {
			// Failure is reported from the background thread and returns false, so onPostExecute
			// skips the success call; success reaches the callback on the main thread as the
			// string true.
			callback.onFailure(ex);
			return false;
		}
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if (result) {
			callback.onSuccess("true");
		}
	}
}
