/*
 * Supplies the system wall-clock time in epoch milliseconds.
 */
package app.device.info;

public final class SystemTimeProvider implements TimeSource {
    @Override
    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
