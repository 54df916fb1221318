/*
 * Holds a sorted set of directories, ordered by File's natural path ordering.
 */
package app.crashreport;

import java.io.File;
import java.util.TreeSet;

public final class NdkData {
    public final TreeSet<File> timestampedDirectories;

    public NdkData(TreeSet<File> timestampedDirectories) {
        this.timestampedDirectories = timestampedDirectories;
    }
}
