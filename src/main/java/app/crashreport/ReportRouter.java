/*
 * Sends each report to the Java or the native handler according to the report's type. A report of
 * any other type returns false, meaning unhandled.
 */
package app.crashreport;

final class ReportRouter implements ReportHandler {
    private final JavaReportHandler javaHandler;
    private final NativeReportHandler nativeHandler;

    public ReportRouter(JavaReportHandler jse, NativeReportHandler nse) {
        this.javaHandler = jse;
        this.nativeHandler = nse;
    }

    @Override
    public final boolean invoke(ApiKeyedReport apiKeyedReport) {
        switch(apiKeyedReport.report.getType()) {
            case JAVA:
                return javaHandler.invoke(apiKeyedReport);
            case NATIVE:
                return nativeHandler.invoke(apiKeyedReport);
            default:
                return false;
        }
    }
}
