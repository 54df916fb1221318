/*
 * Immutable pair of the settings data and the report file store, bundled so they travel together.
 */
package app.crashreport;

import persistence.SettingsData;

final class CrashContext {
    final ReportFileStore fileStore;
    final SettingsData settings;

    public static CrashContext create(SettingsData settingsData, ReportFileStore reportFileStore) {
        return new CrashContext(settingsData, reportFileStore);
    }

    public CrashContext(SettingsData settingsData, ReportFileStore reportFileStore) {
        this.settings = settingsData;
        this.fileStore = reportFileStore;
    }
}
