/*
 * Runs the app once by hand under the Robolectric runner: it reads the user's taps and run length
 * from system properties, starts the app, runs it for that time, then prints what it saw.
 */
package com.sollevan.ok.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app from its launcher activity against the stand-in
 * server named by -Dclub.server.url, printing each screen it reaches and the texts it shows.
 * -Dtaps gives the user's input, comma-separated (see AppDriver.input).
 * Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        AppDriver app = new AppDriver(System.out);
        String taps = System.getProperty("taps", "");
        if (!taps.isEmpty()) {
            // An empty -Dtaps property is skipped on purpose, because splitting "" on commas still
            // gives one empty entry, and that would be handed over as a tap.
            app.input(taps.split(","));
        }
        app.start();
        // The run lasts 20000 ms unless -Drun.millis gives another length, and print only reports
        // once that run has ended.
        app.runFor(Long.getLong("run.millis", 20000));
        app.print();
    }
}
