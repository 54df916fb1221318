/*
 * Removes this device's registration token from a pub/sub topic in the background, using the same
 * name mapping as the subscribe task.
 */
package com.lorredex.push.service;

import android.content.Context;
import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

final class GcmUnsubscribeTask extends AsyncTask<Void, Void, Boolean> {

	final Context context;
	final String topic;

	GcmUnsubscribeTask(Context context, String topic) {
		this.context = context;
		this.topic = topic;
	}

	@Override
	protected final Boolean doInBackground(Void... params) {
		try {
			// Get GCM registration token
			InstanceID instanceID = InstanceID.getInstance(context);
			String registrationToken = instanceID.getToken(AdpPushClient.get().getSenderId(), GoogleCloudMessaging.INSTANCE_ID_SCOPE);

			GcmPubSub pubSub = GcmPubSub.getInstance(context);

			// Same mapping as subscribing, e.g. public/sports becomes sports and default becomes
			// the fixed name, so unsubscribing hits the topic the subscribe task used.
			String[] topics = topic.split("public/");
			String topicFinal = topics[0];
			if(topics.length == 2) topicFinal = topics[1];
			topicFinal = (!topicFinal.equalsIgnoreCase("default")) ? topicFinal : "chabok";

			pubSub.unsubscribe(registrationToken, "/topics/" + topicFinal);

		} catch (Exception ignored) {

		}

		return true;
	}

	@Override
	protected final void onPostExecute(Boolean aBoolean) {
	}
}
