/*
 * Gives a report file an id taken from a hash of its bytes, read through a buffered stream.
 */
package app.crashreport;

import common.CommonUtils;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class FileIdGenerator implements ReportFileIds.IdStrategy {
    @Override // ReportFileIds.IdStrategy
    public final String createId(File file) throws IOException {
        return sha1ForPath(file.getPath());
    }

    // The id is the SHA-1 of the file's contents.
    private static String sha1ForPath(String str) throws IOException {
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(str));
            return CommonUtils.sha1(bufferedInputStream);
        } finally {
            // The stream is closed in finally, so it is released even when hashing throws an
            // IOException.
            CommonUtils.closeQuietly(bufferedInputStream);
        }
    }
}
