/*
 * Callback for a connectivity change, given the context and the broadcast intent that reported it.
 */
package com.lorredex.push;

import android.content.Context;
import android.content.Intent;

interface NetworkChangeListener {
    void onChange(Context context, Intent intent);
}
