/*
 * Records the session a crash belongs to and the name of its exception, in two final kinds:
 * session crashes and exception crashes. Both kinds carry the same fields and constructors, so
 * callers can tell them apart only by their class.
 */
package app.device.info;

public abstract class CrashEvent {
    private final String sessionId;
    private final String exceptionName;

    public CrashEvent(String sessionId) {
        // With no name given, the exception name is stored as the literal "<unknown>" rather than
        // null.
        this(sessionId, "<unknown>");
    }

    public CrashEvent(String sessionId, String exceptionName) {
        this.sessionId = sessionId;
        this.exceptionName = exceptionName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getExceptionName() {
        return this.exceptionName;
    }

    public final static class SessionCrashEvent extends CrashEvent {
        public SessionCrashEvent(String sessionId) {
            super(sessionId);
        }

        public SessionCrashEvent(String sessionId, String exceptionName) {
            super(sessionId, exceptionName);
        }
    }

    public final static class ExceptionCrashEvent extends CrashEvent {
        public ExceptionCrashEvent(String sessionId) {
            super(sessionId);
        }

        public ExceptionCrashEvent(String sessionId, String exceptionName) {
            super(sessionId, exceptionName);
        }
    }
}
