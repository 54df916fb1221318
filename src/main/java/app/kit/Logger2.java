/*
 * LogSink backed by android.util.Log that drops messages below a minimum priority, which can be
 * changed and defaults to INFO. Each level method checks isLoggable before writing. The
 * two-argument forms pass a null throwable, and log with force set skips the threshold.
 */
package app.kit;

import android.util.Log;

public final class Logger2 implements LogSink {
    private int level;

    public Logger2(int level) {
        this.level = level;
    }

    /**
     * With the default INFO threshold, debug and verbose calls stay silent until setLogLevel
     * lowers it.
     */
    public Logger2() {
        level = Log.INFO;
    }

    @Override
    public final boolean isLoggable(String tag, int level) {
        // Android priorities rise from VERBOSE 2 to ERROR 6, so with level INFO (4) a DEBUG (3)
        // message fails and a WARN (5) message passes; the tag plays no part in the decision.
        return this.level <= level;
    }

    @Override
    public final int getLogLevel() {
        return level;
    }

    @Override
    public final void setLogLevel(int level) {
        this.level = level;
    }

    @Override
    public final void d(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, t);
        }
    }

    @Override
    public final void v(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg, t);
        }
    }

    @Override
    public final void i(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, t);
        }
    }

    @Override
    public final void w(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, t);
        }
    }

    @Override
    public final void e(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, t);
        }
    }

    @Override
    public final void d(String tag, String msg) {
        d(tag, msg, null);
    }

    @Override
    public final void v(String tag, String msg) {
        v(tag, msg, null);
    }

    @Override
    public final void i(String tag, String msg) {
        i(tag, msg, null);
    }

    @Override
    public final void w(String tag, String msg) {
        w(tag, msg, null);
    }

    @Override
    public final void e(String tag, String msg) {
        e(tag, msg, null);
    }

    @Override
    public final void log(int priority, String tag, String msg) {
        log(priority, tag, msg, false);
    }

    @Override
    public final void log(int priority, String tag, String msg, boolean force) {
        // force lets a caller emit a message even when its priority is below the current level.
        if (force || isLoggable(tag, priority)) {
            Log.println(priority, tag, msg);
        }
    }
}
