/*
 * Namespace for the SendHook callback type; the private constructor keeps it from being
 * instantiated.
 */
package com.lorredex.push;

import java.util.Map;

final class Hooks {

    private Hooks() {
    }

    /**
     * Called before a request to the push server goes out, to add its headers.
     */
    interface SendHook {
        void beforeSend(Map<String, String> headers);
    }
}
