/*
 * Represents one on-disk crash report as a Java-type report. It exposes the file, an identifier
 * taken from the file name, and its own copy of the headers. A zero-length file gets extra headers
 * added to that copy when the object is built.
 */
package app.crashreport;

import app.kit.KitCore;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class FileCrashReport implements CrashReport {
    private final File reportFile;
    private final File[] reportFiles;
    private final Map<String, String> customHeaders;

    public FileCrashReport(File reportFile) {
        this(reportFile, Collections.emptyMap());
    }

    public FileCrashReport(File reportFile, Map<String, String> customHeaders) {
        this.reportFile = reportFile;
        this.reportFiles = new File[] {reportFile};
        // The headers are copied so the putAll below never writes into the caller's map, including
        // the unmodifiable empty map that the one-argument constructor passes.
        this.customHeaders = new HashMap<String, String>(customHeaders);
        // An empty report file gets the extra headers marking it as such
        if (this.reportFile.length() == 0) {
            this.customHeaders.putAll(ReportHeaders.EMPTY_FILE_HEADERS);
        }
    }

    @Override
    public final File getFile() {
        return reportFile;
    }

    @Override
    public final File[] getFiles() {
        return reportFiles;
    }

    @Override
    public final String getFileName() {
        return getFile().getName();
    }

    @Override
    public final String getIdentifier() {
        final String fileName = getFileName();
        // Drops everything from the last dot on, so "abc.cls" gives "abc".
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    @Override
    public final Map<String, String> getCustomHeaders() {
        // This is a read-only view, so callers also see any headers added for empty files but
        // cannot change them.
        return Collections.unmodifiableMap(customHeaders);
    }

    @Override
    public final void remove() {
        KitCore.getLogger().d("CrashlyticsCore", "Removing report at " + reportFile.getPath());
        reportFile.delete();
    }

    @Override
    public final ReportType getType() {
        return ReportType.JAVA;
    }
}
