/*
 * Uses an empty file's existence in the files directory as a persistent flag that can be created,
 * checked and removed.
 */
package app.crashreport;

import java.io.File;
import java.io.IOException;
import persistence.FilesDirProvider;
import sdk.SdkRegistry;

final class MarkerFile {
    private final String fileName;
    private final FilesDirProvider filesProvider;

    public MarkerFile(String str, FilesDirProvider filesDirProvider) {
        this.fileName = str;
        this.filesProvider = filesDirProvider;
    }

    public final boolean create() {
        try {
            // This returns false both when the marker already exists and, after logging, on an I/O
            // error.
            return getMarkerFile().createNewFile();
        } catch (IOException e) {
            SdkRegistry.getLogger().e("CrashlyticsCore", "Error creating marker: " + this.fileName, e);
            return false;
        }
    }

    public final boolean isPresent() {
        return getMarkerFile().exists();
    }

    public final boolean remove() {
        // This returns false if no marker was present to delete.
        return getMarkerFile().delete();
    }

    private File getMarkerFile() {
        // The path is rebuilt on every call, so it follows whatever directory the provider
        // currently returns.
        return new File(this.filesProvider.getFilesDir(), this.fileName);
    }
}
