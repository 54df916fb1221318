/*
 * Wraps the intent that delivered a platform push message so it can be passed around as one event
 * object.
 */
package com.lorredex.push;

import android.content.Intent;

/**
 * A push message that arrived through the platform push service, as the intent that carried it.
 */
public class MessageEvent2 {
    private final Intent intent;

    public MessageEvent2(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
