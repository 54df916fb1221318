/*
 * Pairs a crash report with an API key string, both fixed when the object is built.
 */
package app.crashreport;

final class ApiKeyedReport {
    public final String apiKey;
    public final CrashReport report;

    public ApiKeyedReport(String apiKey, CrashReport report) {
        this.apiKey = apiKey;
        this.report = report;
    }
}
