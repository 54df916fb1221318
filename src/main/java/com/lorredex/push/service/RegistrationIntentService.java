/*
 * Obtains or deletes the device's instance-id token on a background worker and reports the outcome
 * as a RegistrationResult on the default EventBus. After a new token is posted, every stored
 * subscription that is not private is subscribed through GcmSubscribeTask. The static subscribe
 * and unsubscribe helpers also serve other callers as fire-and-forget tasks on the shared thread
 * pool.
 */
package com.lorredex.push.service;

import de.greenrobot.event.EventBus;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.RegistrationResult;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Without a sender id no token can be requested, so a result with that error code is
        // posted and nothing else runs.
        if (AdpPushClient.get().getSenderId() == null || AdpPushClient.get().getSenderId().isEmpty()) {
            EventBus.getDefault().post(new RegistrationResult("---", "SENDER_ID_NOT_EXIST"));
            return;
        }

        InstanceID instanceID = InstanceID.getInstance(this);

        String token;
        try {

            // An unregister extra deletes the token and returns without posting any result.
            if (intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("unregister")) {
                instanceID.deleteToken(AdpPushClient.get().getSenderId(), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
                return;
            }

            token = instanceID.getToken(AdpPushClient.get().getSenderId(), GoogleCloudMessaging.INSTANCE_ID_SCOPE);

            // The token is posted before topic subscriptions start, and each subscription runs
            // asynchronously without being awaited.
            EventBus.getDefault().post(new RegistrationResult(token));
            for (String topic : AdpPushClient.get().getSubscriptions()) {
                // Topics with the private/ prefix are skipped; the rest pass through the subscribe
                // task's name mapping.
                if (!topic.startsWith("private/")){
                    subscribe(topic, this);
                }
            }

        } catch (IOException e) {
            // An IO failure is posted with its message and code 201 when the client reports GCM
            // support, otherwise as an unsupported result.
            if (AdpPushClient.get().isGCMSupported()) {
                EventBus.getDefault().post(new RegistrationResult("---", e.getMessage(), 201));
            } else {
                EventBus.getDefault().post(new RegistrationResult("---", "NOT_SUPPORTED:GCM"));
            }
        }
    }

    /**
     * Starts the task on the shared thread pool and returns at once; the three null arguments are
     * the task's unused Void parameters.
     */
    public static void subscribe(String topic, Context context) {
        GcmSubscribeTask client = new GcmSubscribeTask(context, topic);
        //noinspection unchecked
        client.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    public static void unsubscribe(String topic, Context context) {
        GcmUnsubscribeTask subscribeTask = new GcmUnsubscribeTask(context, topic);
        //noinspection unchecked
        subscribeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }
}
