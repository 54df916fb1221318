/*
 * Holds one app-wide map from key to object behind a single shared instance; saveItem replaces
 * whatever is kept under the same key and clearValue drops it.
 */
package com.sollevan.ok.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps objects in memory by key while the app runs, e.g. a list across a screen's state save.
 */
public final class ObjectCache {

    private static final ObjectCache INSTANCE = new ObjectCache();

    private final Map<String, Object> items = new HashMap<>();

    public static ObjectCache getInstance() {
        return INSTANCE;
    }

    public void saveItem(Object item, String key) {
        items.put(key, item);
    }

    public void clearValue(String key) {
        items.remove(key);
    }
}
