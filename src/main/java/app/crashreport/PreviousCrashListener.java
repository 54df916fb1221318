/*
 * A callback that is notified when a crash from the previous execution is detected.
 */
package app.crashreport;

public interface PreviousCrashListener {
    void crashlyticsDidDetectCrashDuringPreviousExecution();
}
