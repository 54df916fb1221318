/*
 * A TimerTask that calls startConnection on its ChabokConnection each time the timer runs it.
 */
package com.lorredex.push;

import java.util.TimerTask;

final class ReconnectTask extends TimerTask {
    final ChabokConnection connection;

    ReconnectTask(ChabokConnection connection) {
        this.connection = connection;
    }

    public final void run() {
        this.connection.startConnection();
    }
}
