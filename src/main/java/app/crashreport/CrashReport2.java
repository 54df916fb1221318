/*
 * Java crash report backed by one or more files on disk, with the first file acting as the primary
 * one. It carries an identifier and its own copy of the default headers.
 */
package app.crashreport;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import sdk.SdkRegistry;

final class CrashReport2 implements CrashReport {
    private final Map<String, String> customHeaders;
    private final File[] files;
    private final String identifier;

    public CrashReport2(String str, File[] fileArr) {
        this.files = fileArr;
        // The headers are copied into a fresh map, so each report starts from the defaults without
        // sharing that map.
        this.customHeaders = new HashMap<>(ReportHeaders.DEFAULT_HEADERS);
        this.identifier = str;
    }

    @Override // CrashReport
    public final String getFileName() {
        // The first file names the report; an empty array makes this and getFile throw.
        return this.files[0].getName();
    }

    @Override // CrashReport
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override // CrashReport
    public final File getFile() {
        return this.files[0];
    }

    @Override // CrashReport
    public final File[] getFiles() {
        return this.files;
    }

    @Override // CrashReport
    public final Map<String, String> getCustomHeaders() {
        // Callers get a read-only view and cannot change this report's headers.
        return Collections.unmodifiableMap(this.customHeaders);
    }

    @Override // CrashReport
    public final void remove() {
        // Every file is logged and deleted in turn, and the result of each delete is ignored.
        for (File file : this.files) {
            SdkRegistry.getLogger().d("CrashlyticsCore", "Removing invalid report file at " + file.getPath());
            file.delete();
        }
    }

    @Override // CrashReport
    public final CrashReport.ReportType getType() {
        return CrashReport.ReportType.JAVA;
    }
}
