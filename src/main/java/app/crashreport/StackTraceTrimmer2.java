/*
 * Takes a stack trace array and returns a trimmed stack trace array.
 */
package app.crashreport;

interface StackTraceTrimmer2 {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace);
}
