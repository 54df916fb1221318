// Stand-in for the Metrix analytics SDK (ir.metrix.sdk), which the registry refuses: writes each
// event with its attributes to the log; sends nothing.
package ir.metrix.sdk;

import android.util.Log;

import java.util.Map;

public final class Metrix {

    private static final Metrix INSTANCE = new Metrix();

    private Metrix() {
    }

    public static Metrix getInstance() {
        return INSTANCE;
    }

    public void newEvent(String slug) {
        newEvent(slug, null, null);
    }

    public void newEvent(String slug, Map<String, String> attributes, Map<String, Object> metrics) {
        String event = slug + (attributes == null ? "" : " " + attributes) + (metrics == null ? "" : " " + metrics);
        Log.d("Metrix", event);
    }
}
