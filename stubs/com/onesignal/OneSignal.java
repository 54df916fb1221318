// Stand-in for the OneSignal SDK (com.onesignal:OneSignal), which the registry refuses: keeps the
// tags the app sends in memory; nothing leaves the device.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class OneSignal {

    private static final JSONObject tags = new JSONObject();

    private OneSignal() {
    }

    public static void sendTag(String key, String value) {
        synchronized (tags) {
            try {
                // An empty value is stored as it is; the OneSignal SDK treats an empty value as
                // deleting the tag.
                tags.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendTags(JSONObject keyValues) {
        synchronized (tags) {
            Iterator<String> keys = keyValues.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    tags.put(key, keyValues.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
