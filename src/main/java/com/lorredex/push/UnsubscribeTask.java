/*
 * Unsubscribes from a channel and saves the subscription list on a background thread. It then
 * reports to the callback on the main thread: TRUE on success, or the caught exception on failure.
 */
package com.lorredex.push;

import android.os.AsyncTask;

final class UnsubscribeTask extends AsyncTask<Void, Void, Boolean> {
    final Callback callback;
    final String channel;
    final PushTopicManager service;
    private Exception error;

    UnsubscribeTask(PushTopicManager service, String channel, Callback callback) {
        this.service = service;
        this.channel = channel;
        this.callback = callback;
    }

    protected final Boolean doInBackground(Void... modules) {
        try {
            // The unsubscribe goes through the static PushTopicManager.instance, so that instance
            // must be set, while storeSubscriptions runs on the manager passed in.
            PushTopicManager.instance.subscriber.unsubscribe(this.channel);
            this.service.storeSubscriptions();
            return Boolean.TRUE;
        } catch (Exception e) {
            // Kept so onPostExecute, which runs after this method, can hand the exception to
            // onFailure.
            this.error = e;
            return Boolean.FALSE;
        }
    }

    protected final void onPostExecute(Boolean bool) {
        if (bool != null && bool.booleanValue()) {
            this.callback.onSuccess(Boolean.TRUE);
        } else {
            this.callback.onFailure(this.error);
        }
    }
}
