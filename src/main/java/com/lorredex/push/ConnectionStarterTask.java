/*
 * Timer task that, each time the timer fires it, asks the held connection to start connecting.
 */
package com.lorredex.push;

import java.util.TimerTask;

final class ConnectionStarterTask extends TimerTask {

    final ChabokConnection connection;

    ConnectionStarterTask(ChabokConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        connection.startConnection();
    }
}
