/*
 * Captures a throwable's class, message and trimmed stack trace, recursing through the cause
 * chain.
 */
package app.crashreport;

final class ExceptionSnapshot {
    public final ExceptionSnapshot cause;
    public final String className;
    public final String localizedMessage;
    public final StackTraceElement[] stacktrace;

    public ExceptionSnapshot(Throwable th, StackTraceTrimmer2 stackTraceTrimmer2) {
        this.localizedMessage = th.getLocalizedMessage();
        this.className = th.getClass().getName();
        this.stacktrace = stackTraceTrimmer2.getTrimmedStackTrace(th.getStackTrace());
        Throwable cause = th.getCause();
        // Each cause is trimmed with the same trimmer, building a linked chain that ends with
        // null.
        this.cause = cause != null ? new ExceptionSnapshot(cause, stackTraceTrimmer2) : null;
    }
}
