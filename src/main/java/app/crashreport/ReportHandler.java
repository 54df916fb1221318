package app.crashreport;

/**
 * Handles one report and reports whether it took it.
 */
interface ReportHandler {
    /**
     * @param report the report to handle.
     * @return true if the report was handled; false otherwise.
     */
    boolean invoke(ApiKeyedReport report);
}
