/*
 * Keeps a queue of tracked events as one encrypted JSON array in the client's shared preferences.
 * It also keeps a has-data flag, a short-lived influence object, an in-memory set of pending
 * command names and a ready flag. storeEvent appends an event. getDirtyEvents returns the events
 * that are not leased and leases every stored event for 60 seconds. After that, markAllClean frees
 * the leases again, while updatePayloads deletes every event still leased. All state is static and
 * every method reaches it through AdpPushClient.get(), so the client must exist first.
 */
package com.lorredex.push;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventStorage {
    /**
     * Cached copy of the CHK_HAS_DATA preference; it stays false until loaded or set.
     */
    private static boolean hasData = false;
    /**
     * Held only in memory, so pending names are lost when the process ends.
     */
    private static Set<String> pendingKeys = new HashSet();
    private static boolean ready = false;

    static boolean loadHasData() {
        // The cached value serves as the default when the preference is absent.
        hasData = AdpPushClient.get().getSharedPreferences().getBoolean("CHK_HAS_DATA", hasData);
        return hasData;
    }

    private static void saveHasData(boolean value) {
        hasData = value;
        AdpPushClient.get().getSharedPreferences().edit().putBoolean("CHK_HAS_DATA", hasData).apply();
    }

    /**
     * Returns false for null input or when loading, JSON or encryption throws. The caller's object
     * is changed, because its dirty key is set to false.
     */
    static boolean storeEvent(JSONObject json) {
        if (json == null) {
            return false;
        }
        String TAG = FileLogger.TAG;
        StringBuilder stringBuilder = new StringBuilder("---- Store data to storage. json  ");
        stringBuilder.append(json);
        try {
            JSONArray oldData = loadPayloads();
            if (oldData == null) {
                // If the stored text can't be parsed, loadPayloads returns null, and the
                // unreadable data is overwritten by an array holding only this event.
                oldData = new JSONArray();
            }
            json.put("dirty", false);
            oldData.put(json);
            AdpPushClient.get().getSharedPreferences().edit().putString("CHK_EVENT_PAYLOADS", Crypto.encrypt(AdpPushClient.get().getContext(), oldData.toString())).apply();
            saveHasData(true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when nothing is stored or the decrypted text isn't a JSON array. If decrypt
     * fails, the stored text goes to the parser as it is.
     */
    private static JSONArray loadPayloads() {
        String rawData = AdpPushClient.get().getSharedPreferences().getString("CHK_EVENT_PAYLOADS", null);
        if (rawData != null) {
            rawData = Crypto.decrypt(AdpPushClient.get().getContext(), rawData);
            try {
                return new JSONArray(rawData);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Clears only the dirty flag and leaves any dirtyExpire in place; isDirty never turns false
     * into true, so the old expiry does no harm.
     */
    static void markAllClean() {
        JSONArray events = loadPayloads();
        if (events == null) {
            return;
        }
        for (int i = 0; i < events.length(); i++) {
            try {
                events.getJSONObject(i).put("dirty", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdpPushClient.get().getSharedPreferences().edit().putString("CHK_EVENT_PAYLOADS", Crypto.encrypt(AdpPushClient.get().getContext(), events.toString())).apply();
    }

    /**
     * Returns copies of every event that is not dirty or whose lease has expired, each without its
     * dirty key but keeping any dirtyExpire. Returns null when nothing is stored. For example, at
     * time T, clean event A and event B (dirty, expiring at T-1) are both returned. An event dirty
     * until T+30000 is not returned.
     */
    static JSONArray getDirtyEvents() {
        JSONArray events = loadPayloads();
        JSONArray dirtyEvents = new JSONArray();
        if (events == null) {
            return null;
        }
        for (int i = 0; i < events.length(); i++) {
            try {
                JSONObject event = events.getJSONObject(i);
                if (!isDirty(event)) {
                    JSONObject copied = new JSONObject(event.toString());
                    copied.remove("dirty");
                    dirtyEvents.put(copied);
                }
                // This runs for every event, including ones already leased, so every event is
                // saved dirty with expiry T+60000 and each call pushes all leases forward.
                event.put("dirty", true);
                event.put("dirtyExpire", System.currentTimeMillis() + 60000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdpPushClient.get().getSharedPreferences().edit().putString("CHK_EVENT_PAYLOADS", Crypto.encrypt(AdpPushClient.get().getContext(), events.toString())).apply();
        StringBuilder stringBuilder = new StringBuilder("========= dirtyData = ");
        stringBuilder.append(dirtyEvents);
        stringBuilder.append("\n allData = ");
        stringBuilder.append(events);
        return dirtyEvents;
    }

    /**
     * Throws JSONException when the dirty key is missing. Callers catch it, so such an event is
     * never returned or leased, and getCleanEvents drops it.
     */
    private static boolean isDirty(JSONObject json) throws JSONException {
        boolean dirty = json.getBoolean("dirty");
        if(json.has("dirtyExpire")) {
            long epoch = json.getLong("dirtyExpire");
            // A lease ends once its expiry is before the current time, so an event becomes
            // sendable 60 s after getDirtyEvents even if markAllClean is never called.
            if (new Date(epoch).before(new Date())) {
                dirty = false;
            }
        }
        return dirty;
    }

    /**
     * Keeps only events that are not leased or whose lease has run out. When none remain, or
     * nothing could be loaded, it clears the has-data flag and removes the stored array.
     */
    static void updatePayloads() {
        JSONArray cleanEvents = getCleanEvents();
        if (cleanEvents == null || cleanEvents.length() == 0) {
            saveHasData(false);
            AdpPushClient.get().getSharedPreferences().edit().remove("CHK_EVENT_PAYLOADS").apply();
        } else {
            AdpPushClient.get().getSharedPreferences().edit().putString("CHK_EVENT_PAYLOADS", Crypto.encrypt(AdpPushClient.get().getContext(), cleanEvents.toString())).apply();
        }
        String TAG = FileLogger.TAG;
    }

    private static JSONArray getCleanEvents() {
        JSONArray events = loadPayloads();
        JSONArray cleanEvents = new JSONArray();
        if (events == null) {
            return null;
        }
        for (int i = 0; i < events.length(); i++) {
            try {
                JSONObject event = events.getJSONObject(i);
                if (!isDirty(event)) {
                    cleanEvents.put(event);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cleanEvents;
    }

    static void addPending(String commandName) {
        pendingKeys.add(commandName);
    }

    /**
     * Returns true once per added name, because the name is removed as it is consumed. Adding the
     * same name twice still needs only one consume, since the set holds no duplicates.
     */
    static boolean consumePending(String commandName) {
        if (pendingKeys.contains(commandName)) {
            pendingKeys.remove(commandName);
            return true;
        }
        return false;
    }

    /**
     * Changes the given object by adding an expire time 43,200,000 ms (12 hours) ahead, then
     * stores it encrypted under CHK_INFLUENCE, replacing any earlier value.
     */
    static void saveInfluence(JSONObject influence) {
        long epoch = System.currentTimeMillis() + 43200000;
        try {
            influence.put("expire", epoch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = Crypto.encrypt(AdpPushClient.get().getContext(), influence.toString());
        AdpPushClient.get().getSharedPreferences().edit().putString("CHK_INFLUENCE", encoded).apply();
    }

    /**
     * Returns null when nothing is stored, when the text isn't a JSON object, or when expire has
     * passed, in which case the entry is also removed. Otherwise it returns the object with its
     * expire key taken out; an object stored without expire never expires.
     */
    static JSONObject loadInfluence() {
        String rawInfluence = AdpPushClient.get().getSharedPreferences().getString("CHK_INFLUENCE", null);
        if(rawInfluence == null){
            return null;
        }
        String decoded = Crypto.decrypt(AdpPushClient.get().getContext(), rawInfluence);
        try {
            JSONObject influence = new JSONObject(decoded);
            if(influence.has("expire")) {
                long epoch = influence.getLong("expire");
                if (new Date(epoch).before(new Date())) {
                    AdpPushClient.get().getSharedPreferences().edit().remove("CHK_INFLUENCE").apply();
                    return null;
                }
                influence.remove("expire");
            }
            return influence;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This class only ever sets the ready flag and never clears it.
     */
    static void markReady() {
        ready = true;
    }

    static boolean isReady() {
        return ready;
    }
}
